/*
 * Shows a fixed list of club facilities in a vertical RecyclerView, built from a string-array
 * resource of names and a hard-coded list of drawables. onCreateView binds the views, sets the
 * shared MainActivity toolbar for the login state, loads the names and then builds the adapter.
 * The adapter also gets the activity's FragmentManager and a height worked out from the screen and
 * title. Back returns to a new HomeFragment.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.FacilitiesAdapter;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class FacilitiesFragment extends BaseFragment implements OnBackPressedListener {
    @BindView(R.id.recyclerViewRecreations)
    RecyclerView recyclerViewRecreations;
    /**
     * Filled from the string-array resource in onCreateView; it must be set before
     * setRecyclerView, which hands it to the adapter.
     */
    ArrayList<String> recreationsItemNameArray;
    @BindView(R.id.titleTV)
    TextView titleTV;
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_facilities_fragment, container, false);
        // Binding must come first, since setRecyclerView reads recyclerViewRecreations and
        // titleTV.
        unbinder = ButterKnife.bind(this,view);
        setToolbar();
        recreationsItemNameArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.recreationsItemNameArray)));
        setRecyclerView();
        return view;
    }


    /**
     * A field initializer, so it is built when the fragment is constructed and is ready before
     * onCreateView; its six drawables go to the adapter next to the name list.
     */
    ArrayList<Integer> menuListItemImages = new ArrayList<>(Arrays.asList(
            R.drawable.image2,
            R.drawable.luxurious,
            R.drawable.guestroom,
            R.drawable.image3,
            R.drawable.image1,
            R.drawable.gymnasium

    ));


    private void setToolbar() {
        // The toolbar controls belong to MainActivity and outlive this fragment, so each one is
        // set here. A stored login flag of "1" shows logout and the QR icon; any other value hides
        // them.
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

    private void setRecyclerView () {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewRecreations.setLayoutManager(layoutManager);
        // The adapter gets the activity's FragmentManager, not this fragment's child manager.
        FragmentManager fragmentManager=getActivity().getSupportFragmentManager();
        // This runs inside onCreateView before the first layout pass, so titleTV is measured here
        // for its height. For example, a 1920 px screen with a 120 px title passes
        // 1920 - 120 - 86 = 1714.
        titleTV.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        FacilitiesAdapter cardViewAdapter = new FacilitiesAdapter(getActivity(), recreationsItemNameArray,menuListItemImages,fragmentManager,MainActivity.getInstance().getScreenHeight()-titleTV.getMeasuredHeight()-86);
        recyclerViewRecreations.setAdapter(cardViewAdapter);
    }

    @Override
    public void onBackPressed() {
        HomeFragment homeFragment = new HomeFragment ();
        // Replaces the container without a back-stack entry, so the home screen is rebuilt fresh.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,homeFragment).commit();

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call throws, as the binding class shows.
        unbinder.unbind();
    }
}
