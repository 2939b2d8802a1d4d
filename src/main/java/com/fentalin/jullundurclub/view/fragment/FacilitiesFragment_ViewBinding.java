/*
 * Binds and releases FacilitiesFragment's two views. The constructor looks each one up by id in
 * the inflated layout and writes it into the fragment's field, and unbind sets both back to null.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class FacilitiesFragment_ViewBinding implements Unbinder {
  private FacilitiesFragment target;

  public FacilitiesFragment_ViewBinding(FacilitiesFragment target, View source) {
    this.target = target;

    target.recyclerViewRecreations = Utils.findRequiredViewAsType(source, R.id.recyclerViewRecreations, "field 'recyclerViewRecreations'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    FacilitiesFragment target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRecreations = null;
    target.titleTV = null;
  }
}
