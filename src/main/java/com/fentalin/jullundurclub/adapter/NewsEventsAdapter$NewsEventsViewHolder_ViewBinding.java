/*
 * Connects the six view fields of a news-and-events row holder to views looked up by id under the
 * row's root view, and clears them again on unbind. The constructor must find every id with the
 * expected type or it fails with an exception, so the row layout must contain all six. After
 * unbind, the holder's fields are null.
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

public class NewsEventsAdapter$NewsEventsViewHolder_ViewBinding implements Unbinder {
  private NewsEventsAdapter.NewsEventsViewHolder target;

  /**
   * Each lookup searches only beneath source, which is the inflated row passed to the holder, and
   * the string names the field in the error raised when a view is absent.
   */
  @UiThread
  public NewsEventsAdapter$NewsEventsViewHolder_ViewBinding(NewsEventsAdapter.NewsEventsViewHolder target,
      View source) {
    this.target = target;

    target.imageChamp = Utils.findRequiredViewAsType(source, R.id.image_champ, "field 'imageChamp'", ImageView.class);
    target.layImage = Utils.findRequiredViewAsType(source, R.id.layImage, "field 'layImage'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The divider stays a plain View, so it is not cast to any widget type.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsEventsAdapter.NewsEventsViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound at most
    // once.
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
