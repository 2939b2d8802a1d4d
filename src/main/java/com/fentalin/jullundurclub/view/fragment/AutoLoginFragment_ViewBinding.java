/*
 * Connects AutoLoginFragment's annotated fields to the views in its inflated layout and sends
 * verify-button clicks to the fragment's onClick. The instance ButterKnife.bind returns in
 * onCreateView is the Unbinder the fragment keeps, and its unbind clears these fields and the
 * click listener. Unbinding twice throws.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.fentalin.jullundurclub.R;

public class AutoLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes any later unbind call throw.
     */
    private AutoLoginFragment target;

    /**
     * Kept separately so unbind can remove the click listener after the fragment's field has been
     * cleared.
     */
    private View btnVerifyMobileView;

    public AutoLoginFragment_ViewBinding(final AutoLoginFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id or the view has another type, and the quoted
        // description appears in that error message.
        target.logoimage = Utils.findRequiredViewAsType(source, R.id.logoimage, "field 'logoimage'", ImageView.class);
        target.tvLoginReg = Utils.findRequiredViewAsType(source, R.id.tv_login_reg, "field 'tvLoginReg'", AppCompatTextView.class);
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        target.edtMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mobileNo, "field 'edtMobileNo'", AppCompatEditText.class);
        target.relativePhoneNumber = Utils.findRequiredViewAsType(source, R.id.relativePhoneNumber, "field 'relativePhoneNumber'", RelativeLayout.class);
        // Found and cast as two steps because this one view is both a bound field and the click
        // source.
        view = Utils.findRequiredView(source, R.id.btn_verifyMobile, "field 'btnVerifyMobile' and method 'onClick'");
        target.btnVerifyMobile = Utils.castView(view, R.id.btn_verifyMobile, "field 'btnVerifyMobile'", AppCompatButton.class);
        btnVerifyMobileView = view;
        // The debouncing listener drops a click that arrives right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.memIdET = Utils.findRequiredViewAsType(source, R.id.memIdET, "field 'memIdET'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        AutoLoginFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoimage = null;
        target.tvLoginReg = null;
        target.ccp = null;
        target.edtMobileNo = null;
        target.relativePhoneNumber = null;
        target.btnVerifyMobile = null;
        target.memIdET = null;

        // Removing the listener stops the button from calling into the fragment after the bindings
        // are gone.
        btnVerifyMobileView.setOnClickListener(null);
        btnVerifyMobileView = null;
    }
}
