/*
 * Collects fragments and titles in two parallel lists for a tab pager, so page i shows the i-th
 * added fragment under the i-th title.
 */
package com.fentalin.jullundurclub.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab pages in insertion order; each page gets its index as the "position" argument.
 */
public class TabNewsEventsAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabNewsEventsAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFrag(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        // The list size before adding is the index this fragment will take. For example, the third
        // page added gets position 2.
        bundle.putInt("position", fragments.size());
        // Any bundle already set on the fragment is replaced, not merged.
        fragment.setArguments(bundle);
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
