/*
 * Connects ContactUsFragment's eight bound TextView fields to views in its inflated layout by id,
 * and clears them again on unbind. ButterKnife.bind in the fragment returns an instance of this
 * class as its Unbinder.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, and names the field in the
    // message. tagContactUs is bound to the id tag_affilations.
    target.tagContactUs = Utils.findRequiredViewAsType(source, R.id.tag_affilations, "field 'tagContactUs'", TextView.class);
    target.clubAddress = Utils.findRequiredViewAsType(source, R.id.clubAddress, "field 'clubAddress'", TextView.class);
    target.clubPhoneNumber = Utils.findRequiredViewAsType(source, R.id.clubPhoneNumber, "field 'clubPhoneNumber'", TextView.class);
    target.clubEmailAddress = Utils.findRequiredViewAsType(source, R.id.clubEmailAddress, "field 'clubEmailAddress'", TextView.class);
    target.tagContactPersons = Utils.findRequiredViewAsType(source, R.id.tagContactPersons, "field 'tagContactPersons'", TextView.class);
    target.firstPerson = Utils.findRequiredViewAsType(source, R.id.firstPerson, "field 'firstPerson'", TextView.class);
    target.secondPerson = Utils.findRequiredViewAsType(source, R.id.secondPerson, "field 'secondPerson'", TextView.class);
    target.thirdPerson = Utils.findRequiredViewAsType(source, R.id.thirdPerson, "field 'thirdPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind throws. Clearing target before the fields makes any repeat call trip this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding on to it.
    target.tagContactUs = null;
    target.clubAddress = null;
    target.clubPhoneNumber = null;
    target.clubEmailAddress = null;
    target.tagContactPersons = null;
    target.firstPerson = null;
    target.secondPerson = null;
    target.thirdPerson = null;
  }
}
