/*
 * Declares member registration with device and profile details, profile loading by member id, and
 * a password login check.
 */
package com.fentalin.jullundurclub.presenter;

public interface MemberLoginPresenter {
    void register(String phoneNumber, String deviceId, String androidId, String memberCode, String memberStatus, String category, String emailId, String name);

    void getMemberProfileData(String memberId);

    void checkLoginStatus(String memberId, String password);
}
