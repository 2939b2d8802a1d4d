package com.fentalin.jullundurclub.presenter;

/**
 * Registration, profile lookup and credential check for members.
 */
public interface MemberLoginPresenter {
    void register(String memberId, String otp, String mobileNo, String fcmToken, String imeiNo, String os, String password, String sponsorId);

    void getMemberProfileData(String memberId);

    void checkLoginStatus(String mobileNo, String password);
}
