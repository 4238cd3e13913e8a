/*
 * Collects the views of the listing-edit bottom sheet layout into one typed holder. Both inflate
 * overloads inflate the layout and hand its root to bind; bind can also be called directly on a
 * root that is already inflated. bind looks up each required child by id and calls the private
 * constructor only after every lookup succeeds, so each public field of a built instance is
 * non-null. The root itself also fills the galrotroBottomsheet field, so getRoot and that field
 * return the same object.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleEditListingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroButton listTickets;

  @NonNull
  public final GalroTroButton otherPartners;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressListing;

  @NonNull
  public final ConstraintLayout galrotroBottomsheet;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  private SgTicketSaleEditListingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroButton listTickets, @NonNull GalroTroButton otherPartners,
      @NonNull GalroTroContentLoadingProgressBar progressListing,
      @NonNull ConstraintLayout galrotroBottomsheet, @NonNull GalroTroTextView subtitle,
      @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.listTickets = listTickets;
    this.otherPartners = otherPartners;
    this.progressListing = progressListing;
    this.galrotroBottomsheet = galrotroBottomsheet;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleEditListingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is left detached and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleEditListingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterward, so bind
    // receives the same root in both cases. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.sg_ticket_sale_edit_listing_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleEditListingBottomSheetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one checked is
    // named: list_tickets before other_partners, and so on.
    missingId: {
      id = R.id.list_tickets;
      GalroTroButton listTickets = rootView.findViewById(id);
      if (listTickets == null) {
        break missingId;
      }

      id = R.id.other_partners;
      GalroTroButton otherPartners = rootView.findViewById(id);
      if (otherPartners == null) {
        break missingId;
      }

      id = R.id.progress_listing;
      GalroTroContentLoadingProgressBar progressListing = rootView.findViewById(id);
      if (progressListing == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the missing-view message.
      ConstraintLayout galrotroBottomsheet = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      GalroTroTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SgTicketSaleEditListingBottomSheetBinding((ConstraintLayout) rootView, listTickets,
          otherPartners, progressListing, galrotroBottomsheet, subtitle, title);
    }
    // This line is reached only through a break. id then holds the id of the lookup that returned
    // null, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
