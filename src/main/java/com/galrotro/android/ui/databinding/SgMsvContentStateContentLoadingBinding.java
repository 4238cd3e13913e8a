/*
 * Inflates the sg_msv_content_state_content_loading layout, rooted at a FrameLayout, and binds its
 * GalroTroContentLoadingProgressBar. The binding holds the inflated root itself: callers get it
 * from getRoot, and inflate can optionally add it to a parent.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;

public final class SgMsvContentStateContentLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressLoading;

  private SgMsvContentStateContentLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull GalroTroContentLoadingProgressBar progressLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMsvContentStateContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgMsvContentStateContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_msv_content_state_content_loading, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of letting the inflater attach it, keeps root as the
      // inflated layout; an attaching inflate call would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMsvContentStateContentLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_loading;
      GalroTroContentLoadingProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; progress_loading is searched only within that root's
      // subtree.
      return new SgMsvContentStateContentLoadingBinding((FrameLayout) rootView, progressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
