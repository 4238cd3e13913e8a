/*
 * Binds the splits selection layout, whose root is an error text layout and whose five other
 * views, an image, two layouts, a spinner and a label, are found by id. Both inflate overloads
 * create the view and hand it to bind. bind resolves those five in field order and reuses the root
 * as splits. It fails with a NullPointerException naming the first missing id.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.view.MaterialSpinner;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleSplitsBinding implements ViewBinding {
  /**
   * The same instance as splits; bind casts the root once for each.
   */
  @NonNull
  private final ErrorTextLayout rootView;

  @NonNull
  public final ImageView imageSplits;

  @NonNull
  public final RelativeLayout layoutAnchorSplits;

  @NonNull
  public final LinearLayout layoutSplits;

  @NonNull
  public final ErrorTextLayout splits;

  @NonNull
  public final MaterialSpinner splitsSpinner;

  @NonNull
  public final GalroTroTextView textLabelSplits;

  private SgTicketSaleSplitsBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ImageView imageSplits, @NonNull RelativeLayout layoutAnchorSplits,
      @NonNull LinearLayout layoutSplits, @NonNull ErrorTextLayout splits,
      @NonNull MaterialSpinner splitsSpinner, @NonNull GalroTroTextView textLabelSplits) {
    this.rootView = rootView;
    this.imageSplits = imageSplits;
    this.layoutAnchorSplits = layoutAnchorSplits;
    this.layoutSplits = layoutSplits;
    this.splits = splits;
    this.splitsSpinner = splitsSpinner;
    this.textLabelSplits = textLabelSplits;
  }

  @Override
  @NonNull
  public ErrorTextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleSplitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleSplitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root for bind. Attaching then
    // uses addView, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.sg_ticket_sale_splits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleSplitsBinding bind(@NonNull View rootView) {
    // Set before every findViewById so that, after a break, it identifies the view that was not
    // found. If layout_splits is absent, image_splits and layout_anchor_splits are found, id
    // becomes R.id.layout_splits, and the error names it.
    int id;
    missingId: {
      id = R.id.image_splits;
      ImageView imageSplits = rootView.findViewById(id);
      if (imageSplits == null) {
        break missingId;
      }

      id = R.id.layout_anchor_splits;
      RelativeLayout layoutAnchorSplits = rootView.findViewById(id);
      if (layoutAnchorSplits == null) {
        break missingId;
      }

      id = R.id.layout_splits;
      LinearLayout layoutSplits = rootView.findViewById(id);
      if (layoutSplits == null) {
        break missingId;
      }

      // The root needs no lookup; a root of another type fails this cast with ClassCastException
      // rather than the missing-view error.
      ErrorTextLayout splits = (ErrorTextLayout) rootView;

      id = R.id.splits_spinner;
      MaterialSpinner splitsSpinner = rootView.findViewById(id);
      if (splitsSpinner == null) {
        break missingId;
      }

      id = R.id.text_label_splits;
      GalroTroTextView textLabelSplits = rootView.findViewById(id);
      if (textLabelSplits == null) {
        break missingId;
      }

      return new SgTicketSaleSplitsBinding((ErrorTextLayout) rootView, imageSplits,
          layoutAnchorSplits, layoutSplits, splits, splitsSpinner, textLabelSplits);
    }
    // Only reached after a break; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
