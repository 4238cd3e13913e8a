/*
 * Binds the quantity and seat selection layout, whose root is an error text layout, by finding
 * each required child view once and keeping typed references to it. Both inflate overloads inflate
 * the layout detached, attach it if asked, then hand the root to bind, which does every lookup.
 * The fields are final and set only in the constructor, so a binding keeps no other state. A
 * missing child view stops binding with a NullPointerException that names that view's resource.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.view.MaterialSpinner;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleQuantitySeatSelectionBinding implements ViewBinding {
  /**
   * The same object as seatSelection; getRoot returns it.
   */
  @NonNull
  private final ErrorTextLayout rootView;

  @NonNull
  public final ContentLoadingFrameLayout loadingQuantitySeatSelection;

  @NonNull
  public final LinearLayout quantitySelectionLayout;

  @NonNull
  public final MaterialSpinner quantitySpinner;

  @NonNull
  public final ErrorTextLayout seatSelection;

  @NonNull
  public final LinearLayout seatsLayout;

  @NonNull
  public final MaterialSpinner seatsSpinner;

  @NonNull
  public final GalroTroTextView textLabelQuantity;

  @NonNull
  public final GalroTroTextView textLabelSeats;

  private SgTicketSaleQuantitySeatSelectionBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ContentLoadingFrameLayout loadingQuantitySeatSelection,
      @NonNull LinearLayout quantitySelectionLayout, @NonNull MaterialSpinner quantitySpinner,
      @NonNull ErrorTextLayout seatSelection, @NonNull LinearLayout seatsLayout,
      @NonNull MaterialSpinner seatsSpinner, @NonNull GalroTroTextView textLabelQuantity,
      @NonNull GalroTroTextView textLabelSeats) {
    this.rootView = rootView;
    this.loadingQuantitySeatSelection = loadingQuantitySeatSelection;
    this.quantitySelectionLayout = quantitySelectionLayout;
    this.quantitySpinner = quantitySpinner;
    this.seatSelection = seatSelection;
    this.seatsLayout = seatsLayout;
    this.seatsSpinner = seatsSpinner;
    this.textLabelQuantity = textLabelQuantity;
    this.textLabelSeats = textLabelSeats;
  }

  @Override
  @NonNull
  public ErrorTextLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root element have no container to apply to, so the
   * caller must supply layout parameters when adding the view.
   */
  @NonNull
  public static SgTicketSaleQuantitySeatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleQuantitySeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so inflate returns the inflated root and bind receives it
    // rather than the parent. Attachment happens through addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.sg_ticket_sale_quantity_seat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleQuantitySeatSelectionBinding bind(@NonNull View rootView) {
    // id always holds the last resource tried, so after a break it names the view that was not
    // found. Lookups run in field order and the first missing one wins: if both quantity_spinner
    // and seats_spinner are absent, the message names quantity_spinner.
    int id;
    missingId: {
      id = R.id.loading_quantity_seat_selection;
      ContentLoadingFrameLayout loadingQuantitySeatSelection = rootView.findViewById(id);
      if (loadingQuantitySeatSelection == null) {
        break missingId;
      }

      id = R.id.quantity_selection_layout;
      LinearLayout quantitySelectionLayout = rootView.findViewById(id);
      if (quantitySelectionLayout == null) {
        break missingId;
      }

      id = R.id.quantity_spinner;
      MaterialSpinner quantitySpinner = rootView.findViewById(id);
      if (quantitySpinner == null) {
        break missingId;
      }

      // seatSelection is the root itself, so it needs no lookup and cannot be missing. A root of
      // another type fails here with ClassCastException rather than the missing-view error.
      ErrorTextLayout seatSelection = (ErrorTextLayout) rootView;

      id = R.id.seats_layout;
      LinearLayout seatsLayout = rootView.findViewById(id);
      if (seatsLayout == null) {
        break missingId;
      }

      id = R.id.seats_spinner;
      MaterialSpinner seatsSpinner = rootView.findViewById(id);
      if (seatsSpinner == null) {
        break missingId;
      }

      id = R.id.text_label_quantity;
      GalroTroTextView textLabelQuantity = rootView.findViewById(id);
      if (textLabelQuantity == null) {
        break missingId;
      }

      id = R.id.text_label_seats;
      GalroTroTextView textLabelSeats = rootView.findViewById(id);
      if (textLabelSeats == null) {
        break missingId;
      }

      return new SgTicketSaleQuantitySeatSelectionBinding((ErrorTextLayout) rootView,
          loadingQuantitySeatSelection, quantitySelectionLayout, quantitySpinner,
          seatSelection, seatsLayout, seatsSpinner, textLabelQuantity, textLabelSeats);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
