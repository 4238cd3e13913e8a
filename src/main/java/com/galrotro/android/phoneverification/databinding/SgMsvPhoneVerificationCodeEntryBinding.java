/*
 * Binds the code-entry layout: a header with title, body and image, a phone text view, a progress
 * bar and the custom code input view, all inside a LinearLayout root. inflate builds the layout
 * and hands it to bind, which resolves each child by id in a fixed order and fails on the first
 * one not found. Holders of the binding can therefore use every field without null checks.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.phoneverification.R;
import com.galrotro.android.phoneverification.SgVerificationCodeInputView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds one final reference per required view, and these are set only through bind.
 */
public final class SgMsvPhoneVerificationCodeEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalroTroTextView headerBody;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final GalroTroTextView headerTitle;

  @NonNull
  public final SgVerificationCodeInputView inputDisplay;

  /**
   * This is not a child but the root LinearLayout again, so it and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout phoneVerificationViewContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final GalroTroTextView textPhone;

  private SgMsvPhoneVerificationCodeEntryBinding(@NonNull LinearLayout rootView,
      @NonNull GalroTroTextView headerBody, @NonNull ImageView headerImage,
      @NonNull GalroTroTextView headerTitle, @NonNull SgVerificationCodeInputView inputDisplay,
      @NonNull LinearLayout phoneVerificationViewContainer, @NonNull ProgressBar progress,
      @NonNull GalroTroTextView textPhone) {
    this.rootView = rootView;
    this.headerBody = headerBody;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.inputDisplay = inputDisplay;
    this.phoneVerificationViewContainer = phoneVerificationViewContainer;
    this.progress = progress;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMsvPhoneVerificationCodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgMsvPhoneVerificationCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params suited to
    // parent; attaching is done by hand below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sg_msv_phone_verification_code_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMsvPhoneVerificationCodeEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run header_body, header_image, header_title, input_display, progress, text_phone; if
    // both header_image and progress are absent, the break at header_image comes first, so the
    // exception names only that id.
    missingId: {
      id = R.id.header_body;
      GalroTroTextView headerBody = rootView.findViewById(id);
      if (headerBody == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      GalroTroTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.input_display;
      SgVerificationCodeInputView inputDisplay = rootView.findViewById(id);
      if (inputDisplay == null) {
        break missingId;
      }

      // This casts the root rather than searching for it, so a root that is not a LinearLayout
      // throws ClassCastException here, before progress is checked.
      LinearLayout phoneVerificationViewContainer = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_phone;
      GalroTroTextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      return new SgMsvPhoneVerificationCodeEntryBinding((LinearLayout) rootView, headerBody,
          headerImage, headerTitle, inputDisplay, phoneVerificationViewContainer, progress,
          textPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
