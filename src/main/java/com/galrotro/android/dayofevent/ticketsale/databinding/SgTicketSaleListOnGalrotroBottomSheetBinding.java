/*
 * Maps a bottom-sheet layout rooted at a CoordinatorLayout to typed fields for two buttons, an
 * image, a title and a subtitle. inflate creates the tree and calls bind, which walks the required
 * IDs in a fixed order, stops at the first absent one and reports it through a
 * NullPointerException. Both getRoot and listOnGalrotroBottomSheet return the root.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ProgressButton;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View holder for R.layout.sg_ticket_sale_list_on_galrotro_bottom_sheet. The root must be a
 * CoordinatorLayout. listOnGalrotroBottomSheet is that same root object, not a separate child.
 */
public final class SgTicketSaleListOnGalrotroBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroButton buttonNegative;

  /**
   * Its type differs from buttonNegative: the view with this ID must be a ProgressButton or a
   * subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressButton buttonPositive;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CoordinatorLayout listOnGalrotroBottomSheet;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  /**
   * Private, so instances come only from bind after every required view was found, which is what
   * makes the non-null fields hold.
   */
  private SgTicketSaleListOnGalrotroBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroButton buttonNegative, @NonNull ProgressButton buttonPositive,
      @NonNull AppCompatImageView image, @NonNull CoordinatorLayout listOnGalrotroBottomSheet,
      @NonNull GalroTroTextView subtitle, @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.image = image;
    this.listOnGalrotroBottomSheet = listOnGalrotroBottomSheet;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleListOnGalrotroBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the result is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleListOnGalrotroBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the inflater builds layout params from parent when given,
    // and addView below attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sg_ticket_sale_list_on_galrotro_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleListOnGalrotroBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_negative;
      GalroTroButton buttonNegative = rootView.findViewById(id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      ProgressButton buttonPositive = rootView.findViewById(id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // No ID is set for this step, so it can never be the one reported; a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout listOnGalrotroBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.subtitle;
      GalroTroTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Order decides the report: if both image and title are absent, bind breaks at image first
      // and names it, never reaching this lookup.
      id = R.id.title;
      GalroTroTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SgTicketSaleListOnGalrotroBottomSheetBinding((CoordinatorLayout) rootView,
          buttonNegative, buttonPositive, image, listOnGalrotroBottomSheet, subtitle, title);
    }
    // Only reached by a break; getResourceName gives the package:type/entry form of the stored ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
