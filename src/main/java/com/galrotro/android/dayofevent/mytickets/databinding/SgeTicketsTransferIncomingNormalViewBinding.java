/*
 * Connects the views of the incoming ticket-transfer layout to typed fields, so callers reach each
 * view without looking it up again. A caller either passes a non-null parent to inflate, which
 * inflates the layout into that parent and binds the parent itself, or passes an already inflated
 * view to bind. bind looks up all fifteen child views by id, in a fixed order, before any object
 * is built. If any view is absent, it throws instead of returning a partly filled binding.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.widgets.KeylineView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsTransferIncomingNormalViewBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent the caller passed in, not a newly
   * created child, because inflate binds the parent directly; getRoot hands it back unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EpoxyRecyclerView acknowledgements;

  @NonNull
  public final Space acknowledgementsBottomSpace;

  @NonNull
  public final KeylineView acknowledgementsKeyline;

  @NonNull
  public final GalroTroButton buttonAccept;

  @NonNull
  public final ImageView buttonDecline;

  @NonNull
  public final RoundedCornerImageView imageEvent;

  @NonNull
  public final UserAvatarView imageUser;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressAccept;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressDecline;

  @NonNull
  public final GalroTroTextView textEventDatetime;

  @NonNull
  public final GalroTroTextView textEventInfo;

  @NonNull
  public final GalroTroTextView textEventTitlePrimary;

  @NonNull
  public final GalroTroTextView textEventTitleSecondary;

  @NonNull
  public final GalroTroTextView textPrimary;

  @NonNull
  public final GalroTroTextView textSecondary;

  /**
   * Only bind calls this constructor, and only after every lookup has found its view, so each
   * public field of a finished binding holds a real view.
   */
  private SgeTicketsTransferIncomingNormalViewBinding(@NonNull View rootView,
      @NonNull EpoxyRecyclerView acknowledgements, @NonNull Space acknowledgementsBottomSpace,
      @NonNull KeylineView acknowledgementsKeyline, @NonNull GalroTroButton buttonAccept,
      @NonNull ImageView buttonDecline, @NonNull RoundedCornerImageView imageEvent,
      @NonNull UserAvatarView imageUser, @NonNull GalroTroContentLoadingProgressBar progressAccept,
      @NonNull GalroTroContentLoadingProgressBar progressDecline,
      @NonNull GalroTroTextView textEventDatetime, @NonNull GalroTroTextView textEventInfo,
      @NonNull GalroTroTextView textEventTitlePrimary,
      @NonNull GalroTroTextView textEventTitleSecondary, @NonNull GalroTroTextView textPrimary,
      @NonNull GalroTroTextView textSecondary) {
    this.rootView = rootView;
    this.acknowledgements = acknowledgements;
    this.acknowledgementsBottomSpace = acknowledgementsBottomSpace;
    this.acknowledgementsKeyline = acknowledgementsKeyline;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
    this.imageEvent = imageEvent;
    this.imageUser = imageUser;
    this.progressAccept = progressAccept;
    this.progressDecline = progressDecline;
    this.textEventDatetime = textEventDatetime;
    this.textEventInfo = textEventInfo;
    this.textEventTitlePrimary = textEventTitlePrimary;
    this.textEventTitleSecondary = textEventTitleSecondary;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent even though it is annotated nullable; a null parent fails with a
   * NullPointerException whose message is "parent", before anything is inflated.
   */
  @NonNull
  public static SgeTicketsTransferIncomingNormalViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to the parent,
    // which is why the following bind can find them by searching the parent.
    inflater.inflate(R.layout.sge_tickets_transfer_incoming_normal_view, parent);
    // The parent, not a separate inflated view, becomes the binding's root, so the lookups in bind
    // search the whole parent.
    return SgeTicketsTransferIncomingNormalViewBinding.bind(parent);
  }

  @NonNull
  public static SgeTicketsTransferIncomingNormalViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message below needs.
    int id;
    // Any null lookup breaks out of this block, which skips the return and falls through to the
    // throw; the return is reached only when all fifteen views are found.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first one
      // in this order is reported.
      id = R.id.acknowledgements;
      EpoxyRecyclerView acknowledgements = rootView.findViewById(id);
      if (acknowledgements == null) {
        break missingId;
      }

      id = R.id.acknowledgements_bottom_space;
      Space acknowledgementsBottomSpace = rootView.findViewById(id);
      if (acknowledgementsBottomSpace == null) {
        break missingId;
      }

      id = R.id.acknowledgements_keyline;
      KeylineView acknowledgementsKeyline = rootView.findViewById(id);
      if (acknowledgementsKeyline == null) {
        break missingId;
      }

      id = R.id.button_accept;
      GalroTroButton buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_decline;
      ImageView buttonDecline = rootView.findViewById(id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.image_event;
      RoundedCornerImageView imageEvent = rootView.findViewById(id);
      if (imageEvent == null) {
        break missingId;
      }

      id = R.id.image_user;
      UserAvatarView imageUser = rootView.findViewById(id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.progress_accept;
      GalroTroContentLoadingProgressBar progressAccept = rootView.findViewById(id);
      if (progressAccept == null) {
        break missingId;
      }

      id = R.id.progress_decline;
      GalroTroContentLoadingProgressBar progressDecline = rootView.findViewById(id);
      if (progressDecline == null) {
        break missingId;
      }

      id = R.id.text_event_datetime;
      GalroTroTextView textEventDatetime = rootView.findViewById(id);
      if (textEventDatetime == null) {
        break missingId;
      }

      id = R.id.text_event_info;
      GalroTroTextView textEventInfo = rootView.findViewById(id);
      if (textEventInfo == null) {
        break missingId;
      }

      id = R.id.text_event_title_primary;
      GalroTroTextView textEventTitlePrimary = rootView.findViewById(id);
      if (textEventTitlePrimary == null) {
        break missingId;
      }

      id = R.id.text_event_title_secondary;
      GalroTroTextView textEventTitleSecondary = rootView.findViewById(id);
      if (textEventTitleSecondary == null) {
        break missingId;
      }

      id = R.id.text_primary;
      GalroTroTextView textPrimary = rootView.findViewById(id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      GalroTroTextView textSecondary = rootView.findViewById(id);
      if (textSecondary == null) {
        break missingId;
      }

      // Reached only when none of the checks above broke out, so every argument passed here is
      // non-null.
      return new SgeTicketsTransferIncomingNormalViewBinding(rootView, acknowledgements,
          acknowledgementsBottomSpace, acknowledgementsKeyline, buttonAccept, buttonDecline,
          imageEvent, imageUser, progressAccept, progressDecline, textEventDatetime, textEventInfo,
          textEventTitlePrimary, textEventTitleSecondary, textPrimary, textSecondary);
    }
    // getResourceName gives the "package:type/entry" form. For example, if the first three lookups
    // succeed and button_accept is absent, id still holds R.id.button_accept and the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
