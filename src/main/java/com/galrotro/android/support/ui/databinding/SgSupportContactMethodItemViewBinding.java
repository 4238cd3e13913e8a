/*
 * Binds the Button button_action of sg_support_contact_method_item_view. inflate adds the layout's
 * views into a required parent and then binds against parent, so getRoot() returns parent and the
 * button may sit anywhere below it.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.support.ui.R;

/**
 * Typed references to the views of the sg_support_contact_method_item_view layout.
 */
public final class SgSupportContactMethodItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonAction;

  private SgSupportContactMethodItemViewBinding(@NonNull View rootView, @NonNull Button buttonAction) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSupportContactMethodItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent from Java is rejected here with a
    // NullPointerException naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_support_contact_method_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgSupportContactMethodItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById casts to the declared type, so a view with this id that is not a Button
      // throws ClassCastException. A missing one leads to the NullPointerException after the
      // block.
      id = R.id.button_action;
      Button buttonAction = rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      // The root is taken as any View, with no cast.
      return new SgSupportContactMethodItemViewBinding(rootView, buttonAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
