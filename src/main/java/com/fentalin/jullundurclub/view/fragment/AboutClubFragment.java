/*
 * Builds the About Club list. Names come from a string-array resource and are paired by index with
 * a fixed list of five drawables, and both go to AboutClubAdapter in a vertical RecyclerView.
 * Before the list is built, the shared MainActivity toolbar is set: logout and QR icons show only
 * when the stored member-login value is "1", the title and calendar are hidden, and the
 * notification icon is shown.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.AboutClubAdapter;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * About Club tiles; names and images are in AboutClubAdapter's position order. Back goes to
 * HomeFragment.
 */
public class AboutClubFragment extends BaseFragment implements OnBackPressedListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_about_club_fragment, container, false);
        setToolbar();
        // The resource array's order must match the drawable list below, because the adapter pairs
        // them by position.
        ArrayList<String> names = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.aboutClubItemNameArray)));
        // Five images. If the names array has a different length, the two lists no longer line up
        // one-to-one.
        ArrayList<Integer> images = new ArrayList<>(Arrays.asList(
                R.drawable.about_management,
                R.drawable.about_past_luminaries,
                R.drawable.about_affilations,
                R.drawable.about_contact_us,
                R.drawable.about_history));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewAboutClub);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Expects an attached activity, since getActivity() is dereferenced for the fragment
        // manager.
        recyclerView.setAdapter(new AboutClubAdapter(getActivity(), getActivity().getSupportFragmentManager(), names, images));
        return view;
    }

    private void setToolbar() {
        // Only the exact string "1" counts as a logged-in member. Any other stored value hides the
        // logout and QR icons.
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
    public void onBackPressed() {
        // Back swaps in a fresh HomeFragment instead of popping the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new HomeFragment()).commit();
    }
}
