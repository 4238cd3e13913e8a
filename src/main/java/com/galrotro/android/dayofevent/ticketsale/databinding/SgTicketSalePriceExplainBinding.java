/*
 * Wraps a layout whose root is itself its only bound view, a text view exposed both as the root
 * and as priceExplain. Both inflate overloads end in bind. bind checks for null and casts the
 * root, with no child lookups, so it fails only on a null root or a root of another type.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSalePriceExplainBinding implements ViewBinding {
  @NonNull
  private final GalroTroTextView rootView;

  @NonNull
  public final GalroTroTextView priceExplain;

  private SgTicketSalePriceExplainBinding(@NonNull GalroTroTextView rootView,
      @NonNull GalroTroTextView priceExplain) {
    this.rootView = rootView;
    this.priceExplain = priceExplain;
  }

  @Override
  @NonNull
  public GalroTroTextView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the root element have no container to become layout
   * parameters for, and the view is left detached.
   */
  @NonNull
  public static SgTicketSalePriceExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSalePriceExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, which bind needs.
    // A requested attachment goes through addView, which throws NullPointerException when parent
    // is null.
    View root = inflater.inflate(R.layout.sg_ticket_sale_price_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSalePriceExplainBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so without this check bind would return a binding
    // whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the only bound view; a layout whose root is not a GalroTroTextView fails
    // this cast with ClassCastException.
    GalroTroTextView priceExplain = (GalroTroTextView) rootView;

    return new SgTicketSalePriceExplainBinding((GalroTroTextView) rootView, priceExplain);
  }
}
