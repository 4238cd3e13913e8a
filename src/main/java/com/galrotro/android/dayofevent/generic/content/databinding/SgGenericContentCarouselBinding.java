/*
 * Binds the EpoxyRecyclerView of the generic content carousel layout so callers can reach it
 * directly; bind throws a NullPointerException naming recycler_view if it is not found.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.generic.content.R;

public final class SgGenericContentCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Non-null for every instance, since bind constructs only after the lookup succeeded.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private SgGenericContentCarouselBinding(@NonNull View rootView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check stops a null parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind then treats parent as the root and searches its
    // whole subtree.
    inflater.inflate(R.layout.sg_generic_content_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentCarouselBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SgGenericContentCarouselBinding(rootView, recyclerView);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
