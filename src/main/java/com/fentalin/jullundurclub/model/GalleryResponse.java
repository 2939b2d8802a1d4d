/*
 * Gson target for a gallery reply: a list of image strings and a status string, each null when its
 * key is absent.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryResponse {
    @SerializedName("image")
    private List<String> mImage;
    @SerializedName("status")
    private String mStatus;

    public List<String> getImage() {
        return mImage;
    }

    public String getStatus() {
        return mStatus;
    }
}
