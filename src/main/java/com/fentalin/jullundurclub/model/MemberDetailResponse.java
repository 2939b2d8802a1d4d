/*
 * Gson holder for a member profile reply, covering names, addresses, phones, identifiers, remarks
 * and image info plus Status and ErrMsg. Numbered keys such as Address1 to Address3 map one to one
 * onto separate fields rather than a list. It implements Serializable, and every field is a String
 * or Boolean, both serializable, so a whole instance can pass through Java serialization.
 * Accessors only read and write fields, with no validation or conversion.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class MemberDetailResponse implements Serializable {

    @SerializedName("Address1")
    private String mAddress1;
    @SerializedName("Address2")
    private String mAddress2;
    @SerializedName("Address3")
    private String mAddress3;
    /**
     * BirthDate stays raw text; no date format is enforced here, so any parsing or comparison must
     * handle whatever format the server sends.
     */
    @SerializedName("BirthDate")
    private String mBirthDate;
    @SerializedName("CategoryName")
    private String mCategoryName;
    @SerializedName("CityName")
    private String mCityName;
    @SerializedName("CorporateName")
    private String mCorporateName;
    /**
     * CreditLimit is a string rather than a number, so numeric checks need explicit parsing and
     * must handle null or non-numeric text.
     */
    @SerializedName("CreditLimit")
    private String mCreditLimit;
    @SerializedName("EmailID")
    private String mEmailID;
    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("FatherName")
    private String mFatherName;
    /**
     * ImageExists and ImagePath are independent fields; nothing here keeps them consistent, so a
     * path can be present while the flag is false or null.
     */
    @SerializedName("ImageExists")
    private Boolean mImageExists;
    @SerializedName("ImagePath")
    private String mImagePath;
    /**
     * This boxed Boolean is null when the key is missing, and using it directly in an if condition
     * would then throw NullPointerException.
     */
    @SerializedName("IsOutStation")
    private Boolean mIsOutStation;
    /**
     * MemCode is a String here, while MemberLoginResponse holds it as a Long, so comparing the two
     * values needs a conversion first.
     */
    @SerializedName("MemCode")
    private String mMemCode;
    @SerializedName("MemberFirstName")
    private String mMemberFirstName;
    @SerializedName("MemberLastName")
    private String mMemberLastName;
    @SerializedName("MemberMiddleName")
    private String mMemberMiddleName;
    /**
     * MobileNo, Phone1 and Phone2 are unrelated fields, and any of them may be null or empty
     * independently of the others.
     */
    @SerializedName("MobileNo")
    private String mMobileNo;
    @SerializedName("PanNo")
    private String mPanNo;
    @SerializedName("Phone1")
    private String mPhone1;
    @SerializedName("Phone2")
    private String mPhone2;
    /**
     * Remarks1 to Remarks3 are three fixed slots filled from three separate keys.
     */
    @SerializedName("Remarks1")
    private String mRemarks1;
    @SerializedName("Remarks2")
    private String mRemarks2;
    @SerializedName("Remarks3")
    private String mRemarks3;
    @SerializedName("StateName")
    private String mStateName;
    /**
     * No accessor here checks Status, and the profile getters return whatever the body held
     * whatever its value.
     */
    @SerializedName("Status")
    private Boolean mStatus;

    public String getAddress1() {
        return mAddress1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public String getAddress3() {
        return mAddress3;
    }

    public String getBirthDate() {
        return mBirthDate;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getCorporateName() {
        return mCorporateName;
    }

    public String getCreditLimit() {
        return mCreditLimit;
    }

    public String getEmailID() {
        return mEmailID;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public String getFatherName() {
        return mFatherName;
    }

    public Boolean getImageExists() {
        return mImageExists;
    }

    public String getImagePath() {
        return mImagePath;
    }

    /**
     * The getter keeps the Is in its name, so JavaBeans introspection reports the property as
     * isOutStation, not outStation.
     */
    public Boolean getIsOutStation() {
        return mIsOutStation;
    }

    public String getMemCode() {
        return mMemCode;
    }

    public String getMemberFirstName() {
        return mMemberFirstName;
    }

    public String getMemberLastName() {
        return mMemberLastName;
    }

    public String getMemberMiddleName() {
        return mMemberMiddleName;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public String getPanNo() {
        return mPanNo;
    }

    public String getPhone1() {
        return mPhone1;
    }

    public String getPhone2() {
        return mPhone2;
    }

    public String getRemarks1() {
        return mRemarks1;
    }

    public String getRemarks2() {
        return mRemarks2;
    }

    public String getRemarks3() {
        return mRemarks3;
    }

    public String getStateName() {
        return mStateName;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setAddress1(String Address1) {
        mAddress1 = Address1;
    }

    public void setAddress2(String Address2) {
        mAddress2 = Address2;
    }

    public void setAddress3(String Address3) {
        mAddress3 = Address3;
    }

    public void setBirthDate(String BirthDate) {
        mBirthDate = BirthDate;
    }

    public void setCategoryName(String CategoryName) {
        mCategoryName = CategoryName;
    }

    public void setCityName(String CityName) {
        mCityName = CityName;
    }

    public void setCorporateName(String CorporateName) {
        mCorporateName = CorporateName;
    }

    public void setCreditLimit(String CreditLimit) {
        mCreditLimit = CreditLimit;
    }

    public void setEmailID(String EmailID) {
        mEmailID = EmailID;
    }

    public void setErrMsg(String ErrMsg) {
        mErrMsg = ErrMsg;
    }

    public void setFatherName(String FatherName) {
        mFatherName = FatherName;
    }

    public void setImageExists(Boolean ImageExists) {
        mImageExists = ImageExists;
    }

    public void setImagePath(String ImagePath) {
        mImagePath = ImagePath;
    }

    public void setIsOutStation(Boolean IsOutStation) {
        mIsOutStation = IsOutStation;
    }

    public void setMemCode(String MemCode) {
        mMemCode = MemCode;
    }

    public void setMemberFirstName(String MemberFirstName) {
        mMemberFirstName = MemberFirstName;
    }

    public void setMemberLastName(String MemberLastName) {
        mMemberLastName = MemberLastName;
    }

    public void setMemberMiddleName(String MemberMiddleName) {
        mMemberMiddleName = MemberMiddleName;
    }

    public void setMobileNo(String MobileNo) {
        mMobileNo = MobileNo;
    }

    public void setPanNo(String PanNo) {
        mPanNo = PanNo;
    }

    public void setPhone1(String Phone1) {
        mPhone1 = Phone1;
    }

    public void setPhone2(String Phone2) {
        mPhone2 = Phone2;
    }

    public void setRemarks1(String Remarks1) {
        mRemarks1 = Remarks1;
    }

    public void setRemarks2(String Remarks2) {
        mRemarks2 = Remarks2;
    }

    public void setRemarks3(String Remarks3) {
        mRemarks3 = Remarks3;
    }

    public void setStateName(String StateName) {
        mStateName = StateName;
    }

    public void setStatus(Boolean Status) {
        mStatus = Status;
    }
}
