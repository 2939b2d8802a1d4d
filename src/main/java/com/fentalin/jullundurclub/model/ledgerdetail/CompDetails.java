/*
 * Carries the company block of a LedgerDetailResponse, decoded by Gson from the CompAdress1,
 * CompAdress2, CompCity, CompGSTNo, CompGstStateCode, CompName and CompState keys. Every field is
 * a String, so any key absent from the reply reads as null.
 */
package com.fentalin.jullundurclub.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

public class CompDetails {
    /**
     * The key spellings CompAdress1 and CompAdress2 must match the reply exactly; Gson matches
     * names case-sensitively, so changing the annotation text would leave these fields null.
     */
    @SerializedName("CompAdress1")
    private String compAdress1;

    @SerializedName("CompAdress2")
    private String compAdress2;

    @SerializedName("CompCity")
    private String compCity;

    /**
     * compGSTNo is filled only by Gson and read through its getter; no setter in this class
     * assigns it.
     */
    @SerializedName("CompGSTNo")
    private String compGSTNo;

    @SerializedName("CompGstStateCode")
    private String compGstStateCode;

    @SerializedName("CompName")
    private String compName;

    @SerializedName("CompState")
    private String compState;

    /**
     * Builds a debug string of six fields in a fixed order that differs from the declaration
     * order; compGSTNo is not part of it.
     */
    @Override
    public String toString() {
        return
                "CompDetails{" +
                        "compAdress2 = '" + compAdress2 + '\'' +
                        ",compAdress1 = '" + compAdress1 + '\'' +
                        ",compGstStateCode = '" + compGstStateCode + '\'' +
                        ",compCity = '" + compCity + '\'' +
                        ",compName = '" + compName + '\'' +
                        ",compState = '" + compState + '\'' +
                        "}";
    }

    public String getCompAdress1() {
        return compAdress1;
    }

    public String getCompAdress2() {
        return compAdress2;
    }

    public String getCompCity() {
        return compCity;
    }

    public String getCompGSTNo() {
        return compGSTNo;
    }

    public String getCompGstStateCode() {
        return compGstStateCode;
    }

    public String getCompName() {
        return compName;
    }

    public String getCompState() {
        return compState;
    }

    public void setCompAdress1(String compAdress1) {
        this.compAdress1 = compAdress1;
    }

    public void setCompAdress2(String compAdress2) {
        this.compAdress2 = compAdress2;
    }

    public void setCompCity(String compCity) {
        this.compCity = compCity;
    }

    public void setCompGstStateCode(String compGstStateCode) {
        this.compGstStateCode = compGstStateCode;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public void setCompState(String compState) {
        this.compState = compState;
    }
}
