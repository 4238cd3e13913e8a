/*
 * Binds the views of the sg_tickets_carousel_item_view layout, whose views are inflated into a
 * parent the caller supplies instead of standing alone. inflate adds them to that parent and then
 * binds against the parent itself, so the binding's root is the caller's view and not a view from
 * the layout. bind needs all eighteen children, checks them in field order, and throws naming the
 * first one it cannot find.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketscarousel.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding class for the resource R.layout.sg_tickets_carousel_item_view. Provides type-safe
 * access to views.
 */
public final class SgTicketsCarouselItemViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever bind received, which after inflate is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout barcodeTextContent;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Group groupAdditionalInfo;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final EventTicketMsv imageBarcode;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final View keyline;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ScrollView scrollInner;

  @NonNull
  public final Group secureEntryGroup;

  @NonNull
  public final Space spaceHeaderBottom;

  @NonNull
  public final GalroTroTextView textAdditionalInfo;

  @NonNull
  public final GalroTroTextView textBarcode;

  @NonNull
  public final GalroTroTextView textHeader;

  @NonNull
  public final ImageView toggle;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewHeaderBackground;

  private SgTicketsCarouselItemViewBinding(@NonNull View rootView,
      @NonNull LinearLayout barcodeTextContent, @NonNull Space bottomSpace,
      @NonNull Group groupAdditionalInfo, @NonNull Group groupHeader,
      @NonNull EventTicketMsv imageBarcode, @NonNull ImageView imageHeader,
      @NonNull ImageView imageInfo, @NonNull View keyline,
      @NonNull ConstraintLayout layoutConstraint, @NonNull ScrollView scrollInner,
      @NonNull Group secureEntryGroup, @NonNull Space spaceHeaderBottom,
      @NonNull GalroTroTextView textAdditionalInfo, @NonNull GalroTroTextView textBarcode,
      @NonNull GalroTroTextView textHeader, @NonNull ImageView toggle,
      @NonNull View viewDividerBottom, @NonNull View viewHeaderBackground) {
    this.rootView = rootView;
    this.barcodeTextContent = barcodeTextContent;
    this.bottomSpace = bottomSpace;
    this.groupAdditionalInfo = groupAdditionalInfo;
    this.groupHeader = groupHeader;
    this.imageBarcode = imageBarcode;
    this.imageHeader = imageHeader;
    this.imageInfo = imageInfo;
    this.keyline = keyline;
    this.layoutConstraint = layoutConstraint;
    this.scrollInner = scrollInner;
    this.secureEntryGroup = secureEntryGroup;
    this.spaceHeaderBottom = spaceHeaderBottom;
    this.textAdditionalInfo = textAdditionalInfo;
    this.textBarcode = textBarcode;
    this.textHeader = textHeader;
    this.toggle = toggle;
    this.viewDividerBottom = viewDividerBottom;
    this.viewHeaderBackground = viewHeaderBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this explicit check makes a null parent fail
    // at once with the message parent rather than somewhere inside inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; its return value is ignored and parent is bound directly, so the lookups search the
    // whole parent, including any views it already held.
    inflater.inflate(R.layout.sg_tickets_carousel_item_view, parent);
    return bind(parent);
  }

  /**
   * Unlike the fragment binding, the root is neither cast nor stored as a child field, so any View
   * type is accepted as rootView.
   */
  @NonNull
  public static SgTicketsCarouselItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if only toggle is absent, the fifteen lookups before it succeed, the sixteenth
    // finds nothing, and the block is left with id equal to R.id.toggle.
    missingId: {
      id = R.id.barcode_text_content;
      // findViewById casts to the declared type, so a view with this id but of another class
      // throws ClassCastException at this assignment rather than taking the missing-view path.
      LinearLayout barcodeTextContent = rootView.findViewById(id);
      if (barcodeTextContent == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.group_additional_info;
      // A ConstraintLayout Group only drives the visibility of the views it references; bind
      // checks only that it exists.
      Group groupAdditionalInfo = rootView.findViewById(id);
      if (groupAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.group_header;
      Group groupHeader = rootView.findViewById(id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.image_barcode;
      EventTicketMsv imageBarcode = rootView.findViewById(id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = rootView.findViewById(id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.keyline;
      View keyline = rootView.findViewById(id);
      if (keyline == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      // Found by id like the others, so it can be any descendant of rootView, not necessarily the
      // root itself.
      ConstraintLayout layoutConstraint = rootView.findViewById(id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.scroll_inner;
      ScrollView scrollInner = rootView.findViewById(id);
      if (scrollInner == null) {
        break missingId;
      }

      id = R.id.secure_entry_group;
      Group secureEntryGroup = rootView.findViewById(id);
      if (secureEntryGroup == null) {
        break missingId;
      }

      id = R.id.space_header_bottom;
      Space spaceHeaderBottom = rootView.findViewById(id);
      if (spaceHeaderBottom == null) {
        break missingId;
      }

      id = R.id.text_additional_info;
      GalroTroTextView textAdditionalInfo = rootView.findViewById(id);
      if (textAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      GalroTroTextView textBarcode = rootView.findViewById(id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_header;
      GalroTroTextView textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = rootView.findViewById(id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.view_header_background;
      View viewHeaderBackground = rootView.findViewById(id);
      if (viewHeaderBackground == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; each one is non-null here because
      // every lookup was checked above.
      return new SgTicketsCarouselItemViewBinding(rootView, barcodeTextContent, bottomSpace,
          groupAdditionalInfo, groupHeader, imageBarcode, imageHeader, imageInfo, keyline,
          layoutConstraint, scrollInner, secureEntryGroup, spaceHeaderBottom, textAdditionalInfo,
          textBarcode, textHeader, toggle, viewDividerBottom, viewHeaderBackground);
    }
    // Reached only through a break; the message carries the entry name, for example ending in
    // id/toggle for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
