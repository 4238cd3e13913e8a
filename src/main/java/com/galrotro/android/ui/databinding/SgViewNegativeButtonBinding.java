/*
 * Supplies the negative button layout detached or added to a parent. Both inflate overloads end in
 * bind, which null-checks its argument and casts it.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Binds sg_view_negative_button, whose root is the GalroTroButton itself, with no child lookups.
 */
public final class SgViewNegativeButtonBinding implements ViewBinding {
  @NonNull
  private final GalroTroButton rootView;

  private SgViewNegativeButtonBinding(@NonNull GalroTroButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GalroTroButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewNegativeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewNegativeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it build layout params. The addView below needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_view_negative_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewNegativeButtonBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check a binding could hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GalroTroButton throws ClassCastException here.
    return new SgViewNegativeButtonBinding((GalroTroButton) rootView);
  }
}
