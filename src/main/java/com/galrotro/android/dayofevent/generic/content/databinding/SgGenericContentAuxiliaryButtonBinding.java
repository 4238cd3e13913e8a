/*
 * Binds the two buttons of the auxiliary button layout; inflate adds the layout to a parent and
 * binds that parent, while bind looks up button1 then button2 and throws a NullPointerException
 * naming the first absent id.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgGenericContentAuxiliaryButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroButton button1;

  @NonNull
  public final GalroTroButton button2;

  private SgGenericContentAuxiliaryButtonBinding(@NonNull View rootView,
      @NonNull GalroTroButton button1, @NonNull GalroTroButton button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentAuxiliaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time null check, since @NonNull is not enforced; it throws before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_auxiliary_button, parent);
    // Binding parent means a view already in parent with id button1 or button2 may be found
    // instead of the newly added one.
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentAuxiliaryButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.button1;
      GalroTroButton button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      GalroTroButton button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null, so both fields are set.
      return new SgGenericContentAuxiliaryButtonBinding(rootView, button1, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
