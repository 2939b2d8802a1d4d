/*
 * Gson target for a notification list reply. Only the data list is read, and it is null when that
 * key is absent.
 */
package com.fentalin.jullundurclub.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListResponse {
    @SerializedName("data")
    private List<NotificationListData> mData;

    public List<NotificationListData> getData() {
        return mData;
    }
}
