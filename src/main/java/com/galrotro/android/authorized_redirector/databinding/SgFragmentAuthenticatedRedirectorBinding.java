/*
 * Inflates and binds the authenticated-redirector layout and exposes its six required child views
 * as final fields. Both inflate overloads end in bind. bind looks up each child by id and either
 * builds the binding or throws, naming the first id it could not find. The layout's root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.galrotro.android.authorized_redirector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.authorized_redirector.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgFragmentAuthenticatedRedirectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView errorBodyTextView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final GalroTroTextView errorTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GalroTroButton retryButton;

  @NonNull
  public final Guideline verticalCenterGuidline;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore non-null
   * once it is built.
   */
  private SgFragmentAuthenticatedRedirectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroTextView errorBodyTextView, @NonNull ImageView errorImageView,
      @NonNull GalroTroTextView errorTitleTextView, @NonNull ProgressBar progressBar,
      @NonNull GalroTroButton retryButton, @NonNull Guideline verticalCenterGuidline) {
    this.rootView = rootView;
    this.errorBodyTextView = errorBodyTextView;
    this.errorImageView = errorImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.verticalCenterGuidline = verticalCenterGuidline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
   * view hierarchy itself.
   */
  @NonNull
  public static SgFragmentAuthenticatedRedirectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgFragmentAuthenticatedRedirectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root and not the
    // parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.sg_fragment_authenticated_redirector, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgFragmentAuthenticatedRedirectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // A break jumps past the return to the throw, and id still holds the resource that failed. For
    // example, if error_image_view is absent, id is R.id.error_image_view and the message names
    // that resource.
    missingId: {
      id = R.id.error_body_text_view;
      GalroTroTextView errorBodyTextView = rootView.findViewById(id);
      if (errorBodyTextView == null) {
        break missingId;
      }

      id = R.id.error_image_view;
      ImageView errorImageView = rootView.findViewById(id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.error_title_text_view;
      GalroTroTextView errorTitleTextView = rootView.findViewById(id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      GalroTroButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.vertical_center_guidline;
      Guideline verticalCenterGuidline = rootView.findViewById(id);
      if (verticalCenterGuidline == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even when
      // every child was found.
      return new SgFragmentAuthenticatedRedirectorBinding((ConstraintLayout) rootView,
          errorBodyTextView, errorImageView, errorTitleTextView, progressBar, retryButton,
          verticalCenterGuidline);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
