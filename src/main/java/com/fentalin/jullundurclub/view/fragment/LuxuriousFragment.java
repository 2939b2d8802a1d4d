package com.fentalin.jullundurclub.view.fragment;

/**
 * Luxurious facility page: the club bar's description and image slider, from luxurious.php. Back
 * goes to FacilitiesFragment.
 */
public class LuxuriousFragment extends ClubBarFragment {

    @Override
    String pageUrl() {
        return "https://clubadmin.example/web/luxurious.php";
    }

    @Override
    ClubBarFragment newPage() {
        return new LuxuriousFragment();
    }
}
