/*
 * Binds six digit text views. This binding has no root of its own: inflate adds the layout's views
 * straight into the given parent and then binds that parent, so the parent becomes the root and
 * must already exist. bind finds input_digit_1 through input_digit_6 in order and throws on the
 * first one that is absent.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.phoneverification.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewVerificationCodeInputBinding implements ViewBinding {
  /**
   * This is a plain View, not a layout subclass, because it is whatever parent the caller passed
   * in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView inputDigit1;

  @NonNull
  public final GalroTroTextView inputDigit2;

  @NonNull
  public final GalroTroTextView inputDigit3;

  @NonNull
  public final GalroTroTextView inputDigit4;

  @NonNull
  public final GalroTroTextView inputDigit5;

  @NonNull
  public final GalroTroTextView inputDigit6;

  private SgViewVerificationCodeInputBinding(@NonNull View rootView,
      @NonNull GalroTroTextView inputDigit1, @NonNull GalroTroTextView inputDigit2,
      @NonNull GalroTroTextView inputDigit3, @NonNull GalroTroTextView inputDigit4,
      @NonNull GalroTroTextView inputDigit5, @NonNull GalroTroTextView inputDigit6) {
    this.rootView = rootView;
    this.inputDigit1 = inputDigit1;
    this.inputDigit2 = inputDigit2;
    this.inputDigit3 = inputDigit3;
    this.inputDigit4 = inputDigit4;
    this.inputDigit5 = inputDigit5;
    this.inputDigit6 = inputDigit6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null; the exception message
    // is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent is what bind searches
    // and what getRoot returns; inflating twice into one parent adds a second set of digits, and
    // each lookup then returns just one of the duplicates.
    inflater.inflate(R.layout.sg_view_verification_code_input, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewVerificationCodeInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With no root cast, the only failure here is an absent digit view, which is reported by its
    // resource name.
    missingId: {
      id = R.id.input_digit_1;
      GalroTroTextView inputDigit1 = rootView.findViewById(id);
      if (inputDigit1 == null) {
        break missingId;
      }

      id = R.id.input_digit_2;
      GalroTroTextView inputDigit2 = rootView.findViewById(id);
      if (inputDigit2 == null) {
        break missingId;
      }

      id = R.id.input_digit_3;
      GalroTroTextView inputDigit3 = rootView.findViewById(id);
      if (inputDigit3 == null) {
        break missingId;
      }

      id = R.id.input_digit_4;
      GalroTroTextView inputDigit4 = rootView.findViewById(id);
      if (inputDigit4 == null) {
        break missingId;
      }

      id = R.id.input_digit_5;
      GalroTroTextView inputDigit5 = rootView.findViewById(id);
      if (inputDigit5 == null) {
        break missingId;
      }

      id = R.id.input_digit_6;
      GalroTroTextView inputDigit6 = rootView.findViewById(id);
      if (inputDigit6 == null) {
        break missingId;
      }

      return new SgViewVerificationCodeInputBinding(rootView, inputDigit1, inputDigit2, inputDigit3,
          inputDigit4, inputDigit5, inputDigit6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
