/*
 * Fetches the clubs for a city code from the member service and reports them to a ClubListView. On
 * status true the list goes to setClubList, and on false the server's errMsg goes to onFailure.
 * Progress is shown before every request and hidden in each callback.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.affilations.ClubListResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.ClubListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubListPresenterImpl implements ClubListPresenter {
    private final Context context;
    private final ClubListView mView;

    public ClubListPresenterImpl(Context context, ClubListView mView) {
        this.context = context;
        this.mView = mView;

    }

    @Override
    public void getClubList(String cityCode) {
        mView.showProgress();
        WebApiClient webApiClient = new WebApiClient();
        // The city code is sent as given, with no validation here.
        webApiClient.memberServiceRetrofit().create(WebAPiClientEndPoints.class).getClubList(cityCode).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ClubListResponse>() {


            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // A transport or parsing failure hides progress and calls neither setClubList nor
                // onFailure, so the view receives no message.
                mView.hideProgress();

            }

            @Override
            public void onNext(ClubListResponse clubListResponse) {
                // Progress is hidden here and again in onCompleted, so a normal response hides it
                // twice.
                mView.hideProgress();
                if (clubListResponse.isStatus()) {
                    mView.setClubList(clubListResponse.getClubList());
                } else {
                    mView.onFailure(clubListResponse.getErrMsg());
                }
            }
        });
    }
}
