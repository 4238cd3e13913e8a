/*
 * Binds the label and value text views of the total line item layout, with the same lookup order
 * and failure rule as the normal line item binding.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentLineItemTotalBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, and getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textValue;

  private SgGenericContentLineItemTotalBinding(@NonNull View rootView,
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
  public static SgGenericContentLineItemTotalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here before inflation, as the annotation alone does not stop it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_line_item_total, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentLineItemTotalBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // text_label is checked first; if both views are absent, the exception names text_label.
      id = R.id.text_label;
      GalroTroTextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_value;
      GalroTroTextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null views.
      return new SgGenericContentLineItemTotalBinding(rootView, textLabel, textValue);
    }
    // getResourceName converts the id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
