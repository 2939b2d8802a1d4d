/*
 * Contract for loading the notification list of a member.
 */
package com.fentalin.jullundurclub.presenter;

public interface NotificationListPresenter {

    void getNotificationList(String memberId);

}
