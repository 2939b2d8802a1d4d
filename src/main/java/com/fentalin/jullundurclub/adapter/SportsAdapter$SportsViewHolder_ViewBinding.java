/*
 * Links a SportsAdapter row holder to its name text view: the constructor finds the view in the
 * row and stores it, and unbind clears the holder field.
 */
package com.fentalin.jullundurclub.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class SportsAdapter$SportsViewHolder_ViewBinding implements Unbinder {
  private SportsAdapter.SportsViewHolder target;

  @UiThread
  public SportsAdapter$SportsViewHolder_ViewBinding(SportsAdapter.SportsViewHolder target,
      View source) {
    this.target = target;

    target.sportsName = Utils.findRequiredViewAsType(source, R.id.sportsName, "field 'sportsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsAdapter.SportsViewHolder target = this.target;
    // Once target has been cleared, any further unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportsName = null;
  }
}
