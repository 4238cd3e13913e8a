/*
 * Binds the listing dropdown layout's chevron image and sort-by text to typed fields, throwing if
 * either is absent. inflate adds the layout directly to the given parent, so the parent becomes
 * the root that bind searches and getRoot returns.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for the layout {@code sg_view_galrotro_listing_dropdown}
 */
@SuppressWarnings("all")
public final class SgViewGalrotroListingDropdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final GalroTroTextView sortByText;

  private SgViewGalrotroListingDropdownBinding(@NonNull View rootView,
      @NonNull ImageView chevron, @NonNull GalroTroTextView sortByText) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.sortByText = sortByText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewGalrotroListingDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent fails here, with the argument named,
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_view_galrotro_listing_dropdown, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewGalrotroListingDropdownBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so a break reports the first missing view; a found chevron
    // with no sort_by_text yields a message ending in id/sort_by_text.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.sort_by_text;
      GalroTroTextView sortByText = rootView.findViewById(id);
      if (sortByText == null) {
        break missingId;
      }

      return new SgViewGalrotroListingDropdownBinding((View) rootView, chevron, sortByText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
