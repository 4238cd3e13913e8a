/*
 * Binds an item layout with a relative layout root and three text views, for label, description
 * and annotation. inflate creates the view and passes it to bind. bind finds each text view by id
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleSplitItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields it is not found by id; it is the view passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GalroTroTextView textAnnotation;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textLabel;

  private SgTicketSaleSplitItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GalroTroTextView textAnnotation, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textLabel) {
    this.rootView = rootView;
    this.textAnnotation = textAnnotation;
    this.textDescription = textDescription;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleSplitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleSplitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that bind receives the root itself. A requested
    // attachment goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.sg_ticket_sale_split_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleSplitItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so when a find returns null the break leaves it naming the
    // missing view for the message below.
    missingId: {
      id = R.id.text_annotation;
      GalroTroTextView textAnnotation = rootView.findViewById(id);
      if (textAnnotation == null) {
        break missingId;
      }

      id = R.id.text_description;
      GalroTroTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_label;
      GalroTroTextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new SgTicketSaleSplitItemBinding((RelativeLayout) rootView, textAnnotation,
          textDescription, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
