/*
 * Holds one row with CrAmount, Details, DrAmount, Narration and SrNo as Gson decodes them; the
 * amounts stay strings, so they must be parsed before any sum.
 */
package com.fentalin.jullundurclub.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

public class LedTaxDetailsItem {

    /**
     * Amounts are kept as text exactly as sent, so a value like 150.50 keeps its trailing zero and
     * has to be parsed before arithmetic.
     */
    @SerializedName("CrAmount")
    private String crAmount;

    @SerializedName("Details")
    private String details;

    @SerializedName("DrAmount")
    private String drAmount;

    @SerializedName("Narration")
    private String narration;

    /**
     * Primitive int, so a missing SrNo reads as 0.
     */
    @SerializedName("SrNo")
    private int srNo;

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
