/*
 * Binds the six view fields of a notice board row holder to views found by id in the row, and
 * releases them on unbind. Each id must exist under the source view with the expected class,
 * otherwise construction fails with an exception. unbind may run once; it then nulls the stored
 * target and every bound field.
 */
package com.fentalin.jullundurclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class NoticeBoardAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeBoardAdapter.NoticeViewHolder target;

  /**
   * Lookups are limited to the subtree of source, and each string names its field in the error
   * message when the view cannot be found.
   */
  @UiThread
  public NoticeBoardAdapter$NoticeViewHolder_ViewBinding(NoticeBoardAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    target.imageChamp = Utils.findRequiredViewAsType(source, R.id.image_champ, "field 'imageChamp'", ImageView.class);
    target.layImage = Utils.findRequiredViewAsType(source, R.id.layImage, "field 'layImage'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // Bound as a plain View, so no widget cast is checked for the divider.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeBoardAdapter.NoticeViewHolder target = this.target;
    // Clearing target first makes any later unbind throw here instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageChamp = null;
    target.layImage = null;
    target.name = null;
    target.description = null;
    target.viewDivider = null;
    target.linearLayout = null;
  }
}
