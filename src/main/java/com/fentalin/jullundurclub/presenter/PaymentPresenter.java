/*
 * Contract for reporting a completed card payment and recording a received payment against a
 * member.
 */
package com.fentalin.jullundurclub.presenter;

public interface PaymentPresenter {

    /**
     * The nine values are passed to the payment endpoint in this order.
     */
    void onPayment(String transactionId, String receipt, String cardType, String orderInfo, String amount, String message, String transRef, String createdDate, String transCodeDesc);

    void onReceivePayment(String memberId, String voucherDate, String amount, String referenceNumber);

}
