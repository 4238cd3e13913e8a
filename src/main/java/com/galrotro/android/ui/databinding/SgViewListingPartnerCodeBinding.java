/*
 * Binds sg_view_listing_partner_code, a ConstraintLayout root with a copy icon, a divider and two
 * text views. inflate creates the root detached, attaches it only on request and passes it to
 * bind. bind finds the four children in order, then casts the root for the binding.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewListingPartnerCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView copyImage;

  /**
   * Typed as a plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final GalroTroTextView textCode;

  @NonNull
  public final GalroTroTextView textSeat;

  private SgViewListingPartnerCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView copyImage, @NonNull View divider,
      @NonNull GalroTroTextView textCode, @NonNull GalroTroTextView textSeat) {
    this.rootView = rootView;
    this.copyImage = copyImage;
    this.divider = divider;
    this.textCode = textCode;
    this.textSeat = textSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewListingPartnerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewListingPartnerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params. The addView below does the attaching and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_view_listing_partner_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewListingPartnerCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copy_image;
      AppCompatImageView copyImage = rootView.findViewById(id);
      if (copyImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_code;
      GalroTroTextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_seat;
      GalroTroTextView textSeat = rootView.findViewById(id);
      if (textSeat == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed, so a missing child
      // reports its id even when the root has another type.
      return new SgViewListingPartnerCodeBinding((ConstraintLayout) rootView, copyImage, divider,
          textCode, textSeat);
    }
    // For a missing text_seat, id holds R.id.text_seat here and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
