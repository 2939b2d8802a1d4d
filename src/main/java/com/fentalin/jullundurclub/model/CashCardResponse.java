/*
 * Gson reads a cash card reply into a list of entries, an error message and a status.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashCardResponse {
    @SerializedName("CashCardData")
    private List<CashCardDataItem> cashCardDataItemList;
    @SerializedName("ErrMsg")
    private String errMsg;
    /**
     * Status here is a JSON boolean, unlike the string status fields of the other replies.
     */
    @SerializedName("Status")
    private boolean status;

    public List<CashCardDataItem> getCashCardDataItemList() {
        return cashCardDataItemList;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isStatus() {
        return status;
    }
}
