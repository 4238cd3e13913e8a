/*
 * Gives typed access to the nine views of the ingestion layout: a divider barrier and divider
 * view, a dismiss image, a rounded status image, a spacer, and three text views for a file name,
 * primary text and secondary text. inflate attaches the layout to a caller's parent and binds that
 * parent as root. bind alone works on any view tree that already contains the ids. Lookups run in
 * a fixed sequence, and the first unresolved id aborts with a NullPointerException, so every
 * public field of a built holder is non-null.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsIngestionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Barrier and Space are layout helpers rather than visible content, yet bind still requires
   * them. Removing either id from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierDivider;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageDismiss;

  @NonNull
  public final RoundedCornerImageView imageStatus;

  @NonNull
  public final Space spaceTextSecondary;

  @NonNull
  public final GalroTroTextView textFileName;

  @NonNull
  public final GalroTroTextView textPrimary;

  @NonNull
  public final GalroTroTextView textSecondary;

  /**
   * Typed as plain View, so any view class under view_divider is accepted by the assignment from
   * findViewById.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances exist only through bind once all nine lookups succeed.
   */
  private SgeTicketsIngestionViewBinding(@NonNull View rootView, @NonNull Barrier barrierDivider,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageDismiss,
      @NonNull RoundedCornerImageView imageStatus, @NonNull Space spaceTextSecondary,
      @NonNull GalroTroTextView textFileName, @NonNull GalroTroTextView textPrimary,
      @NonNull GalroTroTextView textSecondary, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrierDivider = barrierDivider;
    this.constraintLayout = constraintLayout;
    this.imageDismiss = imageDismiss;
    this.imageStatus = imageStatus;
    this.spaceTextSecondary = spaceTextSecondary;
    this.textFileName = textFileName;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsIngestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent, which would leave nothing to attach the views to or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, and parent is then used as the root for every
    // lookup.
    inflater.inflate(R.layout.sge_tickets_ingestion_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsIngestionViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Nine lookups run in order, and id tracks the one in progress. Example: if the first three
    // views exist but image_status is missing, the break leaves id at R.id.image_status and the
    // message names that id, whatever else is absent.
    missingId: {
      id = R.id.barrier_divider;
      // A view found under this id but of another class fails here with a ClassCastException, not
      // with the missing-view error.
      Barrier barrierDivider = rootView.findViewById(id);
      if (barrierDivider == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_dismiss;
      ImageView imageDismiss = rootView.findViewById(id);
      if (imageDismiss == null) {
        break missingId;
      }

      id = R.id.image_status;
      RoundedCornerImageView imageStatus = rootView.findViewById(id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.space_text_secondary;
      Space spaceTextSecondary = rootView.findViewById(id);
      if (spaceTextSecondary == null) {
        break missingId;
      }

      id = R.id.text_file_name;
      GalroTroTextView textFileName = rootView.findViewById(id);
      if (textFileName == null) {
        break missingId;
      }

      id = R.id.text_primary;
      GalroTroTextView textPrimary = rootView.findViewById(id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      GalroTroTextView textSecondary = rootView.findViewById(id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new SgeTicketsIngestionViewBinding(rootView, barrierDivider, constraintLayout,
          imageDismiss, imageStatus, spaceTextSecondary, textFileName, textPrimary, textSecondary,
          viewDivider);
    }
    // Resolves id to a name of the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
