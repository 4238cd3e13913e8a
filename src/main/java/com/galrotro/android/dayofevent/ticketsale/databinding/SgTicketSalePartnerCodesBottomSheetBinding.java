/*
 * Maps a bottom sheet that lists partner codes, rooted at a LinearLayout, to typed fields for a
 * title, a subtitle, a divider and a RecyclerView. inflate builds the tree and calls bind, which
 * checks each required child by ID and throws NullPointerException naming the first one missing.
 * partnerBottomSheet is the root itself.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSalePartnerCodesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View codesDivider;

  /**
   * Not a child: bind assigns the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout partnerBottomSheet;

  @NonNull
  public final RecyclerView partnerCodesList;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  private SgTicketSalePartnerCodesBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View codesDivider, @NonNull LinearLayout partnerBottomSheet,
      @NonNull RecyclerView partnerCodesList, @NonNull GalroTroTextView subtitle,
      @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.codesDivider = codesDivider;
    this.partnerBottomSheet = partnerBottomSheet;
    this.partnerCodesList = partnerCodesList;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSalePartnerCodesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSalePartnerCodesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView attaches the root once while still using parent
    // for layout params; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.sg_ticket_sale_partner_codes_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSalePartnerCodesBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.codes_divider;
      // Plain View type, so any view with this ID satisfies the check regardless of its class.
      View codesDivider = rootView.findViewById(id);
      if (codesDivider == null) {
        break missingId;
      }

      LinearLayout partnerBottomSheet = (LinearLayout) rootView;

      id = R.id.partner_codes_list;
      // The list must be a RecyclerView or a subclass; another type under this ID throws
      // ClassCastException.
      RecyclerView partnerCodesList = rootView.findViewById(id);
      if (partnerCodesList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      GalroTroTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SgTicketSalePartnerCodesBottomSheetBinding((LinearLayout) rootView, codesDivider,
          partnerBottomSheet, partnerCodesList, subtitle, title);
    }
    // id holds the ID of the lookup that broke out, for example R.id.subtitle when the subtitle is
    // absent but the divider and list exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
