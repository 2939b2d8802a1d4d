/*
 * The sports payload inside SportsResponse: the category_data entries and a separate sport_images
 * list of strings, each null when missing.
 */
package com.fentalin.jullundurclub.model.sports;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SportsData {
    @SerializedName("category_data")
    private List<SportsCategoryData> mCategoryData;
    @SerializedName("sport_images")
    private List<String> mSportImages;

    public List<SportsCategoryData> getmCategoryData() {
        return mCategoryData;
    }

    public List<String> getmSportImages() {
        return mSportImages;
    }
}
