/*
 * Binds the membership-card header layout, which is inflated straight into a caller-supplied
 * parent, and exposes twelve child views covering the background image, barcode, logo, divider and
 * text. The parent itself serves as the root, so getRoot returns the ViewGroup passed to inflate
 * rather than a separate inflated view. bind looks the children up in a fixed order and stops at
 * the first one that is missing, so a binding exists only when every view was found.
 */
package com.galrotro.android.dayofevent.membershipcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.membershipcards.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewMembershipCardHeaderBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root here is whatever view was handed to bind, usually the
   * parent the layout was inflated into, not a view of a fixed class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedCornerImageView backgroundImage;

  @NonNull
  public final FrameLayout backgroundImageContainer;

  @NonNull
  public final FrameLayout barcodeContainer;

  @NonNull
  public final EventTicketMsv barcodeRectangle;

  @NonNull
  public final EventTicketMsv barcodeSquare;

  @NonNull
  public final View divider;

  @NonNull
  public final View labelUnderlay;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final GalroTroTextView memberId;

  @NonNull
  public final GalroTroTextView memberName;

  @NonNull
  public final GalroTroTextView ticketText;

  @NonNull
  public final GalroTroTextView title;

  private SgViewMembershipCardHeaderBinding(@NonNull View rootView,
      @NonNull RoundedCornerImageView backgroundImage,
      @NonNull FrameLayout backgroundImageContainer, @NonNull FrameLayout barcodeContainer,
      @NonNull EventTicketMsv barcodeRectangle, @NonNull EventTicketMsv barcodeSquare,
      @NonNull View divider, @NonNull View labelUnderlay, @NonNull ImageView logo,
      @NonNull GalroTroTextView memberId, @NonNull GalroTroTextView memberName,
      @NonNull GalroTroTextView ticketText, @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.barcodeContainer = barcodeContainer;
    this.barcodeRectangle = barcodeRectangle;
    this.barcodeSquare = barcodeSquare;
    this.divider = divider;
    this.labelUnderlay = labelUnderlay;
    this.logo = logo;
    this.memberId = memberId;
    this.memberName = memberName;
    this.ticketText = ticketText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewMembershipCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // Rejects a null parent up front with a NullPointerException whose message names the argument,
    // before any inflation happens.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the layout's contents to root, and bind then searches root
    // itself, so the returned binding's root is the caller's parent.
    inflater.inflate(R.layout.sg_view_membership_card_header, root);
    return bind(root);
  }

  @NonNull
  public static SgViewMembershipCardHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup overwrites id before calling findViewById, so when the block is left, id names
    // the view that was missing; for example, if logo is absent, the seven checks before it passed
    // and id holds R.id.logo.
    missingId: {
      id = R.id.background_image;
      RoundedCornerImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_image_container;
      FrameLayout backgroundImageContainer = rootView.findViewById(id);
      if (backgroundImageContainer == null) {
        break missingId;
      }

      id = R.id.barcode_container;
      FrameLayout barcodeContainer = rootView.findViewById(id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.barcode_rectangle;
      EventTicketMsv barcodeRectangle = rootView.findViewById(id);
      if (barcodeRectangle == null) {
        break missingId;
      }

      id = R.id.barcode_square;
      EventTicketMsv barcodeSquare = rootView.findViewById(id);
      if (barcodeSquare == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label_underlay;
      View labelUnderlay = rootView.findViewById(id);
      if (labelUnderlay == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.member_id;
      GalroTroTextView memberId = rootView.findViewById(id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.member_name;
      GalroTroTextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.ticket_text;
      GalroTroTextView ticketText = rootView.findViewById(id);
      if (ticketText == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is stored without a cast because
      // no particular root type is assumed.
      return new SgViewMembershipCardHeaderBinding(rootView, backgroundImage,
          backgroundImageContainer, barcodeContainer, barcodeRectangle, barcodeSquare, divider,
          labelUnderlay, logo, memberId, memberName, ticketText, title);
    }
    // getResourceName turns the integer ID into its package:type/name string, so the error names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
