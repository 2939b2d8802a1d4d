/*
 * Callbacks that deliver the club list and the cash card list, plus a separate failure callback
 * that carries a message.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

import com.fentalin.jullundurclub.model.CashCardDataItem;
import com.fentalin.jullundurclub.model.affilations.ClubListDataItem;

import java.util.List;

public interface ClubListView extends BaseView {
    void setClubList(List<ClubListDataItem> clubList);

    void setCashCardList(List<CashCardDataItem> cashCardList);

    void onFailure(String message);
}
