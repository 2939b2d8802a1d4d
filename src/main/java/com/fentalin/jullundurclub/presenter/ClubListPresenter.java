package com.fentalin.jullundurclub.presenter;

public interface ClubListPresenter {
    /**
     * Loads the clubs of the given city code.
     */
    void getClubList(String cityCode);
}
