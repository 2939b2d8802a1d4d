/*
 * Connects BanquetsDescriptionFragment's four annotated fields to views in its inflated layout.
 * unbind sets them back to null; no listeners are attached, so nothing else needs releasing.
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

public class BanquetsDescriptionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, so a second unbind throws.
     */
    private BanquetsDescriptionFragment target;

    public BanquetsDescriptionFragment_ViewBinding(BanquetsDescriptionFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has another view type.
        target.banquetsName = Utils.findRequiredViewAsType(source, R.id.banquets_name, "field 'banquetsName'", TextView.class);
        target.sliderBanquetsDescription = Utils.findRequiredViewAsType(source, R.id.slider_banquets_description, "field 'sliderBanquetsDescription'", SliderLayout.class);
        target.banquetsDescription = Utils.findRequiredViewAsType(source, R.id.banquets_description, "field 'banquetsDescription'", WebView.class);
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BanquetsDescriptionFragment target = this.target;
        // A second unbind fails here because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banquetsName = null;
        target.sliderBanquetsDescription = null;
        target.banquetsDescription = null;
        target.noIntenetConnectedLayout = null;
    }
}
