/*
 * Gson holder for a balance reply carrying a Balance amount alongside a Status flag and ErrMsg
 * text.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

public class MemberBalanceResponse {

    /**
     * The boxed Double and Boolean stay null when their key is missing, so unboxing them without a
     * null check throws NullPointerException.
     */
    @SerializedName("Balance")
    private Double mBalance;
    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("Status")
    private Boolean mStatus;

    public Double getBalance() {
        return mBalance;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setBalance(Double Balance) {
        mBalance = Balance;
    }

    public void setErrMsg(String ErrMsg) {
        mErrMsg = ErrMsg;
    }

    public void setStatus(Boolean Status) {
        mStatus = Status;
    }
}
