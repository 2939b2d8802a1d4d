/*
 * Callbacks for phone sign-in. A mobile-number check either finds the number or reports a message,
 * and an OTP send either succeeds with its response or fails with a message.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

import com.fentalin.jullundurclub.model.autologin.CheckMobileResponse;
import com.fentalin.jullundurclub.model.autologin.MemberOtpResponse;

public interface AutologinView extends BaseView {
    void onMobileNoExists(CheckMobileResponse response);

    void onNotExistsMobileNo(String message);

    void onsentOtpSucessfully(MemberOtpResponse response);

    void onOtpNotSent(String message);
}
