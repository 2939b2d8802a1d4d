package com.fentalin.jullundurclub.presenter;

public interface PaymentPresenter {

    /**
     * Amounts and identifiers are strings, and the implementation passes them unchanged to the
     * endpoint.
     */
    void onPayment(String memberId,String previousccAmount, String paidCCAmount, String txnId, String referralCode, String description, String orderId,String paymentmodename,String imageUrl);

    /**
     * The implementation does not show progress for this call, but it hides progress when the call
     * ends.
     */
    void onReceivePayment(String memberId, String receiptNumber, String amount, String paymentDate);

}
