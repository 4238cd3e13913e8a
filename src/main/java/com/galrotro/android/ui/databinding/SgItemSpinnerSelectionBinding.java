/*
 * Inflates the sg_item_spinner_selection layout, rooted at a LinearLayout, and binds its drop-down
 * ImageView and its GalroTroTextView item text. The single-argument inflate creates a detached
 * view, while the three-argument form can also attach it. Either way, bind finds both children and
 * throws a NullPointerException naming the first missing ID.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgItemSpinnerSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDropDown;

  @NonNull
  public final GalroTroTextView textItem;

  private SgItemSpinnerSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDropDown, @NonNull GalroTroTextView textItem) {
    this.rootView = rootView;
    this.imageDropDown = imageDropDown;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgItemSpinnerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes from the XML are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgItemSpinnerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_item_spinner_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgItemSpinnerSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_drop_down is checked before text_item, so if both are missing the message names
      // image_drop_down.
      id = R.id.image_drop_down;
      ImageView imageDropDown = rootView.findViewById(id);
      if (imageDropDown == null) {
        break missingId;
      }

      id = R.id.text_item;
      GalroTroTextView textItem = rootView.findViewById(id);
      if (textItem == null) {
        break missingId;
      }

      return new SgItemSpinnerSelectionBinding((LinearLayout) rootView, imageDropDown, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
