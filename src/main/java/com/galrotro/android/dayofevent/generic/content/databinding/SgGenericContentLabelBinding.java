/*
 * Binds the single text view of the generic content label layout; inflate adds the layout into a
 * parent and then binds that parent.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentLabelBinding implements ViewBinding {
  /**
   * getRoot returns this; after inflate it is the caller's parent, not a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView textValue;

  private SgGenericContentLabelBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_label, parent);
    // The headline and paragraph layouts use the same text_value id, so if parent already holds
    // such a view, bind may return it instead of the label just inflated.
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentLabelBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.text_value;
      GalroTroTextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      return new SgGenericContentLabelBinding(rootView, textValue);
    }
    // Reached only when text_value was not found; the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
