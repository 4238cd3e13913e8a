/*
 * Binds sg_contact_support_select_option_fragment. Its root ConstraintLayout is also exposed as
 * layoutContactSupportSelectOptionFragmentContainer, alongside the RecyclerView recycler_options.
 * Inflation creates the layout detached and adds it to parent only on request, so bind always
 * receives the layout root.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.support.ui.R;

/**
 * Typed references to the views of the sg_contact_support_select_option_fragment layout.
 */
public final class SgContactSupportSelectOptionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the cast root to both fields rather than
   * looking this one up by id.
   */
  @NonNull
  public final ConstraintLayout layoutContactSupportSelectOptionFragmentContainer;

  @NonNull
  public final RecyclerView recyclerOptions;

  private SgContactSupportSelectOptionFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutContactSupportSelectOptionFragmentContainer, @NonNull RecyclerView recyclerOptions) {
    this.rootView = rootView;
    this.layoutContactSupportSelectOptionFragmentContainer = layoutContactSupportSelectOptionFragmentContainer;
    this.recyclerOptions = recyclerOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgContactSupportSelectOptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgContactSupportSelectOptionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps bind working on the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_contact_support_select_option_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgContactSupportSelectOptionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when recycler_options exists.
      ConstraintLayout layoutContactSupportSelectOptionFragmentContainer = (ConstraintLayout) rootView;

      // This is the only lookup that can fail; if recycler_options is absent, the code after the
      // block reports it by resource name.
      id = R.id.recycler_options;
      RecyclerView recyclerOptions = rootView.findViewById(id);
      if (recyclerOptions == null) {
        break missingId;
      }

      return new SgContactSupportSelectOptionFragmentBinding((ConstraintLayout) rootView, layoutContactSupportSelectOptionFragmentContainer, recyclerOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
