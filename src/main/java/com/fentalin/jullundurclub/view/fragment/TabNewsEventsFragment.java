/*
 * Shows news and events as two tabs of a swipeable pager linked to a tab strip. Each tab is a
 * NewsEventsFragment. The opening tab comes from Singleton.selectTab, so other screens can choose
 * it before this one is shown. Back navigation replaces the main container with the home screen.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.TabNewsEventsAdapter;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.view.base.BaseFragment;

public class TabNewsEventsFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    TabNewsEventsAdapter tabAdapter;

    Unbinder unbinder;


    public TabNewsEventsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_tab_news_events_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Uses the child manager so that the pages belong to this fragment and are removed
        // together with it.
        tabAdapter = new TabNewsEventsAdapter(getChildFragmentManager());
        setupViewPager(viewPager);
        // Must run after setupViewPager, because the tab strip builds its tabs from the adapter
        // attached to the pager.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onBackPressed() {
        HomeFragment homeFragment = new HomeFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, homeFragment).commit();

    }

    private void setupViewPager(ViewPager viewPager) {

        // The order of these calls sets the tab indexes: news is 0 and events is 1. Both pages are
        // plain instances of the same class that differ here only by tab title.
        tabAdapter.addFrag(new NewsEventsFragment(), getResources().getString(R.string.news));
        tabAdapter.addFrag(new NewsEventsFragment(), getResources().getString(R.string.events));

        viewPager.setAdapter(tabAdapter);
        // selectTab is read as a page index, so 1 opens events. ViewPager clamps out-of-range
        // values, so 5 opens the last tab.
        viewPager.setCurrentItem(Singleton.getinstance().selectTab);
    }
}
