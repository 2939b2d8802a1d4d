/*
 * Connects RechargePayNowFragment's annotated fields to views in its inflated layout and routes
 * retry button clicks to onViewClicked. The constructor looks up each view by id and fails if one
 * is absent or has the wrong type. unbind reverses this by nulling every field and detaching the
 * click listener.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class RechargePayNowFragment_ViewBinding implements Unbinder {
  private RechargePayNowFragment target;

  /**
   * Keeps the retry button so unbind can remove its click listener after the target's field has
   * been cleared.
   */
  private View view7f09038a;

  public RechargePayNowFragment_ViewBinding(final RechargePayNowFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f09038a = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on retry triggers one fragment replacement.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.loaderWebView = Utils.findRequiredViewAsType(source, R.id.loaderWebView, "field 'loaderWebView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RechargePayNowFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.loaderWebView = null;

    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
