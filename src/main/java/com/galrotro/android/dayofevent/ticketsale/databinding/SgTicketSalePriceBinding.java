/*
 * Maps a price-entry section, rooted at an ErrorTextLayout, to typed fields for a text input
 * layout with its edit field, a row container and a use-recommended text view. inflate builds the
 * tree and calls bind, which finds the four children by ID, takes the root by cast as price, and
 * throws NullPointerException naming the first child not found.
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
import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSalePriceBinding implements ViewBinding {
  @NonNull
  private final ErrorTextLayout rootView;

  @NonNull
  public final GalroTroEditText editPrice;

  @NonNull
  public final GalroTroTextInputLayout layoutEditPrice;

  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ErrorTextLayout price;

  @NonNull
  public final GalroTroTextView textUseRecommended;

  private SgTicketSalePriceBinding(@NonNull ErrorTextLayout rootView,
      @NonNull GalroTroEditText editPrice, @NonNull GalroTroTextInputLayout layoutEditPrice,
      @NonNull LinearLayout layoutPrice, @NonNull ErrorTextLayout price,
      @NonNull GalroTroTextView textUseRecommended) {
    this.rootView = rootView;
    this.editPrice = editPrice;
    this.layoutEditPrice = layoutEditPrice;
    this.layoutPrice = layoutPrice;
    this.price = price;
    this.textUseRecommended = textUseRecommended;
  }

  @Override
  @NonNull
  public ErrorTextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSalePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSalePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_ticket_sale_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSalePriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run edit_price, layout_edit_price, layout_price, then text_use_recommended; each
      // sets id first so a failure reports the right name.
      id = R.id.edit_price;
      GalroTroEditText editPrice = rootView.findViewById(id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.layout_edit_price;
      // Must be the text input layout type or a subclass; a view of another class here throws
      // ClassCastException rather than the missing-view error.
      GalroTroTextInputLayout layoutEditPrice = rootView.findViewById(id);
      if (layoutEditPrice == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      // A failure here is a ClassCastException from a root of another type, never the missing-view
      // exception, since no lookup is made.
      ErrorTextLayout price = (ErrorTextLayout) rootView;

      id = R.id.text_use_recommended;
      GalroTroTextView textUseRecommended = rootView.findViewById(id);
      if (textUseRecommended == null) {
        break missingId;
      }

      return new SgTicketSalePriceBinding((ErrorTextLayout) rootView, editPrice, layoutEditPrice,
          layoutPrice, price, textUseRecommended);
    }
    // Builds the message from the resource name of the ID that failed, such as the
    // package-qualified name of layout_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
