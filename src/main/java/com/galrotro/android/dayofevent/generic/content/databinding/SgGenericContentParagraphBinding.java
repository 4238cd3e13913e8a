/*
 * Binds the single text view of the generic content paragraph layout; inflate adds the layout into
 * a parent and binds that parent, and bind throws if text_value is absent.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentParagraphBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Non-null in every instance, since bind constructs only after a successful lookup.
   */
  @NonNull
  public final GalroTroTextView textValue;

  private SgGenericContentParagraphBinding(@NonNull View rootView,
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
  public static SgGenericContentParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Catches a null parent at run time, which the annotation alone does not do.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views go into parent; a text_value child from an earlier label or headline layout there
    // could be bound instead of this one.
    inflater.inflate(R.layout.sg_generic_content_paragraph, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentParagraphBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.text_value;
      GalroTroTextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      return new SgGenericContentParagraphBinding(rootView, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
