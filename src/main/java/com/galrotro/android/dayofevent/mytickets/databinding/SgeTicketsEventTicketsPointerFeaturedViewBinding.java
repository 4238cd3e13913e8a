/*
 * Binds the two views of the featured pointer layout, a large card background and a large card
 * text view, into final fields. inflate attaches the layout to a parent and binds that parent.
 * bind can also be called on a view tree inflated elsewhere, and it throws if either id is absent
 * under the root.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;

public final class SgeTicketsEventTicketsPointerFeaturedViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EventTicketsLargeCardBackgroundView largeCardBackgroundView;

  @NonNull
  public final EventTicketsLargeCardTextView largeCardTextView;

  /**
   * Only bind calls this, so both view fields always hold looked-up, non-null views.
   */
  private SgeTicketsEventTicketsPointerFeaturedViewBinding(@NonNull View rootView,
      @NonNull EventTicketsLargeCardBackgroundView largeCardBackgroundView,
      @NonNull EventTicketsLargeCardTextView largeCardTextView) {
    this.rootView = rootView;
    this.largeCardBackgroundView = largeCardBackgroundView;
    this.largeCardTextView = largeCardTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerFeaturedViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added under parent, so getRoot later returns parent itself rather than a
    // separate top view.
    inflater.inflate(R.layout.sge_tickets_event_tickets_pointer_featured_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerFeaturedViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The background is looked up before the text view. If both are missing, the error names
    // large_card_background_view.
    missingId: {
      id = R.id.large_card_background_view;
      EventTicketsLargeCardBackgroundView largeCardBackgroundView = rootView.findViewById(id);
      if (largeCardBackgroundView == null) {
        break missingId;
      }

      id = R.id.large_card_text_view;
      EventTicketsLargeCardTextView largeCardTextView = rootView.findViewById(id);
      if (largeCardTextView == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsPointerFeaturedViewBinding(rootView,
          largeCardBackgroundView, largeCardTextView);
    }
    // getResourceName gives the full package-qualified name, which reads better in a crash report
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
