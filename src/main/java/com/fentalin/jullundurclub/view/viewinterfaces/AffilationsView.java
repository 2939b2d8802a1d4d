/*
 * Callbacks that deliver affiliation choices at three levels, countries, states and cities, each
 * as a list of AffilationsDataItem rows.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

import com.fentalin.jullundurclub.model.affilations.AffilationsDataItem;

import java.util.List;

public interface AffilationsView extends BaseView {
    void setCountryList(List<AffilationsDataItem> countryList);

    void setStateList(List<AffilationsDataItem> stateList);

    void setCityList(List<AffilationsDataItem> cityList);
}
