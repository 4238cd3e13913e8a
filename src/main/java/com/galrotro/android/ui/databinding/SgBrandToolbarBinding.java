/*
 * Inflates the sg_brand_toolbar layout into a caller's parent and binds its title
 * GalroTroTextView, keeping the parent as the binding root. A missing title view raises a
 * NullPointerException that names its ID.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgBrandToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView textToolbarTitle;

  private SgBrandToolbarBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textToolbarTitle) {
    this.rootView = rootView;
    this.textToolbarTitle = textToolbarTitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgBrandToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. Binding against parent then searches
    // its whole subtree, so another view already in parent with the same ID may be found first.
    inflater.inflate(R.layout.sg_brand_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static SgBrandToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_toolbar_title;
      GalroTroTextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      return new SgBrandToolbarBinding(rootView, textToolbarTitle);
    }
    // The failed numeric ID is turned into its resource name so the exception message shows the ID
    // as it is declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
