/*
 * Declares deletion of one notification, identified by its id string.
 */
package com.fentalin.jullundurclub.presenter;

public interface DeleteNotificationPresenter {
     void deleteNoti(String id);
}
