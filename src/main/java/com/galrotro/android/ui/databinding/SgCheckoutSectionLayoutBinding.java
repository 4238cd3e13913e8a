/*
 * Inflates the sg_checkout_section_layout into a parent and binds its drop-down ImageView, its
 * icon ImageView and its MaxWidthLinearLayout container. Both inflate and bind treat the parent as
 * the root, so getRoot returns the caller's own ViewGroup and the three fields point at its
 * descendants. A missing ID stops binding with a NullPointerException naming that ID.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.MaxWidthLinearLayout;

public final class SgCheckoutSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageDropDown;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MaxWidthLinearLayout layoutContainer;

  private SgCheckoutSectionLayoutBinding(@NonNull View rootView,
      @NonNull ImageView imageDropDown, @NonNull ImageView imageIcon,
      @NonNull MaxWidthLinearLayout layoutContainer) {
    this.rootView = rootView;
    this.imageDropDown = imageDropDown;
    this.imageIcon = imageIcon;
    this.layoutContainer = layoutContainer;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgCheckoutSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Calling inflate twice on the same parent adds
    // the children twice, and the lookups below then return whichever match findViewById reaches
    // first.
    inflater.inflate(R.layout.sg_checkout_section_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SgCheckoutSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_drop_down;
      ImageView imageDropDown = rootView.findViewById(id);
      if (imageDropDown == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layout_container;
      MaxWidthLinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Built only once all three lookups have succeeded, so none of the @NonNull fields holds
      // null.
      return new SgCheckoutSectionLayoutBinding(rootView, imageDropDown, imageIcon, layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
