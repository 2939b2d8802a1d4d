/*
 * Connects the nine view fields of a club list row holder to views in its inflated row, and clears
 * them again. The constructor finds each view by id and casts it to the field's type, failing with
 * the field name in the message when an id is absent. unbind drops the holder reference first,
 * then nulls every field, so a second call throws.
 */
package com.fentalin.jullundurclub.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class ClubListAdapter$ClubListViewHolder_ViewBinding implements Unbinder {
  private ClubListAdapter.ClubListViewHolder target;

  @UiThread
  public ClubListAdapter$ClubListViewHolder_ViewBinding(
      ClubListAdapter.ClubListViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order; the first missing id throws and leaves every later field unset.
    target.clubName = Utils.findRequiredViewAsType(source, R.id.clubName, "field 'clubName'", TextView.class);
    target.billdtaeLay = Utils.findRequiredViewAsType(source, R.id.billdtae_lay, "field 'billdtaeLay'", LinearLayout.class);
    target.clubAddressTV = Utils.findRequiredViewAsType(source, R.id.clubAddressTV, "field 'clubAddressTV'", TextView.class);
    target.billnumText = Utils.findRequiredViewAsType(source, R.id.billnum_text, "field 'billnumText'", TextView.class);
    target.clubEmailTV = Utils.findRequiredViewAsType(source, R.id.clubEmailTV, "field 'clubEmailTV'", TextView.class);
    target.clubContactPerson = Utils.findRequiredViewAsType(source, R.id.clubContactPerson, "field 'clubContactPerson'", TextView.class);
    target.CompanyNameText = Utils.findRequiredViewAsType(source, R.id.CompanyName_text, "field 'CompanyNameText'", TextView.class);
    target.clubMobileNoTV = Utils.findRequiredViewAsType(source, R.id.clubMobileNoTV, "field 'clubMobileNoTV'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClubListAdapter.ClubListViewHolder target = this.target;
    // A null target means unbind already ran; throwing flags the double call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder outlive its views without keeping them referenced.
    target.clubName = null;
    target.billdtaeLay = null;
    target.clubAddressTV = null;
    target.billnumText = null;
    target.clubEmailTV = null;
    target.clubContactPerson = null;
    target.CompanyNameText = null;
    target.clubMobileNoTV = null;
    target.layout2 = null;
  }
}
