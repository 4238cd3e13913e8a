/*
 * Binds sg_view_pagination_footer, whose FrameLayout root holds two buttons, an error image, a
 * loading bar, an error text and three container layouts. inflate creates the root detached,
 * attaches it only when asked and passes it to bind. bind resolves the eight child ids in a fixed
 * order and casts the root only once all are found. It throws a NullPointerException naming the
 * first id it cannot resolve.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewPaginationFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GalroTroButton buttonOne;

  @NonNull
  public final GalroTroButton buttonTwo;

  @NonNull
  public final ImageView imageError;

  /**
   * layoutButtons, layoutIcon and layoutTextAndButtons are looked up like any other child, so each
   * needs its own id in the layout.
   */
  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final LinearLayout layoutTextAndButtons;

  /**
   * The lookup result is assigned to this type in bind, so a view of another class under
   * progress_loading fails there with a ClassCastException.
   */
  @NonNull
  public final GalroTroContentLoadingProgressBar progressLoading;

  @NonNull
  public final GalroTroTextView textError;

  private SgViewPaginationFooterBinding(@NonNull FrameLayout rootView,
      @NonNull GalroTroButton buttonOne, @NonNull GalroTroButton buttonTwo,
      @NonNull ImageView imageError, @NonNull LinearLayout layoutButtons,
      @NonNull FrameLayout layoutIcon, @NonNull LinearLayout layoutTextAndButtons,
      @NonNull GalroTroContentLoadingProgressBar progressLoading,
      @NonNull GalroTroTextView textError) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.imageError = imageError;
    this.layoutButtons = layoutButtons;
    this.layoutIcon = layoutIcon;
    this.layoutTextAndButtons = layoutTextAndButtons;
    this.progressLoading = progressLoading;
    this.textError = textError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewPaginationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root's layout_ attributes yield no layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewPaginationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so addView below is the only attach step. It runs only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.sg_view_pagination_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewPaginationFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. With the first three views present and layout_buttons
    // absent, the break leaves id at layout_buttons and the message names it.
    missingId: {
      id = R.id.button_one;
      GalroTroButton buttonOne = rootView.findViewById(id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      GalroTroButton buttonTwo = rootView.findViewById(id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = rootView.findViewById(id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      FrameLayout layoutIcon = rootView.findViewById(id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layout_text_and_buttons;
      LinearLayout layoutTextAndButtons = rootView.findViewById(id);
      if (layoutTextAndButtons == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      GalroTroContentLoadingProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_error;
      GalroTroTextView textError = rootView.findViewById(id);
      if (textError == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup, so a wrong root type surfaces only once all
      // eight children are found.
      return new SgViewPaginationFooterBinding((FrameLayout) rootView, buttonOne, buttonTwo,
          imageError, layoutButtons, layoutIcon, layoutTextAndButtons, progressLoading, textError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
