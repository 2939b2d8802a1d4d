package com.fentalin.jullundurclub.view.fragment;

/**
 * Children's corner page: the Luxurious page's description and image slider, from
 * childrens_corner.php. Back goes to FacilitiesFragment.
 */
public class ChildrensCornerFragment extends LuxuriousFragment {

    @Override
    String pageUrl() {
        return "https://clubadmin.example/web/childrens_corner.php";
    }

    @Override
    LuxuriousFragment newPage() {
        return new ChildrensCornerFragment();
    }
}
