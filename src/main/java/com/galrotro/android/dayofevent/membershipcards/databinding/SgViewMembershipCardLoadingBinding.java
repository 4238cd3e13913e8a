/*
 * Wraps the membership card loading layout, whose views are inflated straight into a caller's
 * parent, and returns that parent as the root. inflate needs a non-null parent. bind only
 * null-checks its argument and stores it, looking up no child views.
 */
package com.galrotro.android.dayofevent.membershipcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.membershipcards.R;

/**
 * Binds the merge-style loading layout: its views live directly inside the caller's parent, so the
 * root is that parent.
 */
public final class SgViewMembershipCardLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SgViewMembershipCardLoadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewMembershipCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it at once. The returned view is ignored and
    // the parent itself becomes the root.
    inflater.inflate(R.layout.sg_view_membership_card_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewMembershipCardLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SgViewMembershipCardLoadingBinding(rootView);
  }
}
