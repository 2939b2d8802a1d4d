/*
 * Declares a mobile-number check and an OTP request for member login.
 */
package com.fentalin.jullundurclub.presenter;

public interface AutologinPresenter {
    void checkMobile(String mobileNo);
    void getMemberOTP(String memberId, String mobileNo);
}
