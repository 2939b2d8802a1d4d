/*
 * Loads a member's cash cards from the member service's getRechargeCardList endpoint and reports
 * the result to a ClubListView. On status true the view gets getCashCardDataItemList through
 * setCashCardList, and on false it gets the server's errMsg through onFailure. Progress is always
 * shown first and hidden in each callback.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.CashCardResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.ClubListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CashCardListPresenterImpl implements CashCardListPresenter {
    private final Context context;
    private final ClubListView mView;

    public CashCardListPresenterImpl(Context context, ClubListView mView) {
        this.context = context;
        this.mView = mView;

    }

    @Override
    public void getCardList(String memberId) {
        mView.showProgress();

        WebApiClient webApiClient = new WebApiClient();
        // The response is parsed as CashCardResponse on the IO thread and delivered on the main
        // thread.
        webApiClient.memberServiceRetrofit().create(WebAPiClientEndPoints.class).getRechargeCardList(memberId).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CashCardResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only hides progress. onFailure is reserved for a false status
                // from the server.
                mView.hideProgress();

            }

            @Override
            public void onNext(CashCardResponse cashCardResponse) {
                // hideProgress runs here and again in onCompleted.
                mView.hideProgress();
                if (cashCardResponse.isStatus()) {
                    mView.setCashCardList(cashCardResponse.getCashCardDataItemList());
                } else {
                    mView.onFailure(cashCardResponse.getErrMsg());
                }
            }
        });
    }
}
