/*
 * Holds one voucher-level reply decoded by Gson: header values such as ActName, VoucherNo and the
 * amount totals, a CompDetails and a MemDetails object, and three lists of rows. BillDetails
 * decodes into BillDetailsItem, while both LedDetails and LedTaxDetails decode into
 * LedgerDetailsItem. Nested objects and lists stay null when their key is absent, while the
 * primitive totals and Status fall back to 0 or false.
 */
package com.fentalin.jullundurclub.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LedgerDetailResponse {
    /**
     * AccountAmt, TotalDisc and VoucherAmt are int, so Gson rejects a JSON value with a fraction
     * such as 10.5 with a JsonSyntaxException instead of truncating it.
     */
    @SerializedName("AccountAmt")
    private int accountAmt;

    @SerializedName("ActName")
    private String actName;

    @SerializedName("BillDetails")
    private List<BillDetailsItem> billDetails;

    @SerializedName("CompDetails")
    private CompDetails compDetails;

    /**
     * Declared as Object, so Gson picks the type from the JSON: a string arrives as String, a
     * number as Double, an object as a map and null as null; callers must check the type before
     * casting.
     */
    @SerializedName("ErrMsg")
    private Object errMsg;

    @SerializedName("LedDetails")
    private List<LedgerDetailsItem> ledDetails;

    /**
     * Typed with LedgerDetailsItem rather than LedTaxDetailsItem; both declare the same five keys,
     * so Gson fills either class the same way.
     */
    @SerializedName("LedTaxDetails")
    private List<LedgerDetailsItem> ledTaxDetails;

    @SerializedName("MemDetails")
    private MemDetails memDetails;

    /**
     * Primitive boolean, so a reply without Status reads as false.
     */
    @SerializedName("Status")
    private boolean status;

    /**
     * Cess and the two tax totals are double, so fractional values such as 12.5 survive, unlike
     * the int amount fields.
     */
    @SerializedName("TotalCess")
    private double totalCess;

    @SerializedName("TotalDisc")
    private int totalDisc;

    @SerializedName("TotalTax1")
    private double totalTax1;

    @SerializedName("TotalTax2")
    private double totalTax2;

    @SerializedName("VoucherAmt")
    private int voucherAmt;

    @SerializedName("VoucherNo")
    private String voucherNo;

    public int getAccountAmt() {
        return accountAmt;
    }

    public String getActName() {
        return actName;
    }

    public List<BillDetailsItem> getBillDetails() {
        return billDetails;
    }

    public CompDetails getCompDetails() {
        return compDetails;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public List<LedgerDetailsItem> getLedDetails() {
        return ledDetails;
    }

    public List<LedgerDetailsItem> getLedTaxDetails() {
        return ledTaxDetails;
    }

    public MemDetails getMemDetails() {
        return memDetails;
    }

    public double getTotalCess() {
        return totalCess;
    }

    public int getTotalDisc() {
        return totalDisc;
    }

    public double getTotalTax1() {
        return totalTax1;
    }

    public double getTotalTax2() {
        return totalTax2;
    }

    public int getVoucherAmt() {
        return voucherAmt;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAccountAmt(int accountAmt) {
        this.accountAmt = accountAmt;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setBillDetails(List<BillDetailsItem> billDetails) {
        this.billDetails = billDetails;
    }

    public void setCompDetails(CompDetails compDetails) {
        this.compDetails = compDetails;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public void setLedDetails(List<LedgerDetailsItem> ledDetails) {
        this.ledDetails = ledDetails;
    }

    public void setLedTaxDetails(List<LedgerDetailsItem> ledTaxDetails) {
        this.ledTaxDetails = ledTaxDetails;
    }

    public void setMemDetails(MemDetails memDetails) {
        this.memDetails = memDetails;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotalCess(double totalCess) {
        this.totalCess = totalCess;
    }

    public void setTotalDisc(int totalDisc) {
        this.totalDisc = totalDisc;
    }

    public void setTotalTax1(double totalTax1) {
        this.totalTax1 = totalTax1;
    }

    public void setTotalTax2(double totalTax2) {
        this.totalTax2 = totalTax2;
    }

    public void setVoucherAmt(int voucherAmt) {
        this.voucherAmt = voucherAmt;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }
}
