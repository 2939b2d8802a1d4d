/*
 * Both requests follow the same path: optionally show progress, build a new WebApiClient, create
 * the endpoint proxy from memberServiceRetrofit, run the call on the IO scheduler, and deliver the
 * callbacks on the Android main thread. Because the callbacks arrive on the main thread, the view
 * methods can update the UI directly. Every callback hides progress, so a request made with the
 * flag off still sends hide calls to the view.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.accountstatement.AccountStatementsResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.AccountStatementView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Forwards only successful responses to the view; a failed request dismisses the progress indicator
 * and shows its error.
 */
public class AccountStatementPresenterImpl implements AccountStatementPresenter {
    private final Context context;
    private final AccountStatementView mView;

    public AccountStatementPresenterImpl(Context context, AccountStatementView mView) {
        this.context = context;
        this.mView = mView;

    }

    @Override
    public void getAccountStatements(String memberId, boolean progressDialog) {
        // When progressDialog is false, nothing is shown here, but onNext, onError and onCompleted
        // still call hideProgress, so the view must accept a hide with no indicator visible.
        if (progressDialog)
            mView.showProgress();

        WebApiClient webApiClient = new WebApiClient();
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(mainThread) brings each callback back to it for the view.
        webApiClient.memberServiceRetrofit().create(WebAPiClientEndPoints.class).getAccountStatements(memberId).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Subscriber<AccountStatementsResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                // Throwable.getLocalizedMessage can return null, so showError may receive null
                // instead of text.
                mView.showError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(AccountStatementsResponse accountStatementsResponse) {
                // hideProgress runs here and again in onCompleted. A response whose getStatus is
                // false hides progress and then reaches the view no further, with no error shown.
                mView.hideProgress();
                if (accountStatementsResponse.getStatus()) {
                    mView.setAccountStatements(accountStatementsResponse);
                }
            }
        });
    }

    /**
     * This works the same way as getAccountStatements, but it calls the search endpoint with
     * memberId, fromDate and toDate forwarded unchanged. The boolean flag comes first in this
     * signature, not last.
     */
    @Override
    public void getAccountStatementsSearch(boolean progressDialog,String memberId, String fromDate, String toDate) {
        if (progressDialog)
            mView.showProgress();
        WebApiClient webApiClient = new WebApiClient();
        webApiClient.memberServiceRetrofit().create(WebAPiClientEndPoints.class).getAccountStatementsSearch(memberId,fromDate, toDate).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Subscriber<AccountStatementsResponse>() {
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
            public void onNext(AccountStatementsResponse accountStatementsResponse) {
                mView.hideProgress();
                if (accountStatementsResponse.getStatus()) {
                    mView.setAccountStatements(accountStatementsResponse);
                }
            }
        });
    }
}
