/*
 * Receives a member's profile details and, separately, their balance reply.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

import com.fentalin.jullundurclub.model.MemberBalanceResponse;
import com.fentalin.jullundurclub.model.MemberDetailResponse;

public interface MemberProfileView extends BaseView {
    void setMemberProfile(MemberDetailResponse response);

    void setMemberBalance(MemberBalanceResponse response);
}
