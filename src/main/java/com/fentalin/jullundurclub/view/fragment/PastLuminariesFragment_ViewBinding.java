/*
 * Connects the fragment's fields to views in an inflated layout and wires the retry button, and
 * unbind undoes both. The constructor looks up each field by id; a missing view or a view of the
 * wrong type raises an error that names the field. The retry button gets a debouncing listener
 * that calls onViewClicked. unbind may run once per binding, because it clears target before
 * releasing anything.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class PastLuminariesFragment_ViewBinding implements Unbinder {
    private PastLuminariesFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View retryBtnView;

    public PastLuminariesFragment_ViewBinding(final PastLuminariesFragment target, View source) {
        this.target = target;

        target.founderMembersDiscription = Utils.findRequiredViewAsType(source, R.id.founderMembersDiscription, "field 'founderMembersDiscription'", WebView.class);
        target.recyclerViewFounderMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewFounderMembers, "field 'recyclerViewFounderMembers'", RecyclerView.class);
        target.founderMembersDataLayout = Utils.findRequiredViewAsType(source, R.id.founderMembersDataLayout, "field 'founderMembersDataLayout'", RelativeLayout.class);
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
        target.tagPastLuminaries = Utils.findRequiredViewAsType(source, R.id.tag_affilations, "field 'tagPastLuminaries'", TextView.class);
        target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
        View view;
        // The button is found as a plain View and cast separately, because the same view also
        // receives the click listener below.
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
        retryBtnView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap on retry runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PastLuminariesFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.founderMembersDiscription = null;
        target.recyclerViewFounderMembers = null;
        target.founderMembersDataLayout = null;
        target.noIntenetConnectedLayout = null;
        target.tagPastLuminaries = null;
        target.noInternetImage = null;
        target.noDataText = null;
        target.retryBtn = null;

        // Removing the listener drops the button's reference to the fragment through target.
        retryBtnView.setOnClickListener(null);
        retryBtnView = null;
    }
}
