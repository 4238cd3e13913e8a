/*
 * Binds the ten views of the sge_tickets_card layout to typed fields. As with the banner binding,
 * inflate puts the layout's content directly into a required parent and then binds against that
 * parent, which becomes the root. bind searches ten ids in a fixed order and either returns a
 * binding with every field set or throws naming the first id it could not find.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsCardBinding implements ViewBinding {
  private final View rootView;

  public final ImageView backgroundImage;

  public final GalroTroTextView heroTitle;

  public final Space labelSpacer;

  public final View labelUnderlay;

  public final ImageView logoImage;

  public final LinearLayout subtitle;

  public final GalroTroTextView subtitleLabel;

  public final GalroTroTextView subtitleValue;

  public final GalroTroTextView titleLabel;

  public final GalroTroTextView titleValue;

  private SgeTicketsCardBinding(View rootView, ImageView backgroundImage,
      GalroTroTextView heroTitle, Space labelSpacer, View labelUnderlay,
      ImageView logoImage, LinearLayout subtitle,
      GalroTroTextView subtitleLabel, GalroTroTextView subtitleValue,
      GalroTroTextView titleLabel, GalroTroTextView titleValue) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.heroTitle = heroTitle;
    this.labelSpacer = labelSpacer;
    this.labelUnderlay = labelUnderlay;
    this.logoImage = logoImage;
    this.subtitle = subtitle;
    this.subtitleLabel = subtitleLabel;
    this.subtitleValue = subtitleValue;
    this.titleLabel = titleLabel;
    this.titleValue = titleValue;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SgeTicketsCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked up front so a null parent fails with the message parent instead of deep inside
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sge_tickets_card, parent);
    // Binding the parent means getRoot returns the caller's ViewGroup, and a view with one of
    // these ids already inside the parent could be found instead of the newly inflated one.
    return bind(parent);
  }

  public static SgeTicketsCardBinding bind(View rootView) {
    // Any missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      // Ids are tried in this order, starting with background_image; the first one missing decides
      // the id reported in the exception.
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.hero_title;
      GalroTroTextView heroTitle = rootView.findViewById(id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.label_spacer;
      Space labelSpacer = rootView.findViewById(id);
      if (labelSpacer == null) {
        break missingId;
      }

      id = R.id.label_underlay;
      // Held as a plain View, so any view type with this id passes the lookup.
      View labelUnderlay = rootView.findViewById(id);
      if (labelUnderlay == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      // Typed as LinearLayout, while its label and value are looked up separately below through
      // the root rather than through this container.
      LinearLayout subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_label;
      GalroTroTextView subtitleLabel = rootView.findViewById(id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.subtitle_value;
      GalroTroTextView subtitleValue = rootView.findViewById(id);
      if (subtitleValue == null) {
        break missingId;
      }

      id = R.id.title_label;
      GalroTroTextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.title_value;
      GalroTroTextView titleValue = rootView.findViewById(id);
      if (titleValue == null) {
        break missingId;
      }

      // All ten lookups succeeded, and the constructor arguments follow the field order declared
      // above.
      return new SgeTicketsCardBinding(rootView, backgroundImage, heroTitle, labelSpacer,
          labelUnderlay, logoImage, subtitle, subtitleLabel, subtitleValue, titleLabel, titleValue);
    }
    // Resources come from the root view, and id is left at the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
