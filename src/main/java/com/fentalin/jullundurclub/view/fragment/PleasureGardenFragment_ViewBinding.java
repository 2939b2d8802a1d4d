/*
 * Binds PleasureGardenFragment's slider, description WebView, two layouts, image, text and retry
 * button by id, and wires retry clicks to onViewClicked. Every lookup is required, so a missing id
 * or a wrong view type fails at bind time with an exception naming the field. unbind clears all
 * seven fields and the listener once; a second call throws IllegalStateException.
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

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.jullundurclub.R;

public class PleasureGardenFragment_ViewBinding implements Unbinder {
  private PleasureGardenFragment target;

  /**
   * Holds the retry button so unbind can detach its click listener.
   */
  private View view7f09038a;

  public PleasureGardenFragment_ViewBinding(final PleasureGardenFragment target, View source) {
    this.target = target;

    View view;
    target.sliderSwimmingPool = Utils.findRequiredViewAsType(source, R.id.slider_swimming_pool, "field 'sliderSwimmingPool'", SliderLayout.class);
    target.swimmingpoolDescription = Utils.findRequiredViewAsType(source, R.id.swimmingpoolDescription, "field 'swimmingpoolDescription'", WebView.class);
    target.swimmingPoolDataLayout = Utils.findRequiredViewAsType(source, R.id.swimmingPoolDataLayout, "field 'swimmingPoolDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The retry button is fetched as a plain View first so one reference can be cast for the field
    // and also carry the listener.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f09038a = view;
    // The debouncing listener drops clicks arriving in quick succession, so one tap causes one
    // fragment replacement.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PleasureGardenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the guard above throws on any repeated unbind
    // call.
    this.target = null;

    target.sliderSwimmingPool = null;
    target.swimmingpoolDescription = null;
    target.swimmingPoolDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
