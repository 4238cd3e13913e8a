/*
 * Collects the ticket sale screen layout into one typed holder: a frame root with an app bar, a
 * coordinator, scrolling content, a send button and an overlay. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks up each required view by id. Views that are
 * included layouts are handed to their own binding class's bind, so the result nests sub-bindings
 * for the message, line items, payout, price, price explanation, recoupment, seat selection and
 * splits. The constructor runs only after every lookup succeeds, so each public field of a built
 * instance is non-null.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.dayofevent.ui.view.shared.TicketSaleTicketInfoView;
import com.galrotro.android.ui.view.InterceptingCoordinatorLayout;
import com.galrotro.android.ui.view.ProgressButton;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.DispatchingFitsSystemWindowsFrameLayout;

public final class SgTicketSaleFragmentBinding implements ViewBinding {
  @NonNull
  private final DispatchingFitsSystemWindowsFrameLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final DispatchingFitsSystemWindowsFrameLayout childFragmentRoot;

  /**
   * This sub-binding is built from the included header view, and the views inside it are reached
   * through this field.
   */
  @NonNull
  public final SgTicketSaleMessageBinding headerMessage;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final InterceptingCoordinatorLayout layoutCoordinator;

  @NonNull
  public final SgTicketSaleLineItemsBinding lineItems;

  @NonNull
  public final SgTicketSalePayoutBinding payout;

  @NonNull
  public final SgTicketSalePriceBinding price;

  @NonNull
  public final SgTicketSalePriceExplainBinding priceExplain;

  @NonNull
  public final ProgressButton progressSendButton;

  @NonNull
  public final CardView progressSendWrapper;

  @NonNull
  public final SgTicketSaleRecoupmentBinding recoupment;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final SgTicketSaleQuantitySeatSelectionBinding seatSelection;

  @NonNull
  public final SgTicketSaleSplitsBinding splits;

  @NonNull
  public final TicketSaleTicketInfoView ticketInfo;

  @NonNull
  public final View viewOverlay;

  private SgTicketSaleFragmentBinding(
      @NonNull DispatchingFitsSystemWindowsFrameLayout rootView,
      @NonNull DispatchingFitsSystemWindowsFrameLayout childFragmentRoot,
      @NonNull SgTicketSaleMessageBinding headerMessage, @NonNull BrandAppBarLayout layoutAppBar,
      @NonNull InterceptingCoordinatorLayout layoutCoordinator,
      @NonNull SgTicketSaleLineItemsBinding lineItems, @NonNull SgTicketSalePayoutBinding payout,
      @NonNull SgTicketSalePriceBinding price,
      @NonNull SgTicketSalePriceExplainBinding priceExplain,
      @NonNull ProgressButton progressSendButton, @NonNull CardView progressSendWrapper,
      @NonNull SgTicketSaleRecoupmentBinding recoupment, @NonNull ScrollView scrollContent,
      @NonNull SgTicketSaleQuantitySeatSelectionBinding seatSelection,
      @NonNull SgTicketSaleSplitsBinding splits, @NonNull TicketSaleTicketInfoView ticketInfo,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.childFragmentRoot = childFragmentRoot;
    this.headerMessage = headerMessage;
    this.layoutAppBar = layoutAppBar;
    this.layoutCoordinator = layoutCoordinator;
    this.lineItems = lineItems;
    this.payout = payout;
    this.price = price;
    this.priceExplain = priceExplain;
    this.progressSendButton = progressSendButton;
    this.progressSendWrapper = progressSendWrapper;
    this.recoupment = recoupment;
    this.scrollContent = scrollContent;
    this.seatSelection = seatSelection;
    this.splits = splits;
    this.ticketInfo = ticketInfo;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public DispatchingFitsSystemWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand when requested.
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.sg_ticket_sale_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with a
      // ClassCastException before any missing-view check runs.
      DispatchingFitsSystemWindowsFrameLayout childFragmentRoot = (DispatchingFitsSystemWindowsFrameLayout) rootView;

      id = R.id.header_message;
      View headerMessage = rootView.findViewById(id);
      if (headerMessage == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, before later ids of this
      // layout are checked, so any failure inside that binding surfaces here first.
      SgTicketSaleMessageBinding binding_headerMessage = SgTicketSaleMessageBinding.bind(headerMessage);

      id = R.id.layout_app_bar;
      BrandAppBarLayout layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      InterceptingCoordinatorLayout layoutCoordinator = rootView.findViewById(id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.line_items;
      View lineItems = rootView.findViewById(id);
      if (lineItems == null) {
        break missingId;
      }
      // The same pattern repeats for each included layout below: the view is found, null-checked,
      // then bound by its own class in the order listed.
      SgTicketSaleLineItemsBinding binding_lineItems = SgTicketSaleLineItemsBinding.bind(lineItems);

      id = R.id.payout;
      View payout = rootView.findViewById(id);
      if (payout == null) {
        break missingId;
      }
      SgTicketSalePayoutBinding binding_payout = SgTicketSalePayoutBinding.bind(payout);

      id = R.id.price;
      View price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }
      SgTicketSalePriceBinding binding_price = SgTicketSalePriceBinding.bind(price);

      id = R.id.price_explain;
      View priceExplain = rootView.findViewById(id);
      if (priceExplain == null) {
        break missingId;
      }
      SgTicketSalePriceExplainBinding binding_priceExplain = SgTicketSalePriceExplainBinding.bind(priceExplain);

      // The send button and its CardView wrapper are checked separately, so a layout that keeps
      // the wrapper but drops the button still fails on progress_send_button.
      id = R.id.progress_send_button;
      ProgressButton progressSendButton = rootView.findViewById(id);
      if (progressSendButton == null) {
        break missingId;
      }

      id = R.id.progress_send_wrapper;
      CardView progressSendWrapper = rootView.findViewById(id);
      if (progressSendWrapper == null) {
        break missingId;
      }

      id = R.id.recoupment;
      View recoupment = rootView.findViewById(id);
      if (recoupment == null) {
        break missingId;
      }
      SgTicketSaleRecoupmentBinding binding_recoupment = SgTicketSaleRecoupmentBinding.bind(recoupment);

      id = R.id.scroll_content;
      ScrollView scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.seat_selection;
      View seatSelection = rootView.findViewById(id);
      if (seatSelection == null) {
        break missingId;
      }
      SgTicketSaleQuantitySeatSelectionBinding binding_seatSelection = SgTicketSaleQuantitySeatSelectionBinding.bind(seatSelection);

      id = R.id.splits;
      View splits = rootView.findViewById(id);
      if (splits == null) {
        break missingId;
      }
      SgTicketSaleSplitsBinding binding_splits = SgTicketSaleSplitsBinding.bind(splits);

      // The ticket info is a custom view class rather than an included layout, so it is stored
      // directly and not wrapped in a sub-binding.
      id = R.id.ticket_info;
      TicketSaleTicketInfoView ticketInfo = rootView.findViewById(id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      // The overlay is typed as a plain View, so a view of any class under this id satisfies the
      // lookup.
      View viewOverlay = rootView.findViewById(id);
      if (viewOverlay == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, and the same object is also passed in
      // as childFragmentRoot.
      return new SgTicketSaleFragmentBinding((DispatchingFitsSystemWindowsFrameLayout) rootView,
          childFragmentRoot, binding_headerMessage, layoutAppBar, layoutCoordinator, binding_lineItems,
          binding_payout, binding_price, binding_priceExplain, progressSendButton,
          progressSendWrapper, binding_recoupment, scrollContent, binding_seatSelection,
          binding_splits, ticketInfo, viewOverlay);
    }
    // id still holds the value set just before the failing lookup, so the message names the first
    // missing view in the order checked above. Included layouts after that point are never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
