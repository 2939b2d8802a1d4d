/*
 * Tells the server that one notification has been read and then informs a ReadNotiView. The
 * request goes through the general API client. No progress is shown. The view is called on any
 * reply, and on an error nothing happens.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.ReadNotiResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.ReadNotiView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadNotiPresenterImpl implements ReadNotificationPresenter {
    private final Context context;
    private final ReadNotiView mView;

    public ReadNotiPresenterImpl(Context context, ReadNotiView mView) {

        this.context = context;
        this.mView = mView;

    }

    @Override
    public void readNotification(String notifiId) {
        // The notification id is sent unchanged, and nothing is cached or counted locally.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .readNotifiaction(notifiId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReadNotiResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Empty, so a failed request is silent and onSuccessfullRead is not called.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ReadNotiResponse readResponse) {
                        Log.i("TAG", "onNextRead: " + readResponse.getMessage());
                        // Called for every reply without checking any status field, so a reply
                        // that reports a problem still counts as a successful read.
                        mView.onSuccessfullRead();
                    }
                });
    }
}
