/*
 * Binds the dropdown row layout's inner constraint container, text and toggle image to typed
 * fields. inflate attaches the layout to the supplied parent and then binds against that parent,
 * so the parent is both the search root and what getRoot returns; bind alone may be given any view
 * whose subtree already holds these three IDs.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.ForegroundConstraintLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for the layout {@code sg_view_galrotro_listing_dropdown_row}
 */
@SuppressWarnings("all")
public final class SgViewGalrotroListingDropdownRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ForegroundConstraintLayout innerConstraint;

  @NonNull
  public final GalroTroTextView text;

  @NonNull
  public final ImageView toggle;

  private SgViewGalrotroListingDropdownRowBinding(@NonNull View rootView,
      @NonNull ForegroundConstraintLayout innerConstraint, @NonNull GalroTroTextView text,
      @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.innerConstraint = innerConstraint;
    this.text = text;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewGalrotroListingDropdownRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runs before inflation because the @NonNull annotation itself is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_view_galrotro_listing_dropdown_row, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewGalrotroListingDropdownRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id tracks the current one, so only one missing ID is
    // reported: with inner_constraint absent, the exception names it even if text and toggle are
    // missing too.
    missingId: {
      id = R.id.inner_constraint;
      ForegroundConstraintLayout innerConstraint = rootView.findViewById(id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.text;
      GalroTroTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      return new SgViewGalrotroListingDropdownRowBinding((View) rootView, innerConstraint, text,
          toggle);
    }
    // getResourceName turns the numeric ID into a package:id/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
