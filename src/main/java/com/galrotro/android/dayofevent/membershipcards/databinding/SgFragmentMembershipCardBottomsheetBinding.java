/*
 * Inflates the membership-card bottom-sheet layout and exposes its FrameLayout root together with
 * the FragmentContainerView that hosts a fragment. inflate passes the parent only for layout
 * params, adds the view itself when asked, and then hands the root to bind. bind requires the
 * container view and reports it by resource name if it is absent.
 */
package com.galrotro.android.dayofevent.membershipcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.membershipcards.R;

public final class SgFragmentMembershipCardBottomsheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView membershipCardFragmentContainer;

  private SgFragmentMembershipCardBottomsheetBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView membershipCardFragmentContainer) {
    this.rootView = rootView;
    this.membershipCardFragmentContainer = membershipCardFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgFragmentMembershipCardBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the root's
    // layout_ attributes take effect only once it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgFragmentMembershipCardBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_fragment_membership_card_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgFragmentMembershipCardBottomsheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.membership_card_fragment_container;
      FragmentContainerView membershipCardFragmentContainer = rootView.findViewById(id);
      if (membershipCardFragmentContainer == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout; for any other view type the cast
      // fails with a ClassCastException.
      return new SgFragmentMembershipCardBottomsheetBinding((FrameLayout) rootView, membershipCardFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
