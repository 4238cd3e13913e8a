/*
 * Holds the divider layout's root; both inflate forms end in bind, which only null-checks and
 * stores the view.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

/**
 * Binding for the horizontal divider layout, a single view with nothing to look up.
 */
public final class SgViewDividerHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SgViewDividerHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one.
   */
  @NonNull
  public static SgViewDividerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewDividerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, while a given
    // parent still supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sg_view_divider_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewDividerHorizontalBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so this check fails fast with the argument's
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SgViewDividerHorizontalBinding(rootView);
  }
}
