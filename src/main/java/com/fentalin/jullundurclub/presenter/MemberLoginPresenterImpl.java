/*
 * Sends member login, member-detail and registration requests to the web API and turns each reply
 * into calls on one MemberLoginView. Every method builds a new WebApiClient and endpoint proxy per
 * call. The request runs off the main thread, and its Subscriber reacts on the main thread, so all
 * view calls happen there. Only checkLoginStatus shows the progress indicator. Its success branch
 * leaves the indicator up, while getMemberProfileData and register hide it on their own outcomes,
 * so an indicator opened by login can be closed by a later call.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.MemberDetailResponse;
import com.fentalin.jullundurclub.model.MemberLoginResponse;
import com.fentalin.jullundurclub.model.RegisterResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.MemberLoginView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements MemberLoginPresenter by adapting web API replies to MemberLoginView callbacks. It
 * keeps no state between calls apart from the two references passed to its constructor.
 */
public class MemberLoginPresenterImpl implements MemberLoginPresenter {

    /**
     * Stored at construction and never reassigned. None of the methods below read it.
     */
    private final Context context;
    /**
     * Receives every result and the progress show and hide calls. Because each Subscriber runs on
     * the main thread, the view is only touched from there.
     */
    private final MemberLoginView mView;

    /**
     * Both references are kept as given. No request starts until one of the public methods is
     * called.
     */
    public MemberLoginPresenterImpl(Context context, MemberLoginView mView) {

        this.context = context;
        this.mView = mView;

    }

    /**
     * Shows progress first, then sends memberId and password to the member service. A transport or
     * parsing error hides progress and calls onLoginError. A reply whose status is false calls
     * onLoginFailure with the server's error message and then hides progress. A reply whose status
     * is true calls onSuccessfullLogin and leaves progress showing.
     */
    @Override
    public void checkLoginStatus(String memberId, String password) {
        mView.showProgress();

        WebApiClient webApiClient = new WebApiClient();
        // The request runs on the IO thread, results are delivered on the main thread
        webApiClient.memberServiceRetrofit()
                .create(WebAPiClientEndPoints.class)
                .checkLoginStatus(memberId, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberLoginResponse>() {

                    // Left empty because onNext and onError already settle the view for this
                    // single-reply request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception's localized message is logged, not the stack trace,
                        // before the view is told the login could not be carried out.
                        Log.i("TAG", "onError: " + e.getLocalizedMessage());
                        mView.hideProgress();
                        mView.onLoginError();
                    }

                    @Override
                    public void onNext(MemberLoginResponse memberLoginResponse) {
                        // The error message is logged whatever the status, so a successful login
                        // may log an empty or null message.
                        Log.i("TAG", "MemberLoginResponse: " + memberLoginResponse.getErrMsg());
                        // The status is read as a boolean. For example, status true with any
                        // message leads to onSuccessfullLogin, and status false leads to
                        // onLoginFailure.
                        if (memberLoginResponse.getStatus()) {
                            mView.onSuccessfullLogin(memberLoginResponse);
                        } else {
                            mView.onLoginFailure(memberLoginResponse.getErrMsg());
                            mView.hideProgress();
                        }
                    }
                });

    }

    /**
     * Requests member details without calling showProgress. Any reply is passed to the view
     * without checking its status. An error only hides progress and gives the view no other
     * signal.
     */
    @Override
    public void getMemberProfileData(String memberId) {

        new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class)
                .getMemberDetails(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberDetailResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This hide also closes an indicator still showing from an earlier
                        // successful checkLoginStatus.
                        mView.hideProgress();

                    }

                    @Override
                    public void onNext(MemberDetailResponse memberDetailResponse) {
                        // The response goes to the view even when its status is false.
                        // MemberProfilePresenterImpl filters on status instead.
                        mView.setMemberProfile(memberDetailResponse);
                    }
                });

    }

    /**
     * This uses retrofit() rather than memberServiceRetrofit(), unlike the other requests in this class.
     */
    @Override
    public void register(String phoneNumber, String deviceId, String androidId, String memberCode, String memberStatus, String category, String emailId, String name) {

        // Sends all eight registration fields in the same order the endpoint method takes them.
        // This method itself never shows progress but hides it in every outcome.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).register(phoneNumber, deviceId, androidId, memberCode, memberStatus, category, emailId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterResponse>() {
                    @Override
                    public void onCompleted() {
                        // onNext has already hidden progress, so after a normal reply hideProgress
                        // runs twice.
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Log.i("TAG", "registerE: " + e);
                    }

                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        Log.i("TAG", "registerSS: " + registerResponse);
                        // A refused registration reports the server's message as a failure.
                        if ("true".equalsIgnoreCase(registerResponse.getStatus())) {
                            // Reached only when the status string equals "true" ignoring case, so
                            // "TRUE" counts as success. Any other value goes to the else branch,
                            // and so does null, because equalsIgnoreCase returns false for a null
                            // argument.
                            mView.onSuccessfullRegister();
                        } else {
                            // A refused registration is reported through the same onLoginFailure
                            // callback that login failures use.
                            mView.onLoginFailure(registerResponse.getMessage());
                        }
                        // Progress is hidden after either branch, so the view has already been
                        // told the outcome before the indicator disappears.
                        mView.hideProgress();
                    }
                });

    }
}
