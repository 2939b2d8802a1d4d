/*
 * Describes one row of the LedDetails list in AccountStatementsResponse, filled by Gson from the
 * JSON key named in each annotation. The money fields are boxed Float, so keys missing from a row
 * stay null, while SrNo is a primitive int that reads as 0 when absent.
 */
package com.fentalin.jullundurclub.model.accountstatement;

import com.google.gson.annotations.SerializedName;

public class LedDetail {

    /**
     * Boxed Long: an absent ActCode gives null, not 0.
     */
    @SerializedName("ActCode")
    private Long mActCode;
    /**
     * Amount, Balance, CrAmount and DrAmount are parsed into single-precision Float, so values
     * with many digits come back rounded; for example 1234567.89 is held as 1234567.9.
     */
    @SerializedName("Amount")
    private Float mAmount;
    @SerializedName("Balance")
    private Float mBalance;
    /**
     * BillDate stays the raw string from the reply; no date parsing happens in this class.
     */
    @SerializedName("BillDate")
    private String mBillDate;
    @SerializedName("BillNum")
    private String mBillNum;
    @SerializedName("CompanyName")
    private String mCompanyName;
    @SerializedName("CrAmount")
    private Float mCrAmount;
    /**
     * CrDr is kept as the raw string, and nothing here checks it against the amount fields.
     */
    @SerializedName("CrDr")
    private String mCrDr;
    @SerializedName("DrAmount")
    private Float mDrAmount;
    @SerializedName("Narration")
    private String mNarration;
    /**
     * Unlike the other fields this is a primitive, so a missing SrNo reads as 0 and cannot be told
     * apart from a real 0.
     */
    @SerializedName("SrNo")
    private int srNo;

    public Long getActCode() {
        return mActCode;
    }

    public Float getAmount() {
        return mAmount;
    }

    public Float getBalance() {
        return mBalance;
    }

    public String getBillDate() {
        return mBillDate;
    }

    public String getBillNum() {
        return mBillNum;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public Float getCrAmount() {
        return mCrAmount;
    }

    public String getCrDr() {
        return mCrDr;
    }

    public Float getDrAmount() {
        return mDrAmount;
    }

    public String getNarration() {
        return mNarration;
    }

    public int getSrNo() {
        return srNo;
    }

    public void setActCode(Long mActCode) {
        this.mActCode = mActCode;
    }

    public void setAmount(Float mAmount) {
        this.mAmount = mAmount;
    }

    public void setBalance(Float mBalance) {
        this.mBalance = mBalance;
    }

    public void setBillDate(String mBillDate) {
        this.mBillDate = mBillDate;
    }

    public void setBillNum(String mBillNum) {
        this.mBillNum = mBillNum;
    }

    public void setCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public void setCrAmount(Float mCrAmount) {
        this.mCrAmount = mCrAmount;
    }

    public void setCrDr(String mCrDr) {
        this.mCrDr = mCrDr;
    }

    public void setDrAmount(Float mDrAmount) {
        this.mDrAmount = mDrAmount;
    }

    public void setNarration(String mNarration) {
        this.mNarration = mNarration;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }
}
