/*
 * Gson target for a registration reply: message, status and user_id, all read as strings. A
 * numeric user_id therefore arrives as its text.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("user_id")
    private String mUserId;

    public String getMessage() {
        return mMessage;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getUserId() {
        return mUserId;
    }
}
