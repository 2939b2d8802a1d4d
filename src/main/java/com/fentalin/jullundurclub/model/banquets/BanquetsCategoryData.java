/*
 * One banquet category as read by Gson: its name, its description and a list of image strings. It
 * is Serializable, so it can be put whole into an Intent or Bundle extra.
 */
package com.fentalin.jullundurclub.model.banquets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BanquetsCategoryData implements Serializable {
    @SerializedName("description")
    private String mDescription;
    @SerializedName("images")
    private List<String> mImages;
    @SerializedName("name")
    private String mName;

    public String getDescription() {
        return mDescription;
    }

    public List<String> getImages() {
        return mImages;
    }

    public String getName() {
        return mName;
    }
}
