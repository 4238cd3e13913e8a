/*
 * Binds the views of the explainer layout to typed fields. inflate turns the layout resource into
 * a view tree, then bind looks up each required child by ID and wraps the children together with
 * the root. The root must be a ConstraintLayout, since bind casts it to that type. If any lookup
 * finds nothing, bind throws an exception naming the missing ID, so a caller gets either all four
 * views or none.
 */
package com.galrotro.android.flex_tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.flex_tickets.R;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.RoundedFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class FragmentFlexTicketsExplainerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was handed to bind, typed
   * by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarkdownTextViewLayout body;

  @NonNull
  public final RoundedFrameLayout imageView;

  @NonNull
  public final GalroTroButton okGotIt;

  @NonNull
  public final GalroTroTextView title;

  private FragmentFlexTicketsExplainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarkdownTextViewLayout body, @NonNull RoundedFrameLayout imageView,
      @NonNull GalroTroButton okGotIt, @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.imageView = imageView;
    this.okGotIt = okGotIt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexTicketsExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexTicketsExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the view is added by hand below; parent must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_flex_tickets_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexTicketsExplainerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this labelled block for the single error path after it, and id
    // still holds the ID being looked up. For example, if body and image_view resolve but
    // ok_got_it does not, the block is left with id equal to R.id.ok_got_it.
    missingId: {
      id = R.id.body;
      MarkdownTextViewLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundedFrameLayout imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ok_got_it;
      GalroTroButton okGotIt = rootView.findViewById(id);
      if (okGotIt == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is some other view type.
      return new FragmentFlexTicketsExplainerBinding((ConstraintLayout) rootView, body, imageView,
          okGotIt, title);
    }
    // Turns the numeric ID into its resource name, so the message shows a readable name instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
