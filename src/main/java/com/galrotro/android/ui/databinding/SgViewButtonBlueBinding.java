/*
 * Supplies the blue button layout either detached or added to a parent. Both paths go through
 * bind, which null-checks the view and casts it.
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
 * Binds sg_view_button_blue, whose root is the GalroTroButton itself, with no child lookups.
 */
public final class SgViewButtonBlueBinding implements ViewBinding {
  @NonNull
  private final GalroTroButton rootView;

  private SgViewButtonBlueBinding(@NonNull GalroTroButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GalroTroButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewButtonBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root produce no layout params until
    // the button is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewButtonBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so it needs a non-null parent. false leaves the
    // button unattached for the caller to place.
    View root = inflater.inflate(R.layout.sg_view_button_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewButtonBlueBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check keeps a binding from being built around a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GalroTroButton throws ClassCastException here.
    return new SgViewButtonBlueBinding((GalroTroButton) rootView);
  }
}
