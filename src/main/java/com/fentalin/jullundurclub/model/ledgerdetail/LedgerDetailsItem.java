/*
 * Describes one row of the LedDetails or LedTaxDetails list of LedgerDetailResponse, decoded by
 * Gson. CrAmount and DrAmount are strings, so they keep the exact text sent and need parsing
 * before totals are computed.
 */
package com.fentalin.jullundurclub.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

public class LedgerDetailsItem {
    @SerializedName("CrAmount")
    private String crAmount;

    @SerializedName("Details")
    private String details;

    @SerializedName("DrAmount")
    private String drAmount;

    @SerializedName("Narration")
    private String narration;

    /**
     * Only SrNo is primitive; a row without it reads as 0.
     */
    @SerializedName("SrNo")
    private int srNo;

    /**
     * Formats the row for logging with every value wrapped in single quotes, so a null field
     * prints as 'null' and srNo 3 as '3'.
     */
    @Override
    public String toString() {
        return
                "LedgerDetailsItem{" +
                        "details = '" + details + '\'' +
                        ",drAmount = '" + drAmount + '\'' +
                        ",crAmount = '" + crAmount + '\'' +
                        ",narration = '" + narration + '\'' +
                        ",srNo = '" + srNo + '\'' +
                        "}";
    }

    public String getCrAmount() {
        return crAmount;
    }

    public String getDetails() {
        return details;
    }

    public String getDrAmount() {
        return drAmount;
    }

    public String getNarration() {
        return narration;
    }

    public int getSrNo() {
        return srNo;
    }

    public void setCrAmount(String crAmount) {
        this.crAmount = crAmount;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDrAmount(String drAmount) {
        this.drAmount = drAmount;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }
}
