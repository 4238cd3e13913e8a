/*
 * Binds the progress button layout's progress bar and text label so callers can reach both without
 * their own lookups. inflate adds the layout to the given parent and binds against it, making the
 * parent the root; bind can also wrap an existing view whose subtree contains both IDs.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for the layout {@code sg_view_progress_button}
 */
@SuppressWarnings("all")
public final class SgViewProgressButtonBinding implements ViewBinding {
  /**
   * Shared with getRoot; holds whichever view bind searched, which after inflate is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressButtonProgress;

  @NonNull
  public final GalroTroTextView progressButtonTextLabel;

  private SgViewProgressButtonBinding(@NonNull View rootView,
      @NonNull ProgressBar progressButtonProgress,
      @NonNull GalroTroTextView progressButtonTextLabel) {
    this.rootView = rootView;
    this.progressButtonProgress = progressButtonProgress;
    this.progressButtonTextLabel = progressButtonTextLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_view_progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the shared throw below, with id still set to the
    // view that was not found; if progress_button_progress is missing, progress_button_text_label
    // is never searched.
    missingId: {
      id = R.id.progress_button_progress;
      ProgressBar progressButtonProgress = rootView.findViewById(id);
      if (progressButtonProgress == null) {
        break missingId;
      }

      id = R.id.progress_button_text_label;
      GalroTroTextView progressButtonTextLabel = rootView.findViewById(id);
      if (progressButtonTextLabel == null) {
        break missingId;
      }

      return new SgViewProgressButtonBinding((View) rootView, progressButtonProgress,
          progressButtonTextLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
