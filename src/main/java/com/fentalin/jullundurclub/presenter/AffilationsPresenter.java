package com.fentalin.jullundurclub.presenter;

/**
 * Loads countries, states and cities; each level is looked up by its parent's id.
 */
public interface AffilationsPresenter {
    void getCountryList(String countryName);

    void getStateList(String countryId, String stateName);

    void getCityList(String stateId, String cityName);
}
