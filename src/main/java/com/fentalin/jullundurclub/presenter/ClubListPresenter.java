package com.fentalin.jullundurclub.presenter;

public interface ClubListPresenter {
    /**
     * Loads clubs filtered by the given club type string.
     */
    void getClubList(String clubType);
}
