/*
 * One downloads entry as read by Gson: a description and an image_name string. The image name is
 * read through getImage_name.
 */
package com.fentalin.jullundurclub.model.downloads;

import com.google.gson.annotations.SerializedName;

public class OrderDetailsItem {
    @SerializedName("description")
    private String mDescription;
    @SerializedName("image_name")
    private String mImageName;

    public String getDescription() {
        return mDescription;
    }

    public String getImage_name() {
        return mImageName;
    }
}
