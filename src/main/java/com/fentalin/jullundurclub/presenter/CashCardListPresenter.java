/*
 * Declares one request that loads a member's cash card list.
 */
package com.fentalin.jullundurclub.presenter;

public interface CashCardListPresenter {

    void getCardList(String memberId);
}
