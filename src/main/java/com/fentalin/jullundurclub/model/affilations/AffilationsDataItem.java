/*
 * One entry of the affiliations data as read by Gson, pairing its Code string with its Name
 * string. Only getters are provided.
 */
package com.fentalin.jullundurclub.model.affilations;

import com.google.gson.annotations.SerializedName;

public class AffilationsDataItem {
    @SerializedName("Code")
    private String code;
    @SerializedName("Name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
