/*
 * Maps a success bottom sheet, rooted at a ConstraintLayout, to typed fields for a continue
 * button, an image, a title and two subtitle lines. inflate creates the tree and delegates to
 * bind, which takes the root by cast and finds the other five views by ID, in the order
 * continue_button, image, subtitle_line_1, subtitle_line_2, title. The first missing ID is named
 * in a NullPointerException, and no partial binding is returned.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View holder for R.layout.sg_ticket_sale_nfl_listing_success_bottom_sheet. The root must be a
 * ConstraintLayout. galrotroBottomsheet refers to that same root object.
 */
public final class SgTicketSaleNflListingSuccessBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroButton continueButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout galrotroBottomsheet;

  @NonNull
  public final GalroTroTextView subtitleLine1;

  @NonNull
  public final GalroTroTextView subtitleLine2;

  @NonNull
  public final GalroTroTextView title;

  /**
   * Private, so only bind can build one, and only after every field has been found.
   */
  private SgTicketSaleNflListingSuccessBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroButton continueButton, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout galrotroBottomsheet, @NonNull GalroTroTextView subtitleLine1,
      @NonNull GalroTroTextView subtitleLine2, @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.image = image;
    this.galrotroBottomsheet = galrotroBottomsheet;
    this.subtitleLine1 = subtitleLine1;
    this.subtitleLine2 = subtitleLine2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleNflListingSuccessBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleNflListingSuccessBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is optional: with null and attachToParent false the root is returned unattached; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sg_ticket_sale_nfl_listing_success_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleNflListingSuccessBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces a chain of nested null checks: any break jumps past the return to
    // the error path with id still holding the last ID tried.
    missingId: {
      id = R.id.continue_button;
      GalroTroButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Same object as the root, so no lookup can fail here; the cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout galrotroBottomsheet = (ConstraintLayout) rootView;

      id = R.id.subtitle_line_1;
      GalroTroTextView subtitleLine1 = rootView.findViewById(id);
      if (subtitleLine1 == null) {
        break missingId;
      }

      // The two subtitle lines have separate IDs and both are required; a layout with only the
      // first ends here, reporting subtitle_line_2.
      id = R.id.subtitle_line_2;
      GalroTroTextView subtitleLine2 = rootView.findViewById(id);
      if (subtitleLine2 == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SgTicketSaleNflListingSuccessBottomSheetBinding((ConstraintLayout) rootView,
          continueButton, image, galrotroBottomsheet, subtitleLine1, subtitleLine2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
