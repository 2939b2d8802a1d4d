/*
 * One notice as read by Gson: a name, a description and a single image string, unlike news
 * entries, which carry a list of images.
 */
package com.fentalin.jullundurclub.model.noticeboard;

import com.google.gson.annotations.SerializedName;

public class NoticeBoardData {
    @SerializedName("description")
    private String mDescription;
    @SerializedName("image")
    private String mImage;
    @SerializedName("name")
    private String mName;

    public String getDescription() {
        return mDescription;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }
}
