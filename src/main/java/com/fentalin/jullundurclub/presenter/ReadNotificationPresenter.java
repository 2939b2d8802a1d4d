/*
 * Contract for marking a single notification as read by its id.
 */
package com.fentalin.jullundurclub.presenter;

public interface ReadNotificationPresenter {
    void readNotification(String notifiId);
}
