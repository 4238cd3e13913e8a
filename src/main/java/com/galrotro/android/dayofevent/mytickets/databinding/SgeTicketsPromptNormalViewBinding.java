/*
 * Holds the six views of the normal prompt layout: a foreground constraint layout, a vertical
 * guideline, a main image, a close image, and title and description text views. inflate adds the
 * layout to a parent and binds that parent. bind resolves each id under the given root in a fixed
 * order and builds the holder only when all six exist, throwing a NullPointerException that names
 * the first absent id otherwise.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.view.ForegroundConstraintLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsPromptNormalViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as ForegroundConstraintLayout, so the layout must use that class for constraint_layout,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ForegroundConstraintLayout constraintLayout;

  /**
   * A Guideline only positions other views, yet bind still treats it as required.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private SgeTicketsPromptNormalViewBinding(@NonNull View rootView,
      @NonNull ForegroundConstraintLayout constraintLayout, @NonNull Guideline guidelineVertical,
      @NonNull ImageView image, @NonNull ImageView imageClose,
      @NonNull GalroTroTextView textDescription, @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guidelineVertical = guidelineVertical;
    this.image = image;
    this.imageClose = imageClose;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsPromptNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message parent, before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the prompt's views to parent, so bind(parent) searches the parent's subtree and
    // getRoot returns the parent.
    inflater.inflate(R.layout.sge_tickets_prompt_normal_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsPromptNormalViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order is constraint_layout, guideline_vertical, image, image_close, text_description,
    // text_title. A layout lacking both image_close and text_title reports image_close, because
    // the break happens at the first gap.
    missingId: {
      id = R.id.constraint_layout;
      ForegroundConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = rootView.findViewById(id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_description;
      GalroTroTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new SgeTicketsPromptNormalViewBinding(rootView, constraintLayout, guidelineVertical,
          image, imageClose, textDescription, textTitle);
    }
    // Names the missing id in the message, for example a name ending in id/image_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
