/*
 * Wraps the row-button layout and holds typed references to its chevron image and its text view.
 * inflate adds the layout to the given parent, then hands that parent to bind, which finds both
 * views by id and builds the binding. As a result, getRoot returns the parent rather than a
 * separate inflated root.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgGenericContentRowButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final GalroTroTextView text;

  private SgGenericContentRowButtonBinding(@NonNull View rootView, @NonNull ImageView chevron,
      @NonNull GalroTroTextView text) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentRowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_generic_content_row_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentRowButtonBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so when a lookup fails the break leaves it naming the
    // missing view; for example, if chevron is found but text is not, the message names the text
    // resource.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.text;
      GalroTroTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new SgGenericContentRowButtonBinding(rootView, chevron, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
