/*
 * Maps a message layout with a header row and a description area, rooted at a LinearLayout, to
 * typed fields. bind finds all five children by ID in a fixed order, none of them taken from the
 * root by cast, and inflate is a thin wrapper that builds the tree first. A missing child ends the
 * binding with a NullPointerException naming it.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout descriptionLayout;

  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final GalroTroTextView headerDescription;

  /**
   * Looked up by ID, not taken from the root; findViewById checks the root as well as its
   * descendants, so this equals the root only when the root carries this ID.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final GalroTroTextView headerTitle;

  private SgTicketSaleMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout descriptionLayout, @NonNull ImageView headerArrow,
      @NonNull GalroTroTextView headerDescription, @NonNull LinearLayout headerLayout,
      @NonNull GalroTroTextView headerTitle) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.headerArrow = headerArrow;
    this.headerDescription = headerDescription;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView afterwards means the parent's layout params
    // still apply even when attachToParent is false.
    View root = inflater.inflate(R.layout.sg_ticket_sale_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.description_layout;
      FrameLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.header_arrow;
      // ImageView subclasses also match this lookup; a view of an unrelated type under this ID
      // throws ClassCastException instead of breaking out.
      ImageView headerArrow = rootView.findViewById(id);
      if (headerArrow == null) {
        break missingId;
      }

      id = R.id.header_description;
      GalroTroTextView headerDescription = rootView.findViewById(id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      GalroTroTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws ClassCastException for a
      // root of another type.
      return new SgTicketSaleMessageBinding((LinearLayout) rootView, descriptionLayout, headerArrow,
          headerDescription, headerLayout, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
