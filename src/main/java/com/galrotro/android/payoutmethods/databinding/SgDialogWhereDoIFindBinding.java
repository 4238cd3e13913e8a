package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for the layout {@code sg_dialog_where_do_i_find.xml}.<br/>
 * <br/>
 * {@link SgDialogWhereDoIFindBinding#inflate(LayoutInflater)} and {@link
 * SgDialogWhereDoIFindBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * should be used to inflate this binding.<br/>
 * For view-lookup binding, use {@link SgDialogWhereDoIFindBinding#bind(View)}.
 */
@SuppressWarnings("NullableProblems")
public final class SgDialogWhereDoIFindBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView bodyText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final GalroTroTextView titleText;

  /**
   * The header image is a plain ImageView while both text fields are GalroTroTextView; a type
   * change in the layout has to match here.
   */
  private SgDialogWhereDoIFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroTextView bodyText, @NonNull ImageView headerImage,
      @NonNull GalroTroTextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.headerImage = headerImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of SgDialogWhereDoIFindBinding for the given {@code
   * LayoutInflater}, without a parent.
   *
   * @param inflater A {@code LayoutInflater} to set for the new
   *   SgDialogWhereDoIFindBinding.
   * @return A new SgDialogWhereDoIFindBinding with its view hierarchy already
   *   inflated.
   */
  @NonNull
  public static SgDialogWhereDoIFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of SgDialogWhereDoIFindBinding for the given {@code
   * LayoutInflater}.
   *
   * @param inflater A {@code LayoutInflater} to set for the new
   *   SgDialogWhereDoIFindBinding.
   * @param parent A {@code ViewGroup} used for the layout parameters and, if
   *   {@code attachToParent} is set, as the parent of the inflated view.
   * @param attachToParent Whether the inflated layout should be added to
   *   {@code parent}.
   * @return A new SgDialogWhereDoIFindBinding with its view hierarchy already
   *   inflated.
   */
  @NonNull
  public static SgDialogWhereDoIFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to the branch below.
    final View rootView = inflater.inflate(R.layout.sg_dialog_where_do_i_find, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the given {@code View} to a new instance of
   * SgDialogWhereDoIFindBinding.<br/>
   * It assumes the given {@code View} represents the corresponding XML layout
   * with the exact same hierarchy.
   *
   * @param rootView An inflated XML view.
   * @return A new properly-inflated SgDialogWhereDoIFindBinding.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static SgDialogWhereDoIFindBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups run in order and stop at the first null, so only one missing id is ever reported.
    missingId: {
      id = R.id.body_text;
      GalroTroTextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      GalroTroTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SgDialogWhereDoIFindBinding((ConstraintLayout) rootView, bodyText, headerImage,
          titleText);
    }
    // The message carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
