/*
 * Binds the single keyline view of the generic content keyline layout; it is held as a plain View,
 * so any view type with id view_keyline satisfies bind.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;

public final class SgGenericContentKeylineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewKeyline;

  /**
   * Private, so instances come only from bind after the lookup has succeeded.
   */
  private SgGenericContentKeylineBinding(@NonNull View rootView, @NonNull View viewKeyline) {
    this.rootView = rootView;
    this.viewKeyline = viewKeyline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentKeylineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, since the annotation alone does not enforce it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_keyline, parent);
    // bind searches all of parent, so an earlier child with id view_keyline could be bound instead
    // of the new one.
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentKeylineBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.view_keyline;
      View viewKeyline = rootView.findViewById(id);
      if (viewKeyline == null) {
        break missingId;
      }

      return new SgGenericContentKeylineBinding(rootView, viewKeyline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
