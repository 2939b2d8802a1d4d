/*
 * Wires GalleryFragment's six views and its retry click. The constructor finds each view by id,
 * stores it in the fragment's field and routes retry clicks to onViewClicked. unbind undoes all of
 * it, and it may run only once.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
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

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  private View retryBtnView;

  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewGallery = Utils.findRequiredViewAsType(source, R.id.recyclerViewGallery, "field 'recyclerViewGallery'", RecyclerView.class);
    target.galleryDataLayout = Utils.findRequiredViewAsType(source, R.id.galleryDataLayout, "field 'galleryDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The retry view is fetched untyped first, so the same View both fills the Button field and
    // takes the click listener.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    // Kept so unbind can detach the listener after the fragment's field is nulled.
    retryBtnView = view;
    // The debouncing listener filters out rapid repeat clicks, so one quick double tap does not
    // queue two fragment replacements.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGallery = null;
    target.galleryDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // Removing the listener stops a late click from calling onViewClicked on a fragment whose
    // views are gone.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
