/*
 * Holds the club list reply: Gson maps ClubList into a list of ClubListDataItem, plus ErrMsg and
 * Status, in the same envelope shape as AffilationsDataResponse.
 */
package com.fentalin.jullundurclub.model.affilations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubListResponse {
    @SerializedName("ClubList")
    private List<ClubListDataItem> clubList;

    @SerializedName("ErrMsg")
    private String errMsg;

    /**
     * A missing Status key leaves this false because the field is a primitive.
     */
    @SerializedName("Status")
    private boolean status;

    /**
     * Joins the three fields into one readable line for logging; a null list prints as the word
     * null.
     */
    @Override
    public String toString() {
        return
                "ClubListResponse{" +
                        "status = '" + status + '\'' +
                        ",errMsg = '" + errMsg + '\'' +
                        ",clubList = '" + clubList + '\'' +
                        "}";
    }

    public List<ClubListDataItem> getClubList() {
        return clubList;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setClubList(List<ClubListDataItem> clubList) {
        this.clubList = clubList;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
