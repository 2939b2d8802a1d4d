/*
 * Connects ClubListFragment's bound fields and its retry click to the views of an inflated layout,
 * and later disconnects them. The constructor finds each id under the root view, casts it to the
 * field's type and stores it on the fragment. The retry button's view is also kept, so unbind can
 * remove its listener. unbind clears the target and every field, so a second call fails.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class ClubListFragment_ViewBinding implements Unbinder {
  private ClubListFragment target;

  private View view7f09038a;

  @UiThread
  public ClubListFragment_ViewBinding(final ClubListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or has another type, so a layout
    // that lacks any bound view fails here.
    target.hederText = Utils.findRequiredViewAsType(source, R.id.hederText, "field 'hederText'", TextView.class);
    target.recyclerViewClubList = Utils.findRequiredViewAsType(source, R.id.recyclerViewClubList, "field 'recyclerViewClubList'", RecyclerView.class);
    target.clubListDataLayout = Utils.findRequiredViewAsType(source, R.id.clubListDataLayout, "field 'clubListDataLayout'", RelativeLayout.class);
    target.clubListLayout = Utils.findRequiredViewAsType(source, R.id.clubListLayout, "field 'clubListLayout'", RelativeLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f09038a = view;
    // Repeated quick taps are collapsed into one onViewClicked call, so a double tap rebuilds the
    // view once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This lookup is independent of the others, so binding it after the click listener changes
    // nothing.
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubListFragment target = this.target;
    // A second unbind throws instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hederText = null;
    target.recyclerViewClubList = null;
    target.clubListDataLayout = null;
    target.clubListLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Removing the listener means the button no longer holds a reference to the fragment.
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
