/*
 * Assigns SportsDescriptionFragment's five bound fields from views in the inflated layout, looked
 * up by id. The lookup fails if a view is missing or has the wrong type. No click listeners are
 * attached, so unbind only drops these references.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.jullundurclub.R;

public class SportsDescriptionFragment_ViewBinding implements Unbinder {
  private SportsDescriptionFragment target;

  public SportsDescriptionFragment_ViewBinding(SportsDescriptionFragment target, View source) {
    this.target = target;

    target.sportsName = Utils.findRequiredViewAsType(source, R.id.sports_name, "field 'sportsName'", TextView.class);
    target.sliderSportsDescription = Utils.findRequiredViewAsType(source, R.id.slider_sports_description, "field 'sliderSportsDescription'", SliderLayout.class);
    target.sportsDescription = Utils.findRequiredViewAsType(source, R.id.sports_description, "field 'sportsDescription'", WebView.class);
    target.sportsDes = Utils.findRequiredViewAsType(source, R.id.sports_des, "field 'sportsDes'", TextView.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportsDescriptionFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws IllegalStateException
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportsName = null;
    target.sliderSportsDescription = null;
    target.sportsDescription = null;
    target.sportsDes = null;
    target.noIntenetConnectedLayout = null;
  }
}
