/*
 * Binds the single button of the generic content button layout, either after inflate adds the
 * layout into a parent or on a view that already holds it.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgGenericContentButtonBinding implements ViewBinding {
  /**
   * After inflate this is the parent, so getRoot returns the caller's own view group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroButton button;

  private SgGenericContentButtonBinding(@NonNull View rootView, @NonNull GalroTroButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and bind then searches all of parent, so an earlier child
    // with id button could be bound instead.
    inflater.inflate(R.layout.sg_generic_content_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.button;
      GalroTroButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      return new SgGenericContentButtonBinding(rootView, button);
    }
    // Reached only when button was not found; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
