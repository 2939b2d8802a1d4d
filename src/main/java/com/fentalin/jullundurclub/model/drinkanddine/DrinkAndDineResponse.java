/*
 * Holds a reply whose data key is one string, image key a list of strings and status key a string,
 * all filled by Gson. Because status is text rather than a boolean, callers compare its value
 * instead of testing a flag.
 */
package com.fentalin.jullundurclub.model.drinkanddine;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrinkAndDineResponse {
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
