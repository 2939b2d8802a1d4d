/*
 * One club from a club list reply, read by Gson from capitalised JSON keys such as ClubName and
 * MobileNo into strings that offer getters only.
 */
package com.fentalin.jullundurclub.model.affilations;

import com.google.gson.annotations.SerializedName;

public class ClubListDataItem {
    /**
     * The address comes as two separate strings, Address1 and Address2, with no combined form. A
     * caller that joins them must handle either one being null.
     */
    @SerializedName("Address1")
    private String address1;
    @SerializedName("Address2")
    private String address2;
    @SerializedName("ClubName")
    private String clubName;
    @SerializedName("ContactPerson")
    private String contactPerson;
    @SerializedName("EmailID")
    private String emailID;
    @SerializedName("MobileNo")
    private String mobileNo;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getClubName() {
        return clubName;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
