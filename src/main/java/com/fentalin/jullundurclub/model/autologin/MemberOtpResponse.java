/*
 * Holds a reply with ErrMsg, MemCode, OTP and Status, set by Gson through reflection; only memCode
 * also has a setter, so callers can overwrite it after parsing.
 */
package com.fentalin.jullundurclub.model.autologin;

import com.google.gson.annotations.SerializedName;

public class MemberOtpResponse {

    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("MemCode")
    private int memCode;
    /**
     * Primitive int, so an absent OTP key reads as 0.
     */
    @SerializedName("OTP")
    private int oTP;
    @SerializedName("Status")
    private boolean status;

    public String getErrMsg() {
        return errMsg;
    }

    public int getMemCode() {
        return memCode;
    }

    public int getOTP() {
        return oTP;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMemCode(int memCode) {
        this.memCode = memCode;
    }
}
