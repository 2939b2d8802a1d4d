package com.fentalin.jullundurclub.view.fragment;

/**
 * Children's corner page: the club bar's description and image slider, from
 * childrens_corner.php. Back goes to FacilitiesFragment.
 */
public class ChildrensCornerFragment extends ClubBarFragment {

    @Override
    String pageUrl() {
        return "https://clubadmin.example/web/childrens_corner.php";
    }

    @Override
    ClubBarFragment newPage() {
        return new ChildrensCornerFragment();
    }
}
