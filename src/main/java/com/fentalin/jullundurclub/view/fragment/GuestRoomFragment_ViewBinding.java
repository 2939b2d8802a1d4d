/*
 * Binds the views of an inflated guest-room layout to the fields of a GuestRoomFragment and routes
 * clicks on the retry button to its onViewClicked method. The constructor does all the binding at
 * once. Each findRequiredViewAsType call looks up a view by id and casts it to the expected type,
 * and ButterKnife fails at once if a required view is missing. unbind reverses the work: it nulls
 * every bound field and detaches the click listener. It may run only once after construction.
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

public class GuestRoomFragment_ViewBinding implements Unbinder {
  private GuestRoomFragment target;

  /**
   * Keeps the retry button itself so unbind can remove the listener attached here, even after the
   * target's field has been nulled.
   */
  private View view7f09038a;

  public GuestRoomFragment_ViewBinding(final GuestRoomFragment target, View source) {
    this.target = target;

    View view;
    target.sliderDrinkAndDine = Utils.findRequiredViewAsType(source, R.id.slider_drink_and_dine, "field 'sliderDrinkAndDine'", SliderLayout.class);
    target.drinkAndDineDescription = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDescription, "field 'drinkAndDineDescription'", WebView.class);
    target.drinkAndDineDataLayout = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDataLayout, "field 'drinkAndDineDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // Found and then cast in two steps, because the same view is needed both for the field and for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f09038a = view;
    // ButterKnife's debouncing listener drops a rapid second click, so one tap cannot start two
    // retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuestRoomFragment target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderDrinkAndDine = null;
    target.drinkAndDineDescription = null;
    target.drinkAndDineDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // Removing the listener drops the anonymous class's reference to the old fragment, which the
    // button would otherwise keep.
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
