/*
 * Inflates the sg_dialog_base layout, whose root is a LinearLayout, and binds its button bar, its
 * content FrameLayout and its header text. Here inflate creates the layout as its own root and
 * adds it to a parent only when asked, so the parent may be null. bind expects that LinearLayout
 * root and finds the three children by ID, throwing a NullPointerException that names the first
 * one missing.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgDialogBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final GalroTroTextView headerText;

  private SgDialogBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonBar,
      @NonNull FrameLayout content, @NonNull GalroTroTextView headerText) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.content = content;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without attaching it; attaching happens separately just below.
    View root = inflater.inflate(R.layout.sg_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgDialogBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_bar;
      LinearLayout buttonBar = rootView.findViewById(id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header_text;
      GalroTroTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new SgDialogBaseBinding((LinearLayout) rootView, buttonBar, content, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
