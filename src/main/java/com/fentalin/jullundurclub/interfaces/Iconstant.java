/*
 * Shared string constants: short identifier values plus two HTTPS base URLs, each ending in a
 * slash so a relative path can be appended directly.
 */
package com.fentalin.jullundurclub.interfaces;

public interface Iconstant {
    String PHONENUMBER = "PHONENUMBER";
    String MEMBER_LOGIN_BASE_URL="https://203.0.113.39/clubservice/services/clubserviceusers.asmx/";
    String CLUB_BASE_URL="https://appadmin.clubapp.example/web/";
    String MEM_CODE="MEMCODE";
    String Balance="Balance";
    String MEM_ID_CODE="MemberIdCode";
    String INTENT_NOTIFICATION_DATA="notificationData";
}
