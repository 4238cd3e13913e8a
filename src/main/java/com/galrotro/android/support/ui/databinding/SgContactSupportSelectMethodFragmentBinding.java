/*
 * Binds the sg_contact_support_select_method_fragment layout: a FrameLayout root holding a
 * RecyclerView with the id recycler_actions. inflate(inflater) passes no parent and does not
 * attach. The three-argument form inflates the layout detached, adds the root to parent only when
 * asked, and in both cases hands the layout's own root to bind.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.support.ui.R;

/**
 * Typed references to the views of the sg_contact_support_select_method_fragment layout.
 */
public final class SgContactSupportSelectMethodFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerActions;

  private SgContactSupportSelectMethodFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerActions) {
    this.rootView = rootView;
    this.recyclerActions = recyclerActions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgContactSupportSelectMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgContactSupportSelectMethodFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed even when not attaching, so the root gets layout params from it. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.sg_contact_support_select_method_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgContactSupportSelectMethodFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing recycler_actions throws a NullPointerException naming it before any cast. A root
      // that is not a FrameLayout throws ClassCastException only after the lookup has succeeded.
      id = R.id.recycler_actions;
      RecyclerView recyclerActions = rootView.findViewById(id);
      if (recyclerActions == null) {
        break missingId;
      }

      return new SgContactSupportSelectMethodFragmentBinding((FrameLayout) rootView, recyclerActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
