/*
 * Connects the two views of an About Club tile to its holder: the constructor finds the image and
 * heading views by id in the row view and stores them in the holder's fields, and unbind clears
 * them again.
 */
package com.fentalin.jullundurclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class AboutClubAdapter$FacilitiesViewHolder_ViewBinding implements Unbinder {
  private AboutClubAdapter.FacilitiesViewHolder target;

  public AboutClubAdapter$FacilitiesViewHolder_ViewBinding(AboutClubAdapter.FacilitiesViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.facilityName = Utils.findRequiredViewAsType(source, R.id.about_club_heading, "field 'facilityName'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutClubAdapter.FacilitiesViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.facilityName = null;
  }
}
