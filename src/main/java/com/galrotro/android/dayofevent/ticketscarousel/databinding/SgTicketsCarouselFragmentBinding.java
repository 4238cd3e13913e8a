/*
 * Binds the views of the sg_tickets_carousel_fragment layout to typed fields. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up four required children by
 * id and fails with the resource name of the first one it cannot find. The root itself must be a
 * ConstraintLayout and is exposed both as getRoot and as layoutConstraint.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketscarousel.R;
import com.galrotro.android.dayofevent.ui.view.shared.TicketsSellSendBarView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding class for the resource R.layout.sg_tickets_carousel_fragment. Provides type-safe
 * access to views.
 */
public final class SgTicketsCarouselFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView date;

  @NonNull
  public final GalroTroTextView eventInfo;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final RecyclerView recyclerTickets;

  @NonNull
  public final TicketsSellSendBarView viewSellSendBar;

  private SgTicketsCarouselFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroTextView date, @NonNull GalroTroTextView eventInfo,
      @NonNull ConstraintLayout layoutConstraint, @NonNull RecyclerView recyclerTickets,
      @NonNull TicketsSellSendBarView viewSellSendBar) {
    this.rootView = rootView;
    this.date = date;
    this.eventInfo = eventInfo;
    this.layoutConstraint = layoutConstraint;
    this.recyclerTickets = recyclerTickets;
    this.viewSellSendBar = viewSellSendBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout parameters for the root from the XML,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand afterwards, so bind receives the
    // layout's own root rather than the parent; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sg_tickets_carousel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketsCarouselFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A successful pass returns from inside the block, so the lines after it run only after a
    // break.
    missingId: {
      id = R.id.date;
      GalroTroTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.event_info;
      GalroTroTextView eventInfo = rootView.findViewById(id);
      if (eventInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so layoutConstraint is the same object as
      // rootView; a root of another type throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout layoutConstraint = (ConstraintLayout) rootView;

      id = R.id.recycler_tickets;
      RecyclerView recyclerTickets = rootView.findViewById(id);
      if (recyclerTickets == null) {
        break missingId;
      }

      id = R.id.view_sell_send_bar;
      TicketsSellSendBarView viewSellSendBar = rootView.findViewById(id);
      if (viewSellSendBar == null) {
        break missingId;
      }

      return new SgTicketsCarouselFragmentBinding((ConstraintLayout) rootView, date, eventInfo,
          layoutConstraint, recyclerTickets, viewSellSendBar);
    }
    // Turns the numeric id into its package:type/entry name, so if event_info is absent the
    // message ends in id/event_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
