/*
 * Binds sg_seat_bar_inner_initial_state, a ConstraintLayout root with an icon and a text view.
 * inflate creates the root detached, adds it to parent only when asked and passes it to bind. bind
 * fetches both children in order and stops at the first absent id with a NullPointerException.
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

public final class SgSeatBarInnerInitialStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView seatBarIcon;

  /**
   * The same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout seatBarInnerConstraints;

  @NonNull
  public final TextView seatBarText;

  private SgSeatBarInnerInitialStateBinding(@NonNull ConstraintLayout rootView,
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
  public static SgSeatBarInnerInitialStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgSeatBarInnerInitialStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here. The explicit addView below is the sole
    // attach step and requires a non-null parent.
    View root = inflater.inflate(R.layout.sg_seat_bar_inner_initial_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgSeatBarInnerInitialStateBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the block exits with id left at that lookup, and the code after the block
    // turns it into a resource name for the message.
    missingId: {
      id = R.id.seat_bar_icon;
      ImageView seatBarIcon = rootView.findViewById(id);
      if (seatBarIcon == null) {
        break missingId;
      }

      ConstraintLayout seatBarInnerConstraints = (ConstraintLayout) rootView;

      id = R.id.seat_bar_text;
      TextView seatBarText = rootView.findViewById(id);
      if (seatBarText == null) {
        break missingId;
      }

      return new SgSeatBarInnerInitialStateBinding((ConstraintLayout) rootView, seatBarIcon,
          seatBarInnerConstraints, seatBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
