/*
 * Single callback that hands implementers a notification code string and an integer position.
 */
package com.fentalin.jullundurclub.interfaces;

public interface DeleteNotificationListener {
    public void deleteNoti(String notificationCode,int pos);
}
