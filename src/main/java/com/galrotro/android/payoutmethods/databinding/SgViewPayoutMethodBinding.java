/*
 * Wraps the layout of one payout method entry, giving typed access to its image, title, body, edit
 * button and two state views. Both inflate methods build the tree and pass it to bind. bind checks
 * each required view by id and throws, naming the first missing id, so a returned binding has all
 * six fields set.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewPayoutMethodBinding implements ViewBinding {
  /**
   * Top view of the entry. bind casts the given root to ConstraintLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An overlay to indicate that this payout method is disabled
   */
  @NonNull
  public final View disabledOverlay;

  /**
   * A button to allow the user to edit the payout method
   */
  @NonNull
  public final ForegroundImageView editPayout;

  /**
   * The body text of the payout method
   */
  @NonNull
  public final GalroTroTextView payoutBody;

  /**
   * The image of the payout method
   */
  @NonNull
  public final RoundedCornerImageView payoutImage;

  /**
   * The title of the payout method
   */
  @NonNull
  public final GalroTroTextView payoutTitle;

  /**
   * Kept as a plain View because bind looks it up without a more specific type.
   */
  @NonNull
  public final View selectedBorder;

  private SgViewPayoutMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull View disabledOverlay, @NonNull ForegroundImageView editPayout,
      @NonNull GalroTroTextView payoutBody, @NonNull RoundedCornerImageView payoutImage,
      @NonNull GalroTroTextView payoutTitle, @NonNull View selectedBorder) {
    this.rootView = rootView;
    this.disabledOverlay = disabledOverlay;
    this.editPayout = editPayout;
    this.payoutBody = payoutBody;
    this.payoutImage = payoutImage;
    this.payoutTitle = payoutTitle;
    this.selectedBorder = selectedBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewPayoutMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewPayoutMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sg_view_payout_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewPayoutMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.disabled_overlay;
      View disabledOverlay = rootView.findViewById(id);
      if (disabledOverlay == null) {
        break missingId;
      }

      id = R.id.edit_payout;
      ForegroundImageView editPayout = rootView.findViewById(id);
      if (editPayout == null) {
        break missingId;
      }

      id = R.id.payout_body;
      GalroTroTextView payoutBody = rootView.findViewById(id);
      if (payoutBody == null) {
        break missingId;
      }

      id = R.id.payout_image;
      RoundedCornerImageView payoutImage = rootView.findViewById(id);
      if (payoutImage == null) {
        break missingId;
      }

      id = R.id.payout_title;
      GalroTroTextView payoutTitle = rootView.findViewById(id);
      if (payoutTitle == null) {
        break missingId;
      }

      id = R.id.selected_border;
      View selectedBorder = rootView.findViewById(id);
      if (selectedBorder == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new SgViewPayoutMethodBinding((ConstraintLayout) rootView, disabledOverlay, editPayout,
          payoutBody, payoutImage, payoutTitle, selectedBorder);
    }
    // Turns the numeric id into its package:type/entry name so the error points at the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
