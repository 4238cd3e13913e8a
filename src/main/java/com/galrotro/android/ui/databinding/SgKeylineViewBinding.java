/*
 * Inflates the sg_keyline_view layout into a caller's parent and binds its sort_divider as a plain
 * View, with the parent as the binding root.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

public final class SgKeylineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View sortDivider;

  private SgKeylineViewBinding(@NonNull View rootView, @NonNull View sortDivider) {
    this.rootView = rootView;
    this.sortDivider = sortDivider;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgKeylineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because parent serves both as the inflation target and as the root passed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_keyline_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgKeylineViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sort_divider;
      // Typed as a plain View, so any view carrying this ID is accepted without a cast failure.
      View sortDivider = rootView.findViewById(id);
      if (sortDivider == null) {
        break missingId;
      }

      return new SgKeylineViewBinding(rootView, sortDivider);
    }
    // Only one ID is tried here, so the failure path always names sort_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
