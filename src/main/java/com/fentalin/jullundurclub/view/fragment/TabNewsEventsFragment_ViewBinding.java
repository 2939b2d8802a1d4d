/*
 * Assigns TabNewsEventsFragment's tab strip and pager from the views with matching ids in the
 * inflated layout, and throws if either is missing. unbind sets both fields back to null.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fentalin.jullundurclub.R;

public class TabNewsEventsFragment_ViewBinding implements Unbinder {
  private TabNewsEventsFragment target;

  public TabNewsEventsFragment_ViewBinding(TabNewsEventsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TabNewsEventsFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
