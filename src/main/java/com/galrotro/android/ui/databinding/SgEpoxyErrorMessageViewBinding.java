/*
 * Inflates the sg_epoxy_error_message_view layout into a caller's parent and binds the
 * GalroTroTextView with ID error_layout. The parent is kept as the binding root, and a missing
 * view ends in a NullPointerException naming the ID.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgEpoxyErrorMessageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView errorLayout;

  private SgEpoxyErrorMessageViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView errorLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgEpoxyErrorMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected early because the parent is both the inflation target and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_epoxy_error_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgEpoxyErrorMessageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById's result is cast to GalroTroTextView by generic inference, so a view of
      // another type under this ID throws ClassCastException.
      id = R.id.error_layout;
      GalroTroTextView errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      return new SgEpoxyErrorMessageViewBinding(rootView, errorLayout);
    }
    // Reached only after the lookup fails, so the message carries the resource name of
    // error_layout, the only ID checked here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
