/*
 * Describes one line of the BillDetails list in LedgerDetailResponse, decoded by Gson. Amount and
 * Qty arrive as double, while Rate and SrNo stay strings, so any arithmetic on the rate needs
 * parsing first.
 */
package com.fentalin.jullundurclub.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

public class BillDetailsItem {

    /**
     * Primitive double: an absent Amount reads as 0.0.
     */
    @SerializedName("Amount")
    private double amount;

    @SerializedName("ItemName")
    private String itemName;

    @SerializedName("Qty")
    private double qty;

    @SerializedName("Rate")
    private String rate;

    @SerializedName("SrNo")
    private String srNo;

    /**
     * Returns a quoted, comma-joined view of the fields for logging; the doubles print in Java's
     * default form, so a quantity of 2 shows as 2.0.
     */
    @Override
    public String toString() {
        return
                "BillDetailsItem{" +
                        "rate = '" + rate + '\'' +
                        ",srNo = '" + srNo + '\'' +
                        ",qty = '" + qty + '\'' +
                        ",amount = '" + amount + '\'' +
                        ",itemName = '" + itemName + '\'' +
                        "}";
    }

    public double getAmount() {
        return amount;
    }

    public String getItemName() {
        return itemName;
    }

    public double getQty() {
        return qty;
    }

    public String getRate() {
        return rate;
    }

    public String getSrNo() {
        return srNo;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }
}
