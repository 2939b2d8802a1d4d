/*
 * Gson target for a banquets reply: a status string plus one BanquetsData object under data, which
 * is null when absent.
 */
package com.fentalin.jullundurclub.model.banquets;

import com.google.gson.annotations.SerializedName;

public class BanquetsResponse {
    @SerializedName("data")
    private BanquetsData mData;
    @SerializedName("status")
    private String mStatus;

    public BanquetsData getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }
}
