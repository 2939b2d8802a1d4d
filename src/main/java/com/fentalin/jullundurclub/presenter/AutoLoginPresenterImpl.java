/*
 * Drives the mobile-number login. checkMobile asks the member service whether a number is
 * registered, and getMemberOTP requests a one-time password for a member and number. Each response
 * maps to a pair of view callbacks: success with the whole response, or failure with only the
 * server's errMsg. A network or parsing error only hides progress. Nothing in this class requires
 * checkMobile to run before getMemberOTP, so the view decides the order.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.autologin.CheckMobileResponse;
import com.fentalin.jullundurclub.model.autologin.MemberOtpResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.AutologinView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoLoginPresenterImpl implements AutologinPresenter {
    private final Context context;
    private final AutologinView mView;


    public AutoLoginPresenterImpl(Context context, AutologinView mView) {
        this.context = context;
        this.mView = mView;
    }


    @Override
    public void checkMobile(String mobileNo) {
        mView.showProgress();

        WebApiClient webApiClient = new WebApiClient();
        webApiClient.memberServiceRetrofit().create(WebAPiClientEndPoints.class).checkMobile(mobileNo).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CheckMobileResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            // On failure, neither onMobileNoExists nor onNotExistsMobileNo fires. The view sees
            // only the progress being hidden.
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onNext(CheckMobileResponse checkMobileResponse) {
                mView.hideProgress();
                // The full CheckMobileResponse goes to onMobileNoExists, so the view can read any
                // of its fields. A false status passes only the errMsg string.
                if (checkMobileResponse.isStatus()) {
                    mView.onMobileNoExists(checkMobileResponse);
                } else {
                    mView.onNotExistsMobileNo(checkMobileResponse.getErrMsg());
                }
            }
        });
    }

    @Override
    public void getMemberOTP(String memberId, String mobileNo) {
        mView.showProgress();

        WebApiClient webApiClient = new WebApiClient();
        // memberId and mobileNo are forwarded in the order received, with no check of either
        // value.
        webApiClient.memberServiceRetrofit().create(WebAPiClientEndPoints.class).getMemberOTP(memberId, mobileNo).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MemberOtpResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onNext(MemberOtpResponse memberOtpResponse) {
                mView.hideProgress();
                // Status true hands the whole MemberOtpResponse to onsentOtpSucessfully, and false
                // passes errMsg to onOtpNotSent.
                if (memberOtpResponse.isStatus()) {
                    mView.onsentOtpSucessfully(memberOtpResponse);
                } else {
                    mView.onOtpNotSent(memberOtpResponse.getErrMsg());
                }
            }
        });
    }
}
