/*
 * Wraps the inflated phone-verification fragment layout and exposes its app bar and multi-state
 * view as typed fields that are checked once, at bind time. Both inflate methods end in bind,
 * which looks up each required id under the root and throws on the first one that is absent. The
 * coordinator field is the root itself rather than a child that was looked up.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.phoneverification.R;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.msv2.MultiStateViewV2;

public final class SgFragmentPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BrandAppBarLayout appBarLayout;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child, so the layout's top element must be a CoordinatorLayout or the cast fails.
   */
  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final MultiStateViewV2 msv;

  private SgFragmentPhoneVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BrandAppBarLayout appBarLayout, @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull MultiStateViewV2 msv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutCoordinator = layoutCoordinator;
    this.msv = msv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgFragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgFragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false defers attaching
    // to the addView below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sg_fragment_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgFragmentPhoneVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      BrandAppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      id = R.id.msv;
      MultiStateViewV2 msv = rootView.findViewById(id);
      if (msv == null) {
        break missingId;
      }

      return new SgFragmentPhoneVerificationBinding((CoordinatorLayout) rootView, appBarLayout,
          layoutCoordinator, msv);
    }
    // Turns the numeric id of the first absent view into its resource name, so a layout without
    // msv reports the full name of R.id.msv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
