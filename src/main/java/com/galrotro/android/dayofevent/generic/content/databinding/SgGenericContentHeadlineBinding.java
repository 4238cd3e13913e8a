/*
 * Binds the single text view of the generic content headline layout; inflate adds the layout to a
 * parent and binds that parent, and bind throws a NullPointerException if text_value is absent.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentHeadlineBinding implements ViewBinding {
  /**
   * getRoot returns this; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView textValue;

  private SgGenericContentHeadlineBinding(@NonNull View rootView,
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
  public static SgGenericContentHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // text_value is also used by the label and paragraph layouts, so if parent already holds one,
    // bind may return that earlier view rather than the one just inflated.
    inflater.inflate(R.layout.sg_generic_content_headline, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentHeadlineBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.text_value;
      GalroTroTextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      return new SgGenericContentHeadlineBinding(rootView, textValue);
    }
    // Only reached on a failed lookup; the message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
