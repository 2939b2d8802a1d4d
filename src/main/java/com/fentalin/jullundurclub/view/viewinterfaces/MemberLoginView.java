/*
 * Login screen callbacks: a successful login reply, a failure with a message, an error with no
 * message, the member profile, and a completed registration.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

import com.fentalin.jullundurclub.model.MemberDetailResponse;
import com.fentalin.jullundurclub.model.MemberLoginResponse;

public interface MemberLoginView extends BaseView {
    void onSuccessfullLogin(MemberLoginResponse response);

    void onLoginFailure(String message);

    void onLoginError();

    void setMemberProfile(MemberDetailResponse response);

    void onSuccessfullRegister();
}
