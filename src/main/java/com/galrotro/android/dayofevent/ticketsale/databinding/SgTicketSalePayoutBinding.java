/*
 * Maps a payout section, whose root is an ErrorTextLayout, to typed fields for a payout-method row
 * with an image and text, plus a label. bind takes the root by cast as payout and finds the other
 * four views by ID in order, failing with a NullPointerException naming the first missing one;
 * inflate only builds the tree and hands it to bind.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSalePayoutBinding implements ViewBinding {
  @NonNull
  private final ErrorTextLayout rootView;

  @NonNull
  public final ImageView imagePayoutMethod;

  @NonNull
  public final ConstraintLayout layoutPayoutMethod;

  /**
   * The root under a second name; assigned by cast, never by lookup.
   */
  @NonNull
  public final ErrorTextLayout payout;

  @NonNull
  public final GalroTroTextView textLabelPayout;

  @NonNull
  public final GalroTroTextView textPayoutMethod;

  private SgTicketSalePayoutBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ImageView imagePayoutMethod, @NonNull ConstraintLayout layoutPayoutMethod,
      @NonNull ErrorTextLayout payout, @NonNull GalroTroTextView textLabelPayout,
      @NonNull GalroTroTextView textPayoutMethod) {
    this.rootView = rootView;
    this.imagePayoutMethod = imagePayoutMethod;
    this.layoutPayoutMethod = layoutPayoutMethod;
    this.payout = payout;
    this.textLabelPayout = textLabelPayout;
    this.textPayoutMethod = textPayoutMethod;
  }

  @Override
  @NonNull
  public ErrorTextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSalePayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSalePayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; attachToParent only decides whether addView runs, and
    // that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.sg_ticket_sale_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSalePayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_payout_method;
      // Any ImageView subclass under this ID is accepted; a view of an unrelated class throws
      // ClassCastException.
      ImageView imagePayoutMethod = rootView.findViewById(id);
      if (imagePayoutMethod == null) {
        break missingId;
      }

      id = R.id.layout_payout_method;
      ConstraintLayout layoutPayoutMethod = rootView.findViewById(id);
      if (layoutPayoutMethod == null) {
        break missingId;
      }

      // A root that is not an ErrorTextLayout throws ClassCastException here, before the text
      // lookups run; id still holds R.id.layout_payout_method but is not used on that path.
      ErrorTextLayout payout = (ErrorTextLayout) rootView;

      id = R.id.text_label_payout;
      GalroTroTextView textLabelPayout = rootView.findViewById(id);
      if (textLabelPayout == null) {
        break missingId;
      }

      id = R.id.text_payout_method;
      GalroTroTextView textPayoutMethod = rootView.findViewById(id);
      if (textPayoutMethod == null) {
        break missingId;
      }

      return new SgTicketSalePayoutBinding((ErrorTextLayout) rootView, imagePayoutMethod,
          layoutPayoutMethod, payout, textLabelPayout, textPayoutMethod);
    }
    // Only the first missing view is reported: if both text views are absent, the message names
    // text_label_payout, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
