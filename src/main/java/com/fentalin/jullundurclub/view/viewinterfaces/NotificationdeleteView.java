/*
 * Reports a deleted notification with the server's message.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

public interface NotificationdeleteView extends BaseView {
    void onNotificationDeleted(String message);
}
