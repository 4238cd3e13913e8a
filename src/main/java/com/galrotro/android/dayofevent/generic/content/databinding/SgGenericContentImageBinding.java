/*
 * Binds the single image view of the generic content image layout, from inflate into a parent or
 * from bind on a view that already holds the layout.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;

public final class SgGenericContentImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always non-null, because bind throws before construction when the lookup fails.
   */
  @NonNull
  public final ImageView image;

  private SgGenericContentImageBinding(@NonNull View rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at run time, so this check throws before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the views to parent; bind then uses parent as the root.
    inflater.inflate(R.layout.sg_generic_content_image, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentImageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new SgGenericContentImageBinding(rootView, image);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
