/*
 * Gson target for the message and status strings of this reply. Each is null when the JSON lacks
 * it.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

public class SendOTPModel {
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private String mStatus;

    public String getMessage() {
        return mMessage;
    }

    public String getStatus() {
        return mStatus;
    }
}
