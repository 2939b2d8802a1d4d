/*
 * Holds one decoded JSON reply that Gson fills by reflection, mapping the keys ErrMsg, LedDetails
 * and Status onto its private fields, which callers then read through the getters. Status is a
 * boxed Boolean, so a reply without that key leaves it null rather than false; check for null
 * before unboxing it.
 */
package com.fentalin.jullundurclub.model.accountstatement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountStatementsResponse {

    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("LedDetails")
    private List<LedDetail> mLedDetails;
    @SerializedName("Status")
    private Boolean mStatus;

    public String getErrMsg() {
        return mErrMsg;
    }

    public List<LedDetail> getLedDetails() {
        return mLedDetails;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setErrMsg(String mErrMsg) {
        this.mErrMsg = mErrMsg;
    }

    public void setLedDetails(List<LedDetail> mLedDetails) {
        this.mLedDetails = mLedDetails;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

}
