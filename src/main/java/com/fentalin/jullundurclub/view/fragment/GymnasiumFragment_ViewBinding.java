/*
 * Connects GymnasiumFragment's fields to the views of its inflated layout and sends retry-button
 * clicks to that fragment's onViewClicked. All lookups happen in the constructor. Each call finds
 * a view by id and checks its type, failing immediately through ButterKnife if a required view is
 * absent. unbind nulls each bound field and removes the click listener. A second call throws, so
 * the fragment must call it exactly once, which it does in onDestroyView.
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

public class GymnasiumFragment_ViewBinding implements Unbinder {
  private GymnasiumFragment target;

  /**
   * Kept separately so the click listener set below can be removed in unbind after the fragment's
   * own field is cleared.
   */
  private View view7f09038a;

  public GymnasiumFragment_ViewBinding(final GymnasiumFragment target, View source) {
    this.target = target;

    View view;
    target.sliderDrinkAndDine = Utils.findRequiredViewAsType(source, R.id.slider_drink_and_dine, "field 'sliderDrinkAndDine'", SliderLayout.class);
    target.drinkAndDineDescription = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDescription, "field 'drinkAndDineDescription'", WebView.class);
    target.drinkAndDineDataLayout = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDataLayout, "field 'drinkAndDineDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The retry view is looked up once and used twice: cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f09038a = view;
    // The debouncing listener ignores a second click that lands straight after the first, so
    // repeated taps do not queue several fragment replacements.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GymnasiumFragment target = this.target;
    // Because target is nulled on the first call, this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderDrinkAndDine = null;
    target.drinkAndDineDescription = null;
    target.drinkAndDineDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // Detaching the listener releases the anonymous class's hold on the old fragment instance.
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
