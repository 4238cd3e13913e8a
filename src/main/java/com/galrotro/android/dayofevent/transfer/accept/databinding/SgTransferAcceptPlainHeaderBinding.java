/*
 * Binds the three text views of the sg_transfer_accept_plain_header layout. inflate adds the
 * layout into the given parent and binds against that parent, so the parent becomes the root. bind
 * finds each text view by ID and returns a complete binding, or throws naming the first ID it
 * could not find.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.transfer.accept.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTransferAcceptPlainHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView textInfo;

  @NonNull
  public final GalroTroTextView textSetting;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * Only bind calls this, once all three lookups have returned views.
   */
  private SgTransferAcceptPlainHeaderBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textInfo, @NonNull GalroTroTextView textSetting,
      @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.textInfo = textInfo;
    this.textSetting = textSetting;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTransferAcceptPlainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation when no parent is given, since the
    // layout has nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_transfer_accept_plain_header, parent);
    // parent, not a newly created view, is the root, because the two-argument inflate attached the
    // layout's contents to it.
    return bind(parent);
  }

  @NonNull
  public static SgTransferAcceptPlainHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.text_info;
      GalroTroTextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_setting;
      GalroTroTextView textSetting = rootView.findViewById(id);
      if (textSetting == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new SgTransferAcceptPlainHeaderBinding(rootView, textInfo, textSetting, textTitle);
    }
    // Example: with text_info and text_setting found but text_title absent, id holds
    // R.id.text_title and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
