/*
 * Gson holder for a login reply with a Status flag, ErrMsg text and a numeric MemCode.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

public class MemberLoginResponse {
    @SerializedName("ErrMsg")
    private String mErrMsg;
    /**
     * A Long takes any 64-bit JSON integer. A missing key leaves it null, and a fractional or
     * non-numeric value makes Gson reject the whole body.
     */
    @SerializedName("MemCode")
    private Long mMemCode;
    @SerializedName("Status")
    private Boolean mStatus;

    public String getErrMsg() {
        return mErrMsg;
    }

    public Long getMemCode() {
        return mMemCode;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setErrMsg(String ErrMsg) {
        mErrMsg = ErrMsg;
    }

    public void setMemCode(Long MemCode) {
        mMemCode = MemCode;
    }

    public void setStatus(Boolean Status) {
        mStatus = Status;
    }
}
