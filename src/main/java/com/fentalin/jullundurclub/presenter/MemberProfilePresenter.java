/*
 * Contract for loading a member's profile details and account balance.
 */
package com.fentalin.jullundurclub.presenter;

public interface MemberProfilePresenter {

    void getMemberProfileData(String memberId, boolean withProgress);

    void getMemberBalance(String memberId, boolean withProgress);

}
