/*
 * Inflates the sg_seat_bar_collapsed_state layout and binds its ConstraintLayout root together
 * with a CardView background. The root itself serves as the seatBar field, so seatBar and
 * getRoot() return the same object. Only seat_bar_background is looked up by ID.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

public final class SgSeatBarCollapsedStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout seatBar;

  @NonNull
  public final CardView seatBarBackground;

  private SgSeatBarCollapsedStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout seatBar, @NonNull CardView seatBarBackground) {
    this.rootView = rootView;
    this.seatBar = seatBar;
    this.seatBarBackground = seatBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSeatBarCollapsedStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgSeatBarCollapsedStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // attaching it.
    View root = inflater.inflate(R.layout.sg_seat_bar_collapsed_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgSeatBarCollapsedStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // seatBar is the root cast to ConstraintLayout rather than a lookup, so it can never be
      // missing; a root of another type throws ClassCastException here.
      ConstraintLayout seatBar = (ConstraintLayout) rootView;

      id = R.id.seat_bar_background;
      CardView seatBarBackground = rootView.findViewById(id);
      if (seatBarBackground == null) {
        break missingId;
      }

      return new SgSeatBarCollapsedStateBinding((ConstraintLayout) rootView, seatBar, seatBarBackground);
    }
    // Only a missing seat_bar_background can lead here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
