/*
 * Binds the views of the compact pointer layout to typed fields, so callers can reach them without
 * repeated lookups. inflate adds the layout's views to a given parent and passes that parent to
 * bind. bind looks up six views by id in a fixed order and builds the holder through the private
 * constructor only when every lookup succeeds. getRoot returns whatever view bind received, so
 * after inflate it is the caller's parent itself.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsEventTicketsPointerCompactViewBinding implements ViewBinding {
  /**
   * The view passed to bind: either a view tree inflated elsewhere or, through inflate, the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageLogoSecondary;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final GalroTroTextView textDatetime;

  @NonNull
  public final GalroTroTextView textTitlePrimary;

  @NonNull
  public final GalroTroTextView textTitleSecondary;

  @NonNull
  public final EventTicketsImageBackgroundView viewBackground;

  /**
   * Private, so every instance comes from bind with all six views already found and non-null.
   */
  private SgeTicketsEventTicketsPointerCompactViewBinding(@NonNull View rootView,
      @NonNull ImageView imageLogoSecondary, @NonNull ConstraintLayout layoutConstraint,
      @NonNull GalroTroTextView textDatetime, @NonNull GalroTroTextView textTitlePrimary,
      @NonNull GalroTroTextView textTitleSecondary,
      @NonNull EventTicketsImageBackgroundView viewBackground) {
    this.rootView = rootView;
    this.imageLogoSecondary = imageLogoSecondary;
    this.layoutConstraint = layoutConstraint;
    this.textDatetime = textDatetime;
    this.textTitlePrimary = textTitlePrimary;
    this.textTitleSecondary = textTitleSecondary;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerCompactViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation, since the views must
    // be attached to it and it then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind is handed
    // parent rather than a separate top view.
    inflater.inflate(R.layout.sge_tickets_event_tickets_pointer_compact_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerCompactViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path. id is
    // assigned before each lookup, so it still names the failing view when the break happens.
    missingId: {
      id = R.id.image_logo_secondary;
      // findViewById searches rootView and its descendants. A view with this id but a different
      // class fails the assignment with a ClassCastException instead of reaching the null check.
      ImageView imageLogoSecondary = rootView.findViewById(id);
      if (imageLogoSecondary == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      ConstraintLayout layoutConstraint = rootView.findViewById(id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.text_datetime;
      GalroTroTextView textDatetime = rootView.findViewById(id);
      if (textDatetime == null) {
        break missingId;
      }

      id = R.id.text_title_primary;
      GalroTroTextView textTitlePrimary = rootView.findViewById(id);
      if (textTitlePrimary == null) {
        break missingId;
      }

      id = R.id.text_title_secondary;
      GalroTroTextView textTitleSecondary = rootView.findViewById(id);
      if (textTitleSecondary == null) {
        break missingId;
      }

      id = R.id.view_background;
      EventTicketsImageBackgroundView viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsPointerCompactViewBinding(rootView, imageLogoSecondary,
          layoutConstraint, textDatetime, textTitlePrimary, textTitleSecondary, viewBackground);
    }
    // Turns the numeric id into its resource name. For example, a missing text_datetime yields a
    // message ending in id/text_datetime with its package prefix, which is more useful than the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
