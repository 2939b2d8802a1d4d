/*
 * Wraps one JSON reply made of a ClubDetails list of AffilationsDataItem, an ErrMsg string and a
 * Status flag, all filled by Gson through the annotated key names.
 */
package com.fentalin.jullundurclub.model.affilations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AffilationsDataResponse {
    @SerializedName("ClubDetails")
    private List<AffilationsDataItem> clubDetails;

    @SerializedName("ErrMsg")
    private String errMsg;

    /**
     * Primitive boolean: a reply without Status reads as false.
     */
    @SerializedName("Status")
    private boolean status;

    /**
     * Builds a debug string with each value in quotes; clubDetails is rendered through
     * List.toString, which calls each item's own toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return
                "AffilationsDataResponse{" +
                        "status = '" + status + '\'' +
                        ",errMsg = '" + errMsg + '\'' +
                        ",clubDetails = '" + clubDetails + '\'' +
                        "}";
    }

    public List<AffilationsDataItem> getClubDetails() {
        return clubDetails;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setClubDetails(List<AffilationsDataItem> clubDetails) {
        this.clubDetails = clubDetails;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
