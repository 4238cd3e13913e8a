/*
 * Binds the label and value text views of the generic content label-value layout; bind checks
 * text_label then text_value and throws a NullPointerException naming the first one absent.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentLabelValueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Both text fields are non-null once an instance exists, since construction happens only after
   * both lookups succeed.
   */
  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textValue;

  private SgGenericContentLabelValueBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentLabelValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time null check, as @NonNull is not enforced; it throws before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_label_value, parent);
    // Since parent becomes the root, a view already in parent with id text_label or text_value may
    // be bound in place of the new one.
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentLabelValueBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.text_label;
      GalroTroTextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      // If text_label was missing, control never gets here, so the message names text_label even
      // when this view is missing too.
      id = R.id.text_value;
      GalroTroTextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      return new SgGenericContentLabelValueBinding(rootView, textLabel, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
