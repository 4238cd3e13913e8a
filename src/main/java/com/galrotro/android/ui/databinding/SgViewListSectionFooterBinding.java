/*
 * Inflates sg_view_list_section_footer into a required parent and binds that parent, fetching two
 * buttons, an error image, a progress bar and a title view from beneath it. bind looks them up in
 * a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewListSectionFooterBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind received, rather than a view this
   * class creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroButton buttonOne;

  @NonNull
  public final GalroTroButton buttonTwo;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final GalroTroProgressBar progressLoading;

  @NonNull
  public final GalroTroTextView supportTitle;

  private SgViewListSectionFooterBinding(@NonNull View rootView,
      @NonNull GalroTroButton buttonOne, @NonNull GalroTroButton buttonTwo,
      @NonNull ImageView imageError, @NonNull GalroTroProgressBar progressLoading,
      @NonNull GalroTroTextView supportTitle) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.imageError = imageError;
    this.progressLoading = progressLoading;
    this.supportTitle = supportTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewListSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout's views are added to it and it becomes the binding
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_view_list_section_footer, parent);
    // Because parent is bound, getRoot returns the caller's parent. If parent already held a view
    // with one of these ids, that earlier view can be returned.
    return bind(parent);
  }

  @NonNull
  public static SgViewListSectionFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error. With button_one and button_two present but image_error
      // absent, the break leaves id at image_error and the message names it.
      id = R.id.button_one;
      GalroTroButton buttonOne = rootView.findViewById(id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      GalroTroButton buttonTwo = rootView.findViewById(id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = rootView.findViewById(id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      GalroTroProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.support_title;
      GalroTroTextView supportTitle = rootView.findViewById(id);
      if (supportTitle == null) {
        break missingId;
      }

      return new SgViewListSectionFooterBinding(rootView, buttonOne, buttonTwo, imageError,
          progressLoading, supportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
