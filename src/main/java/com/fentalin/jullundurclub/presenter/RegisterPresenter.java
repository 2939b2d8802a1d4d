/*
 * Contract for registering a user from phone, device and member fields.
 */
package com.fentalin.jullundurclub.presenter;

public interface RegisterPresenter {
    void registerUser(String phoneNumber, String deviceId, String androidId, String memberCode, String memberStatus, String category, String emailId, String name);
}
