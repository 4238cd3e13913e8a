/*
 * Inflates sg_seat_bar_initial_state directly into a caller-supplied parent and wraps that parent.
 * It finds the single seat_bar_background CardView beneath it, and bind throws when that view is
 * absent.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

public final class SgSeatBarInitialStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView seatBarBackground;

  private SgSeatBarInitialStateBinding(@NonNull View rootView,
      @NonNull CardView seatBarBackground) {
    this.rootView = rootView;
    this.seatBarBackground = seatBarBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSeatBarInitialStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout's views are added to parent and parent then serves as the root;
    // no detached form is offered.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_seat_bar_initial_state, parent);
    // Binds parent rather than a new view, so getRoot returns the caller's parent and the lookup
    // searches all of its children.
    return bind(parent);
  }

  @NonNull
  public static SgSeatBarInitialStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seat_bar_background;
      CardView seatBarBackground = rootView.findViewById(id);
      if (seatBarBackground == null) {
        break missingId;
      }

      return new SgSeatBarInitialStateBinding(rootView, seatBarBackground);
    }
    // Reached only through the break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
