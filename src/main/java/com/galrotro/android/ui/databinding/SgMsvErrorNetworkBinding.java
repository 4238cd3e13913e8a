/*
 * Inflates the sg_msv_error_network layout, rooted at a LinearLayout, and binds its error title
 * text and its retry button. inflate can leave the root detached or add it to a parent. bind
 * requires the root to be a LinearLayout holding both children by ID, and throws otherwise.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgMsvErrorNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalroTroTextView errorTitle;

  @NonNull
  public final GalroTroButton tapToRetry;

  private SgMsvErrorNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull GalroTroTextView errorTitle, @NonNull GalroTroButton tapToRetry) {
    this.rootView = rootView;
    this.errorTitle = errorTitle;
    this.tapToRetry = tapToRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMsvErrorNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgMsvErrorNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_msv_error_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMsvErrorNetworkBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress, so the failure path names error_title or
    // tap_to_retry, whichever fails first.
    int id;
    missingId: {
      id = R.id.error_title;
      GalroTroTextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.tap_to_retry;
      // The GalroTroButton type is inferred from the assignment, so a view of another type under
      // tap_to_retry throws ClassCastException before the null check is reached.
      GalroTroButton tapToRetry = rootView.findViewById(id);
      if (tapToRetry == null) {
        break missingId;
      }

      // Both children were found; the root is cast to LinearLayout to match the return type of
      // getRoot.
      return new SgMsvErrorNetworkBinding((LinearLayout) rootView, errorTitle, tapToRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
