/*
 * Binds the two TextViews of sg_contact_support_option_item_view. The layout is inflated straight
 * into parent, and parent itself becomes the binding's root, so getRoot() returns parent, not a
 * view made from the layout. The views are then looked up anywhere below parent.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.support.ui.R;

/**
 * Typed references to the views of the sg_contact_support_option_item_view layout.
 */
public final class SgContactSupportOptionItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  private SgContactSupportOptionItemViewBinding(@NonNull View rootView, @NonNull TextView textPrimary, @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgContactSupportOptionItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a Java caller can still pass null; this check
    // rejects it with a NullPointerException naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so the return
    // value is not needed.
    inflater.inflate(R.layout.sg_contact_support_option_item_view, parent);
    // The search covers all of parent: if parent already holds a view with text_primary or
    // text_secondary, findViewById returns the first one in traversal order, which may not be the
    // view just inflated.
    return bind(parent);
  }

  @NonNull
  public static SgContactSupportOptionItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_primary;
      TextView textPrimary = rootView.findViewById(id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = rootView.findViewById(id);
      if (textSecondary == null) {
        break missingId;
      }

      // No cast here, so any View type can be the root.
      return new SgContactSupportOptionItemViewBinding(rootView, textPrimary, textSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
