/*
 * Gson target for a news and events reply: the status string plus the list of NewsEventsData
 * entries under data.
 */
package com.fentalin.jullundurclub.model.newsevents;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsEventsResponse {
    @SerializedName("data")
    private List<NewsEventsData> mData;
    @SerializedName("status")
    private String mStatus;

    public List<NewsEventsData> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }
}
