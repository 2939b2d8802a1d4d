/*
 * Delivers a registration reply, or an error with its message.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

import com.fentalin.jullundurclub.model.RegisterResponse;

public interface RegisterView {
    void onSuccessfullRegister(RegisterResponse response);

    void onError(String message);
}
