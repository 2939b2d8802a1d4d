/*
 * Gson holder for a contact-details JSON reply whose fields map to the snake_case keys named in
 * each SerializedName. Any key absent from the body leaves its field null. Coordinates stay
 * strings, and phone data arrives both as one number string and as two string lists.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactUsResponse {

    @SerializedName("address")
    private String mAddress;
    @SerializedName("contact_person")
    private String mContactPerson;
    @SerializedName("contact_person_number")
    private String mContactPersonNumber;
    @SerializedName("email")
    private String mEmail;
    /**
     * Latitude and longitude are strings, so any numeric use must parse them and cope with null or
     * malformed text.
     */
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;
    /**
     * phone_key and phone_value are separate lists with nothing here tying their lengths together,
     * so reading one at the other's index needs a bounds check.
     */
    @SerializedName("phone_key")
    private List<String> mPhoneKey;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    @SerializedName("phone_value")
    private List<String> mPhoneValue;
    /**
     * Status is a plain string here, unlike the Boolean Status in the member replies.
     */
    @SerializedName("status")
    private String mStatus;

    public String getAddress() {
        return mAddress;
    }

    public String getContactPerson() {
        return mContactPerson;
    }

    public String getContactPersonNumber() {
        return mContactPersonNumber;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    /**
     * The getter returns the stored list itself, not a copy, so a caller's changes to it show up
     * in this object.
     */
    public List<String> getPhoneKey() {
        return mPhoneKey;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public List<String> getPhoneValue() {
        return mPhoneValue;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setAddress(String Address) {
        mAddress = Address;
    }

    public void setContactPerson(String ContactPerson) {
        mContactPerson = ContactPerson;
    }

    public void setContactPersonNumber(String ContactPersonNumber) {
        mContactPersonNumber = ContactPersonNumber;
    }

    public void setEmail(String Email) {
        mEmail = Email;
    }

    public void setLatitude(String Latitude) {
        mLatitude = Latitude;
    }

    public void setLongitude(String Longitude) {
        mLongitude = Longitude;
    }

    public void setPhoneKey(List<String> PhoneKey) {
        mPhoneKey = PhoneKey;
    }

    public void setPhoneNumber(String PhoneNumber) {
        mPhoneNumber = PhoneNumber;
    }

    public void setPhoneValue(List<String> PhoneValue) {
        mPhoneValue = PhoneValue;
    }

    public void setStatus(String Status) {
        mStatus = Status;
    }
}
