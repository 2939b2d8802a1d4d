/*
 * Gson target for the badge count reply. Count is a primitive int, so a missing count reads as 0
 * rather than null.
 */
package com.fentalin.jullundurclub.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotificationBadgeCountResponse {
    @SerializedName("count")
    private int mCount;
    @SerializedName("status")
    private String mStatus;

    public int getCount() {
        return mCount;
    }

    public String getStatus() {
        return mStatus;
    }
}
