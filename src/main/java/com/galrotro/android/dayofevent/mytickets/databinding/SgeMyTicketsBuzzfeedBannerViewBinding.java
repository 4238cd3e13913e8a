/*
 * Binds the five views of the sge_my_tickets_buzzfeed_banner_view layout. Unlike a detached
 * inflate, inflate here adds the layout's content straight into the given parent and binds against
 * that parent, so the parent itself becomes the binding's root. bind finds each child by id and
 * throws with the resource name of the first one missing.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeMyTicketsBuzzfeedBannerViewBinding implements ViewBinding {
  private final View rootView;

  public final GalroTroTextView alertBody;

  public final GalroTroTextView alertHeader;

  public final GalroTroTextView alertTitle;

  public final Barrier barrier;

  public final ImageView icon;

  private SgeMyTicketsBuzzfeedBannerViewBinding(View rootView,
      GalroTroTextView alertBody, GalroTroTextView alertHeader,
      GalroTroTextView alertTitle, Barrier barrier, ImageView icon) {
    this.rootView = rootView;
    this.alertBody = alertBody;
    this.alertHeader = alertHeader;
    this.alertTitle = alertTitle;
    this.barrier = barrier;
    this.icon = icon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SgeMyTicketsBuzzfeedBannerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the content is inflated into it; the explicit check fails
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sge_my_tickets_buzzfeed_banner_view, parent);
    // The parent, not a separate inflated view, is bound, so lookups search everything under the
    // parent, including any children it already had.
    return bind(parent);
  }

  public static SgeMyTicketsBuzzfeedBannerViewBinding bind(View rootView) {
    // Any missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      // alert_body is checked first; a layout missing several views reports only the earliest one
      // in this order.
      id = R.id.alert_body;
      GalroTroTextView alertBody = rootView.findViewById(id);
      if (alertBody == null) {
        break missingId;
      }

      id = R.id.alert_header;
      GalroTroTextView alertHeader = rootView.findViewById(id);
      if (alertHeader == null) {
        break missingId;
      }

      id = R.id.alert_title;
      GalroTroTextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new SgeMyTicketsBuzzfeedBannerViewBinding(rootView, alertBody, alertHeader, alertTitle, barrier, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
