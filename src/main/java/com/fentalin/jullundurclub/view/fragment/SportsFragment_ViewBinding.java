/*
 * Assigns each of SportsFragment's view fields the view with the matching id in the inflated
 * layout, and wires the retry button's clicks to onViewClicked. findRequiredView and
 * findRequiredViewAsType throw if an id is missing or the view has another type, so layout and
 * fields must agree. unbind reverses this: it sets the fields back to null and detaches the click
 * listener. It may run only once per binding.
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

public class SportsFragment_ViewBinding implements Unbinder {
  private SportsFragment target;

  /**
   * Keeps the retry button so that unbind can remove its click listener after the target field is
   * cleared.
   */
  private View view7f09038a;

  public SportsFragment_ViewBinding(final SportsFragment target, View source) {
    this.target = target;

    View view;
    target.sliderSports = Utils.findRequiredViewAsType(source, R.id.slider_sports, "field 'sliderSports'", SliderLayout.class);
    target.recyclerViewSports = Utils.findRequiredViewAsType(source, R.id.recyclerViewSports, "field 'recyclerViewSports'", RecyclerView.class);
    target.sportsDataLayout = Utils.findRequiredViewAsType(source, R.id.sportsDataLayout, "field 'sportsDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f09038a = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's frame is
    // over, so a quick double tap runs retry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SportsFragment target = this.target;
    // Calling unbind a second time throws. onDestroyView calls it once for each bind made in
    // onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderSports = null;
    target.recyclerViewSports = null;
    target.sportsDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
