/*
 * One member as read by Gson. ManagementAdapter shows the name and designation as text and hands
 * the image string to Picasso as the photo to load.
 */
package com.fentalin.jullundurclub.model.boardandmanagement;

import com.google.gson.annotations.SerializedName;

public class MembersItem {
    @SerializedName("designation")
    private String mDesignation;
    @SerializedName("image")
    private String mImage;
    @SerializedName("name")
    private String mName;

    public String getDesignation() {
        return mDesignation;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }
}
