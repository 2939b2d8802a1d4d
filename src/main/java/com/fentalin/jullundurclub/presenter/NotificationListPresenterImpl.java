/*
 * Loads a member's notifications through the general API client and passes the returned list to a
 * NotificationListView. Progress is shown before the request. It is hidden on a reply, on
 * completion and on error, so after a normal reply it is hidden twice.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.notificationmodel.NotificationListResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.NotificationListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationListPresenterImpl implements NotificationListPresenter {

    Context context;
    NotificationListView mView;

    public NotificationListPresenterImpl(Context context, NotificationListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getNotificationList(String memberId) {
        // Shown before the request starts. Every Subscriber path below hides it again.
        mView.showProgress();
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getNotificationList(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotificationListResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.i("TAG", "Notificationcc: ");
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view gets no list and no message, so it keeps its previous
                        // contents.
                        Log.i("TAG", "Notificationee: "+e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(NotificationListResponse notificationListResponse) {
                        Log.i("TAG", "Notification: "+notificationListResponse.getData());
                        // get(0) is only used when the list has at least one entry. Without this
                        // guard an empty reply would throw IndexOutOfBoundsException while
                        // logging.
                        if (!notificationListResponse.getData().isEmpty()) {
                            Log.i("TAG", "Notification: "+notificationListResponse.getData().get(0).getSentOn());
                        }
                        mView.hideProgress();
                        // The list is passed even when it is empty, so the view must handle zero
                        // entries itself.
                        mView.setNotificationList(notificationListResponse.getData());
                    }
                });
    }
}
