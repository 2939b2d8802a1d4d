/*
 * Reports payment results to two endpoints and maps their replies onto a PaymentView. onPayment
 * goes through retrofit() and reads a string status. onReceivePayment goes through
 * memberServiceRetrofit() and reads a boolean. Both paths end in either onSuccessfullPayment or
 * showError. Only onPayment shows progress itself, but both hide it on every outcome.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.PaymentResponseOwn;
import com.fentalin.jullundurclub.model.ReceivePaymentResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.PaymentView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentPresenterImpl implements PaymentPresenter {

    private final Context context;
    private final PaymentView mView;

    public PaymentPresenterImpl(Context context, PaymentView mView) {

        this.context = context;
        this.mView = mView;

    }

    /**
     * Uses retrofit() and a string status. onReceivePayment uses memberServiceRetrofit() and a boolean status.
     */
    @Override
    public void onPayment(String transactionId, String receipt, String cardType, String orderInfo, String amount, String message, String transRef, String createdDate, String transCodeDesc) {

        // Shown here, then hidden in onNext, onError and onCompleted, which are all the ways this
        // Subscriber can finish.
        mView.showProgress();
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .onPayment(transactionId, receipt, cardType, orderInfo, amount, message, transRef, createdDate, transCodeDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaymentResponseOwn>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        // The exception's localized message is shown to the user directly. It may
                        // be null if the exception carries none.
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(PaymentResponseOwn paymentResponse) {
                        mView.hideProgress();
                        // The status must equal "true" ignoring case. For example, "True" leads to
                        // onSuccessfullPayment with the server message, and "false" leads to
                        // showError with that same message field.
                        if (paymentResponse.getStatus().equalsIgnoreCase("true")) {
                            mView.onSuccessfullPayment(paymentResponse.getMessage());
                        } else {
                            mView.showError(paymentResponse.getMessage());
                        }
                    }
                });

    }

    @Override
    public void onReceivePayment(String memberId, String voucherDate, String amount, String referenceNumber) {
        // Does not call showProgress. It relies on an indicator the caller may have shown and
        // hides it on every outcome.
        new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class)
                .receivePayment(memberId, voucherDate, amount, referenceNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReceivePaymentResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(ReceivePaymentResponse paymentResponse) {
                        mView.hideProgress();
                        if (paymentResponse.isStatus()) {
                            // On success the view gets the value of getVNum, not a message,
                            // through the same onSuccessfullPayment callback that onPayment uses.
                            mView.onSuccessfullPayment(paymentResponse.getVNum());
                        } else {
                            // A refused receipt shows the reply's error text, read from a
                            // different field than the one onPayment uses.
                            mView.showError(paymentResponse.getErrMsg());
                        }
                    }
                });

    }

}
