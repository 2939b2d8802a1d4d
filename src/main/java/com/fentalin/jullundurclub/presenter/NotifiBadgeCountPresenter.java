/*
 * Contract for fetching the unread notification count of a member.
 */
package com.fentalin.jullundurclub.presenter;

public interface NotifiBadgeCountPresenter {

    void getNotificationBadgeCount(String memberId);
}
