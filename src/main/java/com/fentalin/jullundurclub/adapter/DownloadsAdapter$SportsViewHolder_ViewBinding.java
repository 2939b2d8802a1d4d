/*
 * Connects the downloads row holder's one text view to its inflated row, and clears it again. The
 * constructor finds the view by id and casts it to TextView, and unbind drops both the field and
 * this binding's hold on the holder.
 */
package com.fentalin.jullundurclub.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class DownloadsAdapter$SportsViewHolder_ViewBinding implements Unbinder {
  private DownloadsAdapter.SportsViewHolder target;

  @UiThread
  public DownloadsAdapter$SportsViewHolder_ViewBinding(DownloadsAdapter.SportsViewHolder target,
      View source) {
    this.target = target;

    target.sportsName = Utils.findRequiredViewAsType(source, R.id.sportsName, "field 'sportsName'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadsAdapter.SportsViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportsName = null;
  }
}
