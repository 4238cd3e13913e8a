/*
 * Binds the phone-number entry layout, whose ConstraintLayout root holds a header with title, body
 * and image, an edit field, an error text, a submit button and a LinearLayout wrapper. Either
 * inflate overload funnels into bind, which resolves the seven children by id in declaration order
 * and throws NullPointerException naming the first one that is absent. The resulting fields are
 * final, so one binding stays tied to one inflated view tree.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.phoneverification.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgMsvPhoneVerificationPhoneEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView headerBody;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final GalroTroTextView headerTitle;

  @NonNull
  public final GalroTroEditText phoneNumberEdit;

  @NonNull
  public final GalroTroTextView phoneNumberError;

  @NonNull
  public final GalroTroButton phoneNumberSubmit;

  /**
   * findViewById's generic result is cast on assignment, so in bind a view of another type under
   * this id, or under any of the ids above, throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout phoneNumberWrap;

  private SgMsvPhoneVerificationPhoneEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroTextView headerBody, @NonNull ImageView headerImage,
      @NonNull GalroTroTextView headerTitle, @NonNull GalroTroEditText phoneNumberEdit,
      @NonNull GalroTroTextView phoneNumberError, @NonNull GalroTroButton phoneNumberSubmit,
      @NonNull LinearLayout phoneNumberWrap) {
    this.rootView = rootView;
    this.headerBody = headerBody;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberSubmit = phoneNumberSubmit;
    this.phoneNumberWrap = phoneNumberWrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMsvPhoneVerificationPhoneEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgMsvPhoneVerificationPhoneEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attach stays false so that attachToParent alone decides
    // the addView, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sg_msv_phone_verification_phone_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMsvPhoneVerificationPhoneEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so after a break id still holds the id that
    // failed; for example, it is phone_number_error when only that view is absent.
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

      id = R.id.phone_number_edit;
      GalroTroEditText phoneNumberEdit = rootView.findViewById(id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      GalroTroTextView phoneNumberError = rootView.findViewById(id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.phone_number_submit;
      GalroTroButton phoneNumberSubmit = rootView.findViewById(id);
      if (phoneNumberSubmit == null) {
        break missingId;
      }

      id = R.id.phone_number_wrap;
      LinearLayout phoneNumberWrap = rootView.findViewById(id);
      if (phoneNumberWrap == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast means the layout's top
      // element must be a ConstraintLayout.
      return new SgMsvPhoneVerificationPhoneEntryBinding((ConstraintLayout) rootView, headerBody,
          headerImage, headerTitle, phoneNumberEdit, phoneNumberError, phoneNumberSubmit,
          phoneNumberWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
