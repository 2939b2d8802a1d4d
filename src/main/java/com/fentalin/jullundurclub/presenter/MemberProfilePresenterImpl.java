/*
 * Loads a member's profile details or account balance from the member service and hands successful
 * replies to a MemberProfileView. Each method can optionally show a progress indicator first.
 * Every outcome path hides it, whether reply, error or completion. Replies whose status is false
 * are dropped without any call to the view.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.MemberBalanceResponse;
import com.fentalin.jullundurclub.model.MemberDetailResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.MemberProfileView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberProfilePresenterImpl implements MemberProfilePresenter {

    private final Context context;
    private final MemberProfileView mView;

    public MemberProfilePresenterImpl(Context context, MemberProfileView mView) {

        this.context = context;
        this.mView = mView;

    }

    /**
     * With withProgress false, no indicator is shown, yet hideProgress is still called on every
     * path. This lets a silent refresh run without flashing the indicator.
     */
    @Override
    public void getMemberProfileData(String memberId, boolean withProgress) {
        if (withProgress) {
            mView.showProgress();
        }
        new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class)
                .getMemberDetails(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext for a normal reply, so hideProgress is called a second
                        // time here.
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Log.i("TAG", "MemberDetailResponseee: " + e);
                    }

                    @Override
                    public void onNext(MemberDetailResponse memberDetailResponse) {
                        // Progress is hidden before the status check so that a rejected reply does
                        // not leave the indicator up.
                        mView.hideProgress();
                        // With status false nothing reaches the view, so the screen keeps whatever
                        // profile it showed before.
                        if (memberDetailResponse.getStatus()) {
                            Log.i("TAG", "MemberDetailResponseSS: " + memberDetailResponse);
                            mView.setMemberProfile(memberDetailResponse);
                        }
                    }
                });

    }

    /**
     * Same flow as getMemberProfileData, but for the balance endpoint. Only a reply with status
     * true is passed to setMemberBalance.
     */
    @Override
    public void getMemberBalance(String memberId, boolean withProgress) {
        if (withProgress) {
            mView.showProgress();
        }

        new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class)
                .getMemberBalance(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberBalanceResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed balance request only hides progress and logs the error. The
                        // view gets no error callback.
                        mView.hideProgress();
                        Log.i("TAG", "MemberDetailResponseee: " + e);
                    }

                    @Override
                    public void onNext(MemberBalanceResponse memberBalanceResponse) {
                        mView.hideProgress();
                        if (memberBalanceResponse.getStatus()) {
                            Log.i("TAG", "MemberDetailResponseSS: " + memberBalanceResponse);
                            mView.setMemberBalance(memberBalanceResponse);
                        }
                    }
                });

    }

}
