/*
 * Inflates the sg_close_button layout into a caller's parent and binds its single ImageView,
 * x_button. The parent becomes the root returned by getRoot, and a missing x_button raises a
 * NullPointerException naming the ID.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

public final class SgCloseButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView xButton;

  private SgCloseButtonBinding(@NonNull View rootView, @NonNull ImageView xButton) {
    this.rootView = rootView;
    this.xButton = xButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is inflated into parent and parent is then used as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_close_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SgCloseButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.x_button;
      ImageView xButton = rootView.findViewById(id);
      if (xButton == null) {
        break missingId;
      }

      return new SgCloseButtonBinding(rootView, xButton);
    }
    // The numeric ID is resolved to its resource name so the exception message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
