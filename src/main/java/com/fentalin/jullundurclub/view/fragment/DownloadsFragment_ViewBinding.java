/*
 * Connects DownloadsFragment's bound fields to views in its inflated layout by id and routes
 * retry-button clicks to onViewClicked; unbind undoes both. ButterKnife.bind returns an instance
 * of this class as the fragment's Unbinder.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.jullundurclub.R;

public class DownloadsFragment_ViewBinding implements Unbinder {
  private DownloadsFragment target;

  /**
   * Holds the retry button so unbind can remove its click listener after the fragment's own field
   * has been cleared.
   */
  private View view7f09038a;

  public DownloadsFragment_ViewBinding(final DownloadsFragment target, View source) {
    this.target = target;

    View view;
    target.sliderSports = Utils.findRequiredViewAsType(source, R.id.slider_sports, "field 'sliderSports'", SliderLayout.class);
    target.recyclerViewSports = Utils.findRequiredViewAsType(source, R.id.recyclerViewSports, "field 'recyclerViewSports'", RecyclerView.class);
    target.sportsDataLayout = Utils.findRequiredViewAsType(source, R.id.sportsDataLayout, "field 'sportsDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The retry button is looked up once and serves both the retryBtn field and the click handler.
    // The message names both, for the case where the id is missing.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f09038a = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on from the
    // first one, so a double tap replaces the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadsFragment target = this.target;
    // A second unbind throws. Clearing target first makes any repeat call trip this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderSports = null;
    target.recyclerViewSports = null;
    target.sportsDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.title = null;

    // Removing the listener stops a late click from calling onViewClicked on a fragment whose
    // views are gone.
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
