/*
 * Inflates the sg_brand_app_bar layout directly into a caller's parent and looks up its
 * BrandToolbar. If the toolbar is missing, it fails at once with a NullPointerException naming the
 * ID. Because inflate binds against the parent itself, getRoot returns that parent rather than a
 * separate layout root.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.BrandToolbar;

public final class SgBrandAppBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BrandToolbar toolbar;

  private SgBrandAppBarBinding(@NonNull View rootView, @NonNull BrandToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgBrandAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_brand_app_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SgBrandAppBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to a single error path, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.toolbar;
      BrandToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new SgBrandAppBarBinding(rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
