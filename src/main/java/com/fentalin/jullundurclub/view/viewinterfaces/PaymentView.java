/*
 * Reports a completed payment with its message.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

public interface PaymentView extends BaseView {
    void onSuccessfullPayment(String message);
}
