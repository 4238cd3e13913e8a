/*
 * Holds typed references to the views of the sg_transfer_accept_fragment layout, whose root is a
 * CoordinatorLayout. The two inflate overloads build the view tree from that layout and pass it to
 * bind. bind finds every required child by ID, in a fixed order, and passes them all to the
 * private constructor. It either returns a binding with every field set or throws a
 * NullPointerException naming the first ID it could not find, so it never returns a partly filled
 * binding. Callers then reach the views through the public final fields, and getRoot yields the
 * tree's root.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.transfer.accept.R;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPlainHeaderView;
import com.galrotro.android.ui.view.CopiedCheckoutSectionLayout;
import com.galrotro.android.ui.view.ProgressButton;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Only bind can create instances because the constructor is private, and all fields are final, so
 * a binding keeps the same view objects for its whole lifetime.
 */
public final class SgTransferAcceptFragmentBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind stores this same object in layoutRoot as
   * well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView acknowledgements;

  @NonNull
  public final View animationBackground;

  @NonNull
  public final GalroTroButton buttonAddPaymentMethod;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it
   * shows or hides several views at once.
   */
  @NonNull
  public final Group groupPaymentMethods;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final ConstraintLayout layoutInner;

  @NonNull
  public final CopiedCheckoutSectionLayout layoutPaymentHeader;

  /**
   * Not looked up by ID: bind casts the root view itself, so this field, rootView and the result
   * of getRoot are one object.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final ProgressButton progressSendButton;

  @NonNull
  public final CardView progressSendWrapper;

  @NonNull
  public final RecyclerView recyclerPaymentMethods;

  @NonNull
  public final ScrollView scrollInner;

  @NonNull
  public final GalroTroTextView textPaymentMethod;

  @NonNull
  public final GalroTroTextView textPaymentName;

  @NonNull
  public final GalroTroTextView textPricePerTicket;

  @NonNull
  public final GalroTroTextView textPricePerTicketPrefix;

  @NonNull
  public final GalroTroTextView textPriceTotal;

  @NonNull
  public final GalroTroTextView textPriceTotalPrefix;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewContainer;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerLineItems;

  @NonNull
  public final View viewDividerPaymentMethods;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final TransferAcceptPlainHeaderView viewTicketGroupHeader;

  @NonNull
  public final LinearLayout wrapperPaymentMethod;

  private SgTransferAcceptFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView acknowledgements, @NonNull View animationBackground,
      @NonNull GalroTroButton buttonAddPaymentMethod, @NonNull Group groupPaymentMethods,
      @NonNull BrandAppBarLayout layoutAppBar, @NonNull ConstraintLayout layoutInner,
      @NonNull CopiedCheckoutSectionLayout layoutPaymentHeader,
      @NonNull CoordinatorLayout layoutRoot, @NonNull ProgressButton progressSendButton,
      @NonNull CardView progressSendWrapper, @NonNull RecyclerView recyclerPaymentMethods,
      @NonNull ScrollView scrollInner, @NonNull GalroTroTextView textPaymentMethod,
      @NonNull GalroTroTextView textPaymentName, @NonNull GalroTroTextView textPricePerTicket,
      @NonNull GalroTroTextView textPricePerTicketPrefix,
      @NonNull GalroTroTextView textPriceTotal, @NonNull GalroTroTextView textPriceTotalPrefix,
      @NonNull View viewBackground, @NonNull View viewContainer, @NonNull View viewDivider,
      @NonNull View viewDividerBottom, @NonNull View viewDividerLineItems,
      @NonNull View viewDividerPaymentMethods, @NonNull View viewOverlay,
      @NonNull TransferAcceptPlainHeaderView viewTicketGroupHeader,
      @NonNull LinearLayout wrapperPaymentMethod) {
    this.rootView = rootView;
    this.acknowledgements = acknowledgements;
    this.animationBackground = animationBackground;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.groupPaymentMethods = groupPaymentMethods;
    this.layoutAppBar = layoutAppBar;
    this.layoutInner = layoutInner;
    this.layoutPaymentHeader = layoutPaymentHeader;
    this.layoutRoot = layoutRoot;
    this.progressSendButton = progressSendButton;
    this.progressSendWrapper = progressSendWrapper;
    this.recyclerPaymentMethods = recyclerPaymentMethods;
    this.scrollInner = scrollInner;
    this.textPaymentMethod = textPaymentMethod;
    this.textPaymentName = textPaymentName;
    this.textPricePerTicket = textPricePerTicket;
    this.textPricePerTicketPrefix = textPricePerTicketPrefix;
    this.textPriceTotal = textPriceTotal;
    this.textPriceTotalPrefix = textPriceTotalPrefix;
    this.viewBackground = viewBackground;
    this.viewContainer = viewContainer;
    this.viewDivider = viewDivider;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerLineItems = viewDividerLineItems;
    this.viewDividerPaymentMethods = viewDividerPaymentMethods;
    this.viewOverlay = viewOverlay;
    this.viewTicketGroupHeader = viewTicketGroupHeader;
    this.wrapperPaymentMethod = wrapperPaymentMethod;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the concrete CoordinatorLayout type, so callers need no cast to use
    // coordinator-specific behaviour.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root produce no LayoutParams and
   * the root is not attached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static SgTransferAcceptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that the root's layout attributes are resolved for that container,
   * then attaches only if asked; when attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static SgTransferAcceptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed and attachment is done by hand below because with true, inflate would return
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.sg_transfer_accept_fragment, parent, false);
    if (attachToParent) {
      // addView reuses the LayoutParams that inflate already generated for this parent, so the
      // attached root keeps the sizes declared in the layout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout containing these IDs, whether or not
   * it was inflated here. Example: if only R.id.scroll_inner is absent, every lookup before it
   * succeeds, the break leaves id set to R.id.scroll_inner, and the message ends with that ID's
   * resource name.
   */
  @NonNull
  public static SgTransferAcceptFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID it tried; the return inside the block runs only when no lookup fails.
    missingId: {
      id = R.id.acknowledgements;
      // findViewById searches rootView and all of its descendants; if the view it finds has a
      // different class than this variable, the assignment throws ClassCastException instead of
      // breaking out.
      EpoxyRecyclerView acknowledgements = rootView.findViewById(id);
      if (acknowledgements == null) {
        break missingId;
      }

      id = R.id.animation_background;
      View animationBackground = rootView.findViewById(id);
      if (animationBackground == null) {
        break missingId;
      }

      id = R.id.button_add_payment_method;
      GalroTroButton buttonAddPaymentMethod = rootView.findViewById(id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.group_payment_methods;
      Group groupPaymentMethods = rootView.findViewById(id);
      if (groupPaymentMethods == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      BrandAppBarLayout layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_inner;
      ConstraintLayout layoutInner = rootView.findViewById(id);
      if (layoutInner == null) {
        break missingId;
      }

      id = R.id.layout_payment_header;
      CopiedCheckoutSectionLayout layoutPaymentHeader = rootView.findViewById(id);
      if (layoutPaymentHeader == null) {
        break missingId;
      }

      // A plain cast with no ID check: a root that is not a CoordinatorLayout throws
      // ClassCastException here, and id is left unchanged because no break can follow this step.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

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

      id = R.id.recycler_payment_methods;
      RecyclerView recyclerPaymentMethods = rootView.findViewById(id);
      if (recyclerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.scroll_inner;
      ScrollView scrollInner = rootView.findViewById(id);
      if (scrollInner == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      GalroTroTextView textPaymentMethod = rootView.findViewById(id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_payment_name;
      GalroTroTextView textPaymentName = rootView.findViewById(id);
      if (textPaymentName == null) {
        break missingId;
      }

      id = R.id.text_price_per_ticket;
      GalroTroTextView textPricePerTicket = rootView.findViewById(id);
      if (textPricePerTicket == null) {
        break missingId;
      }

      id = R.id.text_price_per_ticket_prefix;
      GalroTroTextView textPricePerTicketPrefix = rootView.findViewById(id);
      if (textPricePerTicketPrefix == null) {
        break missingId;
      }

      id = R.id.text_price_total;
      GalroTroTextView textPriceTotal = rootView.findViewById(id);
      if (textPriceTotal == null) {
        break missingId;
      }

      id = R.id.text_price_total_prefix;
      GalroTroTextView textPriceTotalPrefix = rootView.findViewById(id);
      if (textPriceTotalPrefix == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_container;
      View viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = rootView.findViewById(id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.view_divider_line_items;
      View viewDividerLineItems = rootView.findViewById(id);
      if (viewDividerLineItems == null) {
        break missingId;
      }

      id = R.id.view_divider_payment_methods;
      View viewDividerPaymentMethods = rootView.findViewById(id);
      if (viewDividerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = rootView.findViewById(id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.view_ticket_group_header;
      TransferAcceptPlainHeaderView viewTicketGroupHeader = rootView.findViewById(id);
      if (viewTicketGroupHeader == null) {
        break missingId;
      }

      id = R.id.wrapper_payment_method;
      LinearLayout wrapperPaymentMethod = rootView.findViewById(id);
      if (wrapperPaymentMethod == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so both CoordinatorLayout
      // arguments refer to the same object.
      return new SgTransferAcceptFragmentBinding((CoordinatorLayout) rootView, acknowledgements,
          animationBackground, buttonAddPaymentMethod, groupPaymentMethods, layoutAppBar,
          layoutInner, layoutPaymentHeader, layoutRoot, progressSendButton, progressSendWrapper,
          recyclerPaymentMethods, scrollInner, textPaymentMethod, textPaymentName,
          textPricePerTicket, textPricePerTicketPrefix, textPriceTotal, textPriceTotalPrefix,
          viewBackground, viewContainer, viewDivider, viewDividerBottom, viewDividerLineItems,
          viewDividerPaymentMethods, viewOverlay, viewTicketGroupHeader, wrapperPaymentMethod);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the layout ID instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failed one never run, so if several IDs are absent, only the first in the
    // order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
