/*
 * Declares country, state and city lookups, each narrower list taking its parent's code.
 */
package com.fentalin.jullundurclub.presenter;

public interface AffilationsPresenter {
    void getCountryList(String type);

    void getStateList(String type, String countryCode);

    void getCityList(String type, String stateCode);
}
