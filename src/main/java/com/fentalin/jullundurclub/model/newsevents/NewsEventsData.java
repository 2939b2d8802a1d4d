/*
 * One news or event entry: a name, a description, a type string and a list of image strings. The
 * fields are filled by Gson or through the setters.
 */
package com.fentalin.jullundurclub.model.newsevents;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsEventsData {
    @SerializedName("description")
    private String mDescription;
    @SerializedName("image")
    private List<String> mImage;
    @SerializedName("name")
    private String mName;
    /**
     * Type is a free string; nothing in this class limits its values.
     */
    @SerializedName("type")
    private String mType;

    public String getDescription() {
        return mDescription;
    }

    public List<String> getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }

    /**
     * The setters let a caller build or change an entry by hand. Gson writes the fields directly
     * and does not use them.
     */
    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setImage(List<String> mImage) {
        this.mImage = mImage;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
