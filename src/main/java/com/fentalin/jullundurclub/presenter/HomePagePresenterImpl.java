/*
 * Loads the home page slider through retrofit() and always shows progress first. On a status
 * matching "true" regardless of case, only the getImageUrl value is passed to setHomePageSlider.
 * Any other status shows the fixed text "No Images Available".
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.HomePageResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.HomePageView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePagePresenterImpl implements HomePagePresenter {
    private final Context context;
    private final HomePageView mView;

    public HomePagePresenterImpl(Context context, HomePageView mView) {
        this.context = context;
        this.mView = mView;

    }

    @Override
    public void getHomePage() {
        mView.showProgress();
        WebApiClient webApiClient = new WebApiClient();
        webApiClient.retrofit().create(WebAPiClientEndPoints.class).getHomePage().
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HomePageResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // A network failure only hides progress. The fixed message is shown only for a
                // non-true status.
                mView.hideProgress();
            }

            @Override
            public void onNext(HomePageResponse homePageDataModel) {
                mView.hideProgress();
                if (homePageDataModel.getStatus().equalsIgnoreCase("true")) {
                    // Only getImageUrl reaches the view, so other fields of the response are not
                    // passed on.
                    mView.setHomePageSlider(homePageDataModel.getImageUrl());
                } else
                    mView.showError("No Images Available");
            }
        });
    }
}
