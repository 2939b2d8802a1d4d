/*
 * Drives a three-level country, state and city picker through AffilationsPresenterImpl. Countries
 * are requested on creation. The presenter answers through setCountryList, setStateList and
 * setCityList, and each list fills its spinner behind a prompt entry. Picking a real entry sends
 * its code to the next request. Picking a city opens ClubListFragment with the code under
 * "citycode". The type codes "C", "S" and "T" go both to the presenter and to CountryAdapter.
 * Offline, only a red snackbar appears and the spinners stay empty.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.CountryAdapter;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.affilations.AffilationsDataItem;
import com.fentalin.jullundurclub.presenter.AffilationsPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.AffilationsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Country, state and city spinners; each choice loads the next level, and a city opens
 * ClubListFragment. Position 0 of each spinner is its prompt. Back goes to AboutClubFragment.
 */
public class AffilationsFragment extends BaseFragment implements AffilationsView, OnBackPressedListener {

    Spinner spinnerCountry;
    Spinner spinnerState;
    Spinner spinnerCity;
    /**
     * Created in onCreateView and reused by onChosen for the state and city requests.
     */
    AffilationsPresenterImpl presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_affilations_fragment, container, false);
        spinnerCountry = view.findViewById(R.id.spinnerCountry);
        spinnerState = view.findViewById(R.id.spinnerState);
        spinnerCity = view.findViewById(R.id.spinnerCity);
        setToolbar();
        presenter = new AffilationsPresenterImpl(getActivity(), this);
        // Connectivity is checked only here, before the country request.
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            presenter.getCountryList("C");
        } else {
            showSnackAlert(getResources().getString(R.string.dialog_message_no_internet));
        }
        return view;
    }

    private void setToolbar() {
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);
        } else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.GONE);
        }
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void setCountryList(List<AffilationsDataItem> countryList) {
        setSpinner(spinnerCountry, "C", R.string.select_country, countryList);
    }

    @Override
    public void setStateList(List<AffilationsDataItem> stateList) {
        setSpinner(spinnerState, "S", R.string.select_state, stateList);
        // A new state list also resets the city spinner to just its prompt, so a city from the
        // previously chosen state cannot be picked.
        setSpinner(spinnerCity, "T", R.string.select_city, new ArrayList<>());
    }

    @Override
    public void setCityList(List<AffilationsDataItem> cityList) {
        setSpinner(spinnerCity, "T", R.string.select_city, cityList);
    }

    private void setSpinner(final Spinner spinner, String type, int prompt, final List<AffilationsDataItem> items) {
        List<String> names = new ArrayList<>();
        // The prompt occupies index 0, shifting every real item one place down in the spinner.
        names.add(getString(prompt));
        for (AffilationsDataItem item : items) {
            names.add(item.getName());
        }
        spinner.setAdapter(new CountryAdapter(type, getActivity(), R.layout.custom_spinner_item, names));
        // The listener is replaced on each fill, so it always reads the items list of the latest
        // fill.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt, which also absorbs the spinner's initial selection
                // event. Position 3 maps to items.get(2).
                if (position > 0) {
                    // items is the same list whose names filled the adapter, so the offset-by-one
                    // index lines up with what was shown.
                    onChosen(spinner, items.get(position - 1).getCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void onChosen(Spinner spinner, String code) {
        // The level is decided by spinner identity. Any spinner other than country or state is
        // treated as the city spinner.
        if (spinner == spinnerCountry) {
            presenter.getStateList("S", code);
        } else if (spinner == spinnerState) {
            presenter.getCityList("T", code);
        } else {
            ClubListFragment clubListFragment = new ClubListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("citycode", code);
            clubListFragment.setArguments(bundle);
            // City selection replaces the container without adding to the back stack.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, clubListFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns to a new AboutClubFragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new AboutClubFragment()).commit();
    }

    private void showSnackAlert(String msg) {
        // Needs an attached activity to find the content root. The snackbar gets a red background
        // and white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
