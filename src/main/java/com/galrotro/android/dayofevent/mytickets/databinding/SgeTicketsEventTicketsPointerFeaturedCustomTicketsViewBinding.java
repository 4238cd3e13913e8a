/*
 * Holds typed references to the three views of the featured custom-tickets pointer layout: a
 * ConstraintLayout container, a custom-tickets background image view and a large card text view.
 * Callers either inflate the layout into a parent, which then becomes the root, or bind an
 * existing view tree. bind checks the ids in a fixed order and throws on the first one that
 * findViewById cannot resolve, so a built holder has no null field.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;

public final class SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final EventTicketsImageBackgroundCustomTicketsNoParallaxView customTicketsImageView;

  @NonNull
  public final EventTicketsLargeCardTextView largeCardTextView;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout backgroundContainer,
      @NonNull EventTicketsImageBackgroundCustomTicketsNoParallaxView customTicketsImageView,
      @NonNull EventTicketsLargeCardTextView largeCardTextView) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.customTicketsImageView = customTicketsImageView;
    this.largeCardTextView = largeCardTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views directly to parent. bind then searches parent and its
    // descendants for the ids.
    inflater.inflate(R.layout.sge_tickets_event_tickets_pointer_featured_custom_tickets_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order is container, image view, then text view. If the image view is missing, id
    // still holds custom_tickets_image_view when the break jumps out, even if the text view is
    // missing too.
    missingId: {
      id = R.id.background_container;
      ConstraintLayout backgroundContainer = rootView.findViewById(id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.custom_tickets_image_view;
      EventTicketsImageBackgroundCustomTicketsNoParallaxView customTicketsImageView = rootView.findViewById(id);
      if (customTicketsImageView == null) {
        break missingId;
      }

      id = R.id.large_card_text_view;
      EventTicketsLargeCardTextView largeCardTextView = rootView.findViewById(id);
      if (largeCardTextView == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding(rootView,
          backgroundContainer, customTicketsImageView, largeCardTextView);
    }
    // The block label and this local share the name missingId. Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
