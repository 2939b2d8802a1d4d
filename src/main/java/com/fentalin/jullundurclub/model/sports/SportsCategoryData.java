/*
 * One sports category as read by Gson: a name, a description and a list of image strings, with
 * getters that keep the m prefix of the field names. It is Serializable, so it can be passed as an
 * extra.
 */
package com.fentalin.jullundurclub.model.sports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SportsCategoryData implements Serializable {
    @SerializedName("description")
    private String mDescription;
    @SerializedName("images")
    private List<String> mImages;
    @SerializedName("name")
    private String mName;

    public String getmDescription() {
        return mDescription;
    }

    public List<String> getmImages() {
        return mImages;
    }

    public String getmName() {
        return mName;
    }
}
