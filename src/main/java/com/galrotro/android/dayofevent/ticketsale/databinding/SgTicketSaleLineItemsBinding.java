/*
 * Maps the line-items layout, rooted at a FrameLayout, to typed fields for a progress container, a
 * divider and a list view. inflate builds the tree and defers to bind, which checks the children
 * in order and throws NullPointerException naming the first one absent; lineItems holds the root
 * itself.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;

public final class SgTicketSaleLineItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingFrameLayout layoutProgress;

  /**
   * The same object as rootView, so a change made through it, such as visibility, applies to the
   * whole layout.
   */
  @NonNull
  public final FrameLayout lineItems;

  @NonNull
  public final View lineItemsDivider;

  @NonNull
  public final EpoxyRecyclerView lineItemsList;

  private SgTicketSaleLineItemsBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingFrameLayout layoutProgress, @NonNull FrameLayout lineItems,
      @NonNull View lineItemsDivider, @NonNull EpoxyRecyclerView lineItemsList) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.lineItems = lineItems;
    this.lineItemsDivider = lineItemsDivider;
    this.lineItemsList = lineItemsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleLineItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied and the caller must supply params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleLineItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_ticket_sale_line_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleLineItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_progress;
      ContentLoadingFrameLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      // Taken from the root by cast rather than lookup, so id is left as it was; a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout lineItems = (FrameLayout) rootView;

      id = R.id.line_items_divider;
      // Typed as plain View, so any view carrying this ID matches and only its absence can end the
      // binding here.
      View lineItemsDivider = rootView.findViewById(id);
      if (lineItemsDivider == null) {
        break missingId;
      }

      id = R.id.line_items_list;
      EpoxyRecyclerView lineItemsList = rootView.findViewById(id);
      if (lineItemsList == null) {
        break missingId;
      }

      return new SgTicketSaleLineItemsBinding((FrameLayout) rootView, layoutProgress, lineItems,
          lineItemsDivider, lineItemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
