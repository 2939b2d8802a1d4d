/*
 * Carries the member block of a LedgerDetailResponse, decoded by Gson from the MemberAddress1,
 * MemberAddress2, MemberCity, MemberGstStateCode, MemberName and MemberState keys. Each field is a
 * String that stays null when its key is absent, and each has both a getter and a setter.
 */
package com.fentalin.jullundurclub.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

public class MemDetails {
    @SerializedName("MemberAddress1")
    private String memberAddress1;

    @SerializedName("MemberAddress2")
    private String memberAddress2;

    @SerializedName("MemberCity")
    private String memberCity;

    /**
     * The state code is kept as text, so a value with a leading zero such as 03 is preserved
     * rather than turned into 3.
     */
    @SerializedName("MemberGstStateCode")
    private String memberGstStateCode;

    /**
     * MemberName is stored with no trimming, so whitespace in the reply is kept as sent.
     */
    @SerializedName("MemberName")
    private String memberName;

    @SerializedName("MemberState")
    private String memberState;

    /**
     * Builds a one-line debug string; the field order here differs from the declaration order, so
     * compare log output by name rather than position.
     */
    @Override
    public String toString() {
        return
                "MemDetails{" +
                        "memberAddress1 = '" + memberAddress1 + '\'' +
                        ",memberGstStateCode = '" + memberGstStateCode + '\'' +
                        ",memberAddress2 = '" + memberAddress2 + '\'' +
                        ",memberState = '" + memberState + '\'' +
                        ",memberName = '" + memberName + '\'' +
                        ",memberCity = '" + memberCity + '\'' +
                        "}";
    }

    public String getMemberAddress1() {
        return memberAddress1;
    }

    public String getMemberAddress2() {
        return memberAddress2;
    }

    public String getMemberCity() {
        return memberCity;
    }

    public String getMemberGstStateCode() {
        return memberGstStateCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberState() {
        return memberState;
    }

    public void setMemberAddress1(String memberAddress1) {
        this.memberAddress1 = memberAddress1;
    }

    public void setMemberAddress2(String memberAddress2) {
        this.memberAddress2 = memberAddress2;
    }

    public void setMemberCity(String memberCity) {
        this.memberCity = memberCity;
    }

    public void setMemberGstStateCode(String memberGstStateCode) {
        this.memberGstStateCode = memberGstStateCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberState(String memberState) {
        this.memberState = memberState;
    }
}
