/*
 * Read-only reply holding ErrMsg, MemCode and Status, which Gson sets by reflection since the
 * class has no setters; an absent MemCode reads as 0 and an absent Status as false.
 */
package com.fentalin.jullundurclub.model.autologin;

import com.google.gson.annotations.SerializedName;

public class CheckMobileResponse {

    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("MemCode")
    private int memCode;
    @SerializedName("Status")
    private boolean status;

    public String getErrMsg() {
        return errMsg;
    }

    public int getMemCode() {
        return memCode;
    }

    public boolean isStatus() {
        return status;
    }

}
