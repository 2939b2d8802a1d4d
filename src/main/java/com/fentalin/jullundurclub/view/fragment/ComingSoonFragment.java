/*
 * Shows a fixed placeholder layout and, on back, replaces itself with MemberProfileFragment in
 * container_main.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.view.base.BaseFragment;

public class ComingSoonFragment extends BaseFragment implements OnBackPressedListener {
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.coming_soon_layout, container, false);
        return view;
    }

    @Override
    public void onBackPressed() {
        // The null check skips navigation when the fragment is no longer attached to an activity.
        if (getActivity() != null) {

            MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, memberProfileFragment).commit();
        }
    }


}
