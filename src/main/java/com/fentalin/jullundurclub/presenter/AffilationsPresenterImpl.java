/*
 * The three lookups share one shape: always show progress, build a WebApiClient, call the member
 * service endpoint on the IO thread, and handle the result on the main thread. Every endpoint
 * returns AffilationsDataResponse, and each list comes from its getClubDetails accessor. The view
 * receives the list when isStatus is true, and the server's errMsg through showError when it is
 * false. Each request is independent, and getStateList and getCityList receive their parent code
 * only from the caller.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.affilations.AffilationsDataResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.AffilationsView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AffilationsPresenterImpl implements AffilationsPresenter {
    private final Context context;
    private final AffilationsView mView;

    public AffilationsPresenterImpl(Context context, AffilationsView mView) {
        this.context = context;
        this.mView = mView;

    }

    @Override
    public void getCountryList(String type) {
        // Progress is shown on every call. There is no flag here to suppress it, unlike the
        // account statement requests.
        mView.showProgress();
        WebApiClient webApiClient = new WebApiClient();
        webApiClient.memberServiceRetrofit().create(WebAPiClientEndPoints.class).getCountryList(type).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AffilationsDataResponse>() {


            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            // A transport or parsing failure only hides progress. No setter and no showError is
            // called, so the view receives no message.
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();

            }

            @Override
            public void onNext(AffilationsDataResponse affilationsDataResponse) {
                mView.hideProgress();
                // Exactly one view call follows per response: setCountryList for status true, or
                // showError with the server's errMsg for false.
                if (affilationsDataResponse.isStatus()) {
                    mView.setCountryList(affilationsDataResponse.getClubDetails());
                } else {
                    mView.showError(affilationsDataResponse.getErrMsg());
                }
            }
        });
    }

    @Override
    public void getStateList(String type, String countryCode) {
        // The state lookup sends the type together with the country code, so the same type value
        // can pick the data set for each level.
        mView.showProgress();
        WebApiClient webApiClient = new WebApiClient();
        webApiClient.memberServiceRetrofit().create(WebAPiClientEndPoints.class).getStateList(type, countryCode).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AffilationsDataResponse>() {


            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();

            }

            @Override
            public void onNext(AffilationsDataResponse affilationsDataResponse) {
                mView.hideProgress();
                if (affilationsDataResponse.isStatus()) {
                    // States arrive through getClubDetails, the same accessor that the country and
                    // city results use.
                    mView.setStateList(affilationsDataResponse.getClubDetails());
                } else {
                    mView.showError(affilationsDataResponse.getErrMsg());
                }
            }
        });
    }

    @Override
    public void getCityList(String type, String stateCode) {
        mView.showProgress();
        WebApiClient webApiClient = new WebApiClient();
        // The type and stateCode are passed through unchanged, and an empty or null code is not
        // checked before the request.
        webApiClient.memberServiceRetrofit().create(WebAPiClientEndPoints.class).getCityList(type, stateCode).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AffilationsDataResponse>() {


            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();

            }

            @Override
            public void onNext(AffilationsDataResponse affilationsDataResponse) {
                // hideProgress is called here and again in onCompleted, so a normal response hides
                // progress twice.
                mView.hideProgress();
                if (affilationsDataResponse.isStatus()) {
                    mView.setCityList(affilationsDataResponse.getClubDetails());
                } else {
                    mView.showError(affilationsDataResponse.getErrMsg());
                }
            }
        });
    }
}
