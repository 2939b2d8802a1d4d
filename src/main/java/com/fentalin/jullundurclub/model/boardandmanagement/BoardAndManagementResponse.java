/*
 * Gson target for the board and management reply, holding a data string, a status string and the
 * list of members.
 */
package com.fentalin.jullundurclub.model.boardandmanagement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoardAndManagementResponse {
    /**
     * Data is read as a plain string here; the people themselves come in the members list.
     */
    @SerializedName("data")
    private String mData;
    @SerializedName("members")
    private List<MembersItem> mMembers;
    @SerializedName("status")
    private String mStatus;

    public String getData() {
        return mData;
    }

    public List<MembersItem> getMembers() {
        return mMembers;
    }

    public String getStatus() {
        return mStatus;
    }
}
