/*
 * Binds seven view fields of MemberProfileFragment from its inflated layout and clears them again.
 * The constructor looks up each view by id and type and throws if one is missing or of the wrong
 * type. unbind nulls the same fields and drops the target, so a second call throws.
 * recyclerViewMenuTwo is not covered here; the fragment finds it by hand.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberProfileFragment_ViewBinding implements Unbinder {
  private MemberProfileFragment target;

  public MemberProfileFragment_ViewBinding(MemberProfileFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the lookup fails.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.profileImageLayout = Utils.findRequiredViewAsType(source, R.id.profileImageLayout, "field 'profileImageLayout'", RelativeLayout.class);
    target.categoryTV = Utils.findRequiredViewAsType(source, R.id.categoryTV, "field 'categoryTV'", TextView.class);
    target.memberIdTV = Utils.findRequiredViewAsType(source, R.id.memberIdTV, "field 'memberIdTV'", TextView.class);
    target.balanceTV = Utils.findRequiredViewAsType(source, R.id.balanceTV, "field 'balanceTV'", TextView.class);
    target.recyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recyclerViewMenu, "field 'recyclerViewMenu'", RecyclerView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind fails the check above.
    this.target = null;

    target.profileImage = null;
    target.profileImageLayout = null;
    target.categoryTV = null;
    target.memberIdTV = null;
    target.balanceTV = null;
    target.recyclerViewMenu = null;
    target.nameTV = null;
  }
}
