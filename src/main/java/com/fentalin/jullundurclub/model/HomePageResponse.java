/*
 * Gson target for a home page reply, carrying the image_url list of strings and a status string. A
 * key missing from the JSON leaves its field null.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageResponse {
    @SerializedName("image_url")
    private List<String> mImageUrl;
    @SerializedName("status")
    private String mStatus;

    public List<String> getImageUrl() {
        return mImageUrl;
    }

    public String getStatus() {
        return mStatus;
    }
}
