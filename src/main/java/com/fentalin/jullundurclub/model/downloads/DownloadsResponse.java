/*
 * Gson target for a downloads reply: a status string and the order_details list, in which each
 * entry holds a description and an image name.
 */
package com.fentalin.jullundurclub.model.downloads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadsResponse {
    @SerializedName("order_details")
    private List<OrderDetailsItem> mOrderDetails;
    @SerializedName("status")
    private String mStatus;

    public List<OrderDetailsItem> getOrderDetails() {
        return mOrderDetails;
    }

    public String getStatus() {
        return mStatus;
    }
}
