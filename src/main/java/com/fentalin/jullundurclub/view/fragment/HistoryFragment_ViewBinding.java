/*
 * Fills HistoryFragment's view fields from source by id, wires retryBtn to onViewClicked() and
 * undoes both in unbind. The retry view is also held in a field of its own, so its listener can
 * still be removed after target.retryBtn is nulled. Only the two-argument constructor exists, so
 * the caller supplies the root view.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.jullundurclub.R;

/**
 * Binds HistoryFragment's view fields and its retry click handler.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * The retry button, kept so unbind can detach its listener.
   */
  private View view7f09038a;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // header_cover_image is bound as a TextView. A missing id or a different view type makes the
    // lookup throw.
    target.headerCoverImage = Utils.findRequiredViewAsType(source, R.id.header_cover_image, "field 'headerCoverImage'", TextView.class);
    target.sliderHistory = Utils.findRequiredViewAsType(source, R.id.slider_history, "field 'sliderHistory'", SliderLayout.class);
    target.historyDescription = Utils.findRequiredViewAsType(source, R.id.historyDescription, "field 'historyDescription'", WebView.class);
    target.historyDataLayout = Utils.findRequiredViewAsType(source, R.id.historyDataLayout, "field 'historyDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the fragment does not learn which view was clicked.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerCoverImage = null;
    target.sliderHistory = null;
    target.historyDescription = null;
    target.historyDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // Detaching the listener drops the handler that references the fragment.
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
