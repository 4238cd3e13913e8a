/*
 * Binds the seven child views of the sg_brand_toolbar_header layout: three ImageViews, a Space,
 * two ReflowTextViews and a plain View divider. inflate adds the layout's content to the given
 * parent and binds against that parent, so the parent serves as the root. bind checks the IDs one
 * at a time in a fixed order and stops at the first one not found, throwing a NullPointerException
 * that names it. As a result, a binding is never built with a null field.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.ReflowTextView;

public final class SgBrandToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final ImageView imageActionTwo;

  @NonNull
  public final ImageView imageNavigation;

  @NonNull
  public final Space spaceInset;

  @NonNull
  public final ReflowTextView textSubtitle;

  @NonNull
  public final ReflowTextView textTitle;

  @NonNull
  public final View viewDivider;

  private SgBrandToolbarHeaderBinding(@NonNull View rootView, @NonNull ImageView imageAction,
      @NonNull ImageView imageActionTwo, @NonNull ImageView imageNavigation,
      @NonNull Space spaceInset, @NonNull ReflowTextView textSubtitle,
      @NonNull ReflowTextView textTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageAction = imageAction;
    this.imageActionTwo = imageActionTwo;
    this.imageNavigation = imageNavigation;
    this.spaceInset = spaceInset;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgBrandToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the layout is inflated into it and the parent
    // then becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_brand_toolbar_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SgBrandToolbarHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it is the first missing ID in the
    // sequence. For example, if image_action and image_action_two resolve but image_navigation
    // does not, the message names image_navigation.
    int id;
    missingId: {
      id = R.id.image_action;
      ImageView imageAction = rootView.findViewById(id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.image_action_two;
      ImageView imageActionTwo = rootView.findViewById(id);
      if (imageActionTwo == null) {
        break missingId;
      }

      id = R.id.image_navigation;
      ImageView imageNavigation = rootView.findViewById(id);
      if (imageNavigation == null) {
        break missingId;
      }

      id = R.id.space_inset;
      Space spaceInset = rootView.findViewById(id);
      if (spaceInset == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      ReflowTextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      ReflowTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new SgBrandToolbarHeaderBinding(rootView, imageAction, imageActionTwo, imageNavigation,
          spaceInset, textSubtitle, textTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
