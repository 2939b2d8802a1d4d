/*
 * Looks up MainActivity's toolbar, drawer and content views by id, stores them in the activity's
 * fields and attaches click handlers, then undoes both in unbind. The two-argument constructor
 * does all the work. The one-argument form searches from the window's decor view. The five
 * clickable views are also kept in this object's own fields, so unbind can still detach their
 * listeners after the activity's references are cleared. unbind may run once. A second call
 * throws.
 */
package com.fentalin.jullundurclub.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.fentalin.jullundurclub.R;

/**
 * Binds MainActivity's toolbar and drawer views; icon_app, content_hamburger, notificationList,
 * iv_qrcode and logout call onViewClicked(View).
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * The five view fields keep the clickable views independently of the activity's fields.
   * iv_qrcode has no activity field at all, so this object is the only holder through which its
   * listener can be removed.
   */
  private View viewIconApp;

  private View viewContentHamburger;

  private View viewLogout;

  private View viewNotificationList;

  private View viewIvQrcode;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so every id below must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent from
    // source or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is found once and then cast separately, so the same instance can fill the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.icon_app, "field 'iconApp' and method 'onViewClicked'");
    target.iconApp = Utils.castView(view, R.id.icon_app, "field 'iconApp'", ImageView.class);
    viewIconApp = view;
    // Each handler passes the clicked view through, so the single onViewClicked(View) can tell the
    // five sources apart by id. The debouncing base suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_hamburger, "field 'contentHamburger' and method 'onViewClicked'");
    target.contentHamburger = Utils.castView(view, R.id.content_hamburger, "field 'contentHamburger'", ImageView.class);
    viewContentHamburger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'containerMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", ImageView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notLogout = Utils.findRequiredViewAsType(source, R.id.not_logout, "field 'notLogout'", LinearLayout.class);
    target.notificationCount = Utils.findRequiredViewAsType(source, R.id.notification_count, "field 'notificationCount'", TextView.class);
    target.calender = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calender'", ImageView.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.notificationList, "field 'notificationList' and method 'onViewClicked'");
    target.notificationList = Utils.castView(view, R.id.notificationList, "field 'notificationList'", RelativeLayout.class);
    viewNotificationList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click handler is wired here, so unbind has no activity field to clear for this view
    // but still detaches its listener.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onViewClicked'");
    viewIvQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind must follow a constructor call and must not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, another unbind still fails fast.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.iconApp = null;
    target.contentHamburger = null;
    target.drawerLayout = null;
    target.navigation = null;
    target.containerMain = null;
    target.logout = null;
    target.notLogout = null;
    target.notificationCount = null;
    target.calender = null;
    target.cart = null;
    target.notificationList = null;

    // Removing the listeners drops the anonymous handlers that reference the activity, so the
    // views no longer keep it reachable through them.
    viewIconApp.setOnClickListener(null);
    viewIconApp = null;
    viewContentHamburger.setOnClickListener(null);
    viewContentHamburger = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewNotificationList.setOnClickListener(null);
    viewNotificationList = null;
    viewIvQrcode.setOnClickListener(null);
    viewIvQrcode = null;
  }
}
