/*
 * Connects the facilities row holder's text view and background layout to views in its inflated
 * row, and clears them again. Each lookup fails with the field name if its id is missing or the
 * view has another type, and unbind nulls both fields after dropping the holder.
 */
package com.fentalin.jullundurclub.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class FacilitiesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FacilitiesAdapter.MyViewHolder target;

  @UiThread
  public FacilitiesAdapter$MyViewHolder_ViewBinding(FacilitiesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.recreationItemText = Utils.findRequiredViewAsType(source, R.id.recreation_item_text, "field 'recreationItemText'", TextView.class);
    target.recreationItemBg = Utils.findRequiredViewAsType(source, R.id.recreation_item_bg, "field 'recreationItemBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FacilitiesAdapter.MyViewHolder target = this.target;
    // Throws on a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recreationItemText = null;
    target.recreationItemBg = null;
  }
}
