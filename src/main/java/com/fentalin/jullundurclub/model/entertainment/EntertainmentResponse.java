/*
 * Mirrors the shape of DrinkAndDineResponse: Gson maps data to one string, image to a list of
 * strings and status to a string. Because status is text, any success check has to compare string
 * values rather than read a flag.
 */
package com.fentalin.jullundurclub.model.entertainment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntertainmentResponse {
    @SerializedName("data")
    private String mData;
    @SerializedName("image")
    private List<String> mImage;
    @SerializedName("status")
    private String mStatus;

    public String getData() {
        return mData;
    }

    public List<String> getImage() {
        return mImage;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setData(String mData) {
        this.mData = mData;
    }

    public void setImage(List<String> mImage) {
        this.mImage = mImage;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
