/*
 * Loads one bill's ledger detail from the member service and hands the whole response to the view
 * when isStatus is true. A false status hides progress and goes no further. A failed request logs
 * the throwable and shows its localized message. Progress is always shown first.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.LedgerDetailView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches the detail of one bill, with its number, account code and date sent exactly as given.
 */
public class LedgerDetailPresenterImpl implements LedgerDetailPresenter {
    private final Context context;
    private final LedgerDetailView mView;

    public LedgerDetailPresenterImpl(Context context, LedgerDetailView mView) {
        this.context = context;
        this.mView = mView;
    }
    @Override
    public void getLedgerDetail(String billNumber, String accountCode, String billDate) {
        mView.showProgress();
        WebApiClient webApiClient = new WebApiClient();
        // The arguments go out in bill number, account code, bill date order.
        webApiClient.memberServiceRetrofit().create(WebAPiClientEndPoints.class).getLedgetDetail(billNumber, accountCode,billDate).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LedgerDetailResponse>() {


            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                // Concatenating the throwable uses its toString, so the log line carries the
                // exception class name as well as its message.
                Log.i("TAG", "MemberDetailResponseee: "+e);
                mView.showError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(LedgerDetailResponse ledgerDetailResponse) {
                mView.hideProgress();
                // A false status gives the view no callback beyond hideProgress, so no error is
                // shown for it.
                if (ledgerDetailResponse.isStatus()) {
                    mView.setLedgerDetail(ledgerDetailResponse);

                }
            }
        });
    }
}
