/*
 * Links a ProfileMenuAdapter row holder to its image view: the constructor finds the view in the
 * row layout and stores it on the holder, and unbind later clears both references.
 */
package com.fentalin.jullundurclub.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class ProfileMenuAdapter$ProfileMenuViewHolder_ViewBinding implements Unbinder {
  private ProfileMenuAdapter.ProfileMenuViewHolder target;

  @UiThread
  public ProfileMenuAdapter$ProfileMenuViewHolder_ViewBinding(
      ProfileMenuAdapter.ProfileMenuViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileMenuAdapter.ProfileMenuViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
