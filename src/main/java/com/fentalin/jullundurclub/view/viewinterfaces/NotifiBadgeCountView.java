/*
 * Sets the in-app and launcher badge counts; it has no progress or error hooks.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

public interface NotifiBadgeCountView {
    void setNotificationBadgeCount(int count);

    void setLauncherBadgeCount(int count);
}
