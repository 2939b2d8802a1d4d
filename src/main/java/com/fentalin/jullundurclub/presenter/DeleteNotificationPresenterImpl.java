/*
 * Deletes one notification by id through retrofit() and reports the outcome to the view. A status
 * matching "true" regardless of case calls onNotificationDeleted with the server message. Any
 * other status sends that same message to showError, and a failed request sends the throwable's
 * localized message to showError.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.DeleteNotificationResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.NotificationdeleteView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeleteNotificationPresenterImpl implements DeleteNotificationPresenter {
    private final Context context;
    private final NotificationdeleteView mView;

    public DeleteNotificationPresenterImpl(Context context, NotificationdeleteView mView) {
        this.context = context;
        this.mView = mView;
    }
    @Override
    public void deleteNoti(String id) {
        // Progress is always shown, since this request has no loading flag.
        mView.showProgress();
        WebApiClient webApiClient = new WebApiClient();
        webApiClient.retrofit().create(WebAPiClientEndPoints.class).deleteNotification(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<DeleteNotificationResponse>() {

                    // Completion does nothing here. Progress is hidden in onNext and onError
                    // instead.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(DeleteNotificationResponse deleteNotificationResponse) {
                        mView.hideProgress();
                        // getMessage serves both branches: it is the confirmation text on success
                        // and the error text otherwise.
                        if (deleteNotificationResponse.getStatus().equalsIgnoreCase("true")) {

                            mView.onNotificationDeleted(deleteNotificationResponse.getMessage());
                        } else {
                            mView.showError(deleteNotificationResponse.getMessage());
                        }
                    }
                });
    }


}
