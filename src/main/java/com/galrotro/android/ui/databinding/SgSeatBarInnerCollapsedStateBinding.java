/*
 * Binds sg_seat_bar_inner_collapsed_state, a ConstraintLayout root holding an icon and a text
 * view. Both inflate overloads create the root detached, attach it only on request and hand it to
 * bind. bind looks up the two children in order and throws a NullPointerException naming the first
 * absent id.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

public final class SgSeatBarInnerCollapsedStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView seatBarIcon;

  /**
   * Holds the same object as the root; bind casts it rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout seatBarInnerConstraints;

  @NonNull
  public final TextView seatBarText;

  private SgSeatBarInnerCollapsedStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView seatBarIcon, @NonNull ConstraintLayout seatBarInnerConstraints,
      @NonNull TextView seatBarText) {
    this.rootView = rootView;
    this.seatBarIcon = seatBarIcon;
    this.seatBarInnerConstraints = seatBarInnerConstraints;
    this.seatBarText = seatBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSeatBarInnerCollapsedStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgSeatBarInnerCollapsedStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build the root's layout params, while the
    // addView below does the attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sg_seat_bar_inner_collapsed_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgSeatBarInnerCollapsedStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seat_bar_icon;
      ImageView seatBarIcon = rootView.findViewById(id);
      if (seatBarIcon == null) {
        break missingId;
      }

      // The cast follows the icon lookup, so a root that lacks the icon reports the missing id
      // before any ClassCastException.
      ConstraintLayout seatBarInnerConstraints = (ConstraintLayout) rootView;

      id = R.id.seat_bar_text;
      TextView seatBarText = rootView.findViewById(id);
      if (seatBarText == null) {
        break missingId;
      }

      return new SgSeatBarInnerCollapsedStateBinding((ConstraintLayout) rootView, seatBarIcon,
          seatBarInnerConstraints, seatBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
