/*
 * Wires MemberLoginFragment to its inflated layout. The constructor finds each id in the given
 * root view, casts it to the field's type, assigns it, and connects three views to onViewClicked
 * through debouncing click listeners. unbind clears those fields and listeners and may succeed
 * only once per binding.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fentalin.jullundurclub.R;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

public class MemberLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  private MemberLoginFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View forgotPasswordLoginView;

  private View loginBtnView;

  private View loginUsingOtpView;

  @UiThread
  public MemberLoginFragment_ViewBinding(final MemberLoginFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception raised when the id is missing or the
    // view has a different type.
    target.usernameLogin = Utils.findRequiredViewAsType(source, R.id.username_login, "field 'usernameLogin'", EditText.class);
    target.phoneLogin = Utils.findRequiredViewAsType(source, R.id.phone_login, "field 'phoneLogin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_password_login, "field 'forgotPasswordLogin' and method 'onViewClicked'");
    target.forgotPasswordLogin = Utils.castView(view, R.id.forgot_password_login, "field 'forgotPasswordLogin'", TextView.class);
    forgotPasswordLoginView = view;
    // The debouncing listener ignores a click that arrives right after one already handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.memberLogin = Utils.findRequiredViewAsType(source, R.id.member_login, "field 'memberLogin'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.passwordLogin = Utils.findRequiredViewAsType(source, R.id.password_login, "field 'passwordLogin'", ShowHidePasswordEditText.class);
    target.memIdLayout = Utils.findRequiredViewAsType(source, R.id.memIdLayout, "field 'memIdLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", TextInputLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", TextInputLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.mlLoginLayout = Utils.findRequiredViewAsType(source, R.id.mlLoginLayout, "field 'mlLoginLayout'", LinearLayout.class);
    // loginUsingOtp has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.loginUsingOtp, "method 'onViewClicked'");
    loginUsingOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLoginFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameLogin = null;
    target.phoneLogin = null;
    target.forgotPasswordLogin = null;
    target.loginBtn = null;
    target.memberLogin = null;
    target.mainLayout = null;
    target.passwordLogin = null;
    target.memIdLayout = null;
    target.passwordLayout = null;
    target.phoneLayout = null;
    target.logo = null;
    target.mlLoginLayout = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // click handlers.
    forgotPasswordLoginView.setOnClickListener(null);
    forgotPasswordLoginView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginUsingOtpView.setOnClickListener(null);
    loginUsingOtpView = null;
  }
}
