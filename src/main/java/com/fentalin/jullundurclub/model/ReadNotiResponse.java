/*
 * Gson target that keeps only the message string of a read-notification reply.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

public class ReadNotiResponse {
    @SerializedName("message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }
}
