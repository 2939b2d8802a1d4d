/*
 * Finds ManagementFragment's description WebView, member RecyclerView, data and no-connection
 * layouts, header text, no-internet image, no-data text and retry button in the inflated view,
 * assigns them to its fields, and makes retry clicks call onViewClicked. The fragment creates this
 * binding through ButterKnife.bind in onCreateView, and its onDestroyView calls unbind, which
 * clears the same fields and detaches the listener.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class ManagementFragment_ViewBinding implements Unbinder {
  private ManagementFragment target;

  /**
   * Holds the retry button so its listener can be removed in unbind even though target.retryBtn is
   * set to null first.
   */
  private View view7f09038a;

  @UiThread
  public ManagementFragment_ViewBinding(final ManagementFragment target, View source) {
    this.target = target;

    View view;
    target.boardManagementDescription = Utils.findRequiredViewAsType(source, R.id.boardManagementDescription, "field 'boardManagementDescription'", WebView.class);
    target.recyclerViewBoardManagement = Utils.findRequiredViewAsType(source, R.id.recyclerViewBoardManagement, "field 'recyclerViewBoardManagement'", RecyclerView.class);
    target.boardandManageDataLayout = Utils.findRequiredViewAsType(source, R.id.boardandManageDataLayout, "field 'boardandManageDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.headerCoverImage = Utils.findRequiredViewAsType(source, R.id.header_cover_image, "field 'headerCoverImage'", TextView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // findRequiredView followed by castView keeps the untyped view for the listener and the Button
    // for the field; each call throws if the id is absent or the type differs.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementFragment target = this.target;
    // A null target means unbind already ran; because the target is cleared before the fields, a
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardManagementDescription = null;
    target.recyclerViewBoardManagement = null;
    target.boardandManageDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.headerCoverImage = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // Removing the listener stops a later click on the detached button from reaching the released
    // fragment.
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
