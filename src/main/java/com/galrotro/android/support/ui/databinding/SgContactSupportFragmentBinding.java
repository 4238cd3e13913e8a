/*
 * Holds the root FrameLayout and five views of the sg_contact_support_fragment layout, each found
 * once by id. Both inflate overloads inflate the layout without attaching it, optionally add the
 * root to parent, and then call bind. bind looks up the ids in a fixed order and builds the
 * binding only when all five are found. The first missing id is turned into its resource name and
 * thrown in a NullPointerException, so a layout edit that drops or renames one of these ids fails
 * as soon as the view is bound.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.support.ui.R;

/**
 * Typed references to the views of the sg_contact_support_fragment layout.
 */
public final class SgContactSupportFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so a layout whose root is of another type
   * fails there with ClassCastException, once every lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  @NonNull
  public final FrameLayout layoutContactSupportFragmentContainer;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final TextView supportTitle;

  @NonNull
  public final View viewBackground;

  private SgContactSupportFragmentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layoutBottomSheet, @NonNull FrameLayout layoutContactSupportFragmentContainer, @NonNull CoordinatorLayout layoutCoordinator, @NonNull TextView supportTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutContactSupportFragmentContainer = layoutContactSupportFragmentContainer;
    this.layoutCoordinator = layoutCoordinator;
    this.supportTitle = supportTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgContactSupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgContactSupportFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the root afterwards means bind always gets the layout's own root;
    // inflating with true would return parent instead. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.sg_contact_support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgContactSupportFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the missing view's id, which
    // the code after the block reports. For example, a missing support_title leaves id at
    // R.id.support_title.
    missingId: {
      id = R.id.layout_bottom_sheet;
      ConstraintLayout layoutBottomSheet = rootView.findViewById(id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.layout_contact_support_fragment_container;
      FrameLayout layoutContactSupportFragmentContainer = rootView.findViewById(id);
      if (layoutContactSupportFragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = rootView.findViewById(id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.support_title;
      TextView supportTitle = rootView.findViewById(id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      return new SgContactSupportFragmentBinding((FrameLayout) rootView, layoutBottomSheet, layoutContactSupportFragmentContainer, layoutCoordinator, supportTitle, viewBackground);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
