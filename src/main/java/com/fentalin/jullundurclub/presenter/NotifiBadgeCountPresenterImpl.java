/*
 * Fetches a member's notification badge count through the general API client. On a successful
 * reply the count is stored in the shared Singleton, both in memory and as a saved value, and then
 * pushed to two view targets. No progress is shown. Errors and unsuccessful replies change nothing
 * and call nothing on the view.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.notificationmodel.NotificationBadgeCountResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.NotifiBadgeCountView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotifiBadgeCountPresenterImpl implements NotifiBadgeCountPresenter {

    /**
     * Needed when onNext persists the count through Singleton.saveValue.
     */
    private final Context context;
    private final NotifiBadgeCountView mView;

    public NotifiBadgeCountPresenterImpl(Context context, NotifiBadgeCountView mView) {

        this.context = context;
        this.mView = mView;

    }

    @Override
    public void getNotificationBadgeCount(String memberId) {
        // Uses retrofit() rather than memberServiceRetrofit(), so this count comes from a
        // different client configuration than member details do.
        new WebApiClient().retrofit()
                .create(WebAPiClientEndPoints.class)
                .getNotificationBadgeCount(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotificationBadgeCountResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Empty handler, so a failed request leaves the stored count and both badges
                    // as they were.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NotificationBadgeCountResponse badgeCountResponse) {
                        Log.i("TAG", "onNextCount: " + badgeCountResponse.getCount());
                        // The status is a string here, compared to "true" ignoring case. Any other
                        // value skips every update below.
                        if (badgeCountResponse.getStatus().equalsIgnoreCase("true")) {
                            int count = badgeCountResponse.getCount();
                            // The in-memory copy is set first, so code reading
                            // Singleton.badgecount sees the new value before the view is updated.
                            Singleton.getinstance().badgecount = count;
                            // The count is saved as text under the key "badgecount". For example,
                            // a count of 7 is stored as "7" and must be parsed back to an int when
                            // read.
                            Singleton.getinstance().saveValue(context, "badgecount", String.valueOf(count));
                            mView.setNotificationBadgeCount(count);
                            // The same count goes both to the in-app badge and to the launcher
                            // icon badge.
                            mView.setLauncherBadgeCount(count);
                        }
                    }
                });
    }
}
