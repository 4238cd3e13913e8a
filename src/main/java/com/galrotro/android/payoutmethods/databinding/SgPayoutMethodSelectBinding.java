/*
 * Wraps the payout method selection layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate methods build the view tree and pass it to bind. bind
 * finds every required view by id, wraps the two included divider views in their own bindings, and
 * builds the instance through the private constructor. A missing view stops binding with an
 * exception naming its resource id, so a returned binding has every field set. getRoot hands back
 * the top CoordinatorLayout.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.databinding.SgViewDividerHorizontalBinding;
import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgPayoutMethodSelectBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts whatever root it is given to CoordinatorLayout, so
   * binding a view of another type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BrandAppBarLayout appBarLayout;

  /**
   * Divider for the button
   */
  @NonNull
  public final SgViewDividerHorizontalBinding buttonDivider;

  /**
   * A menu item to allow the user to edit their info
   */
  @NonNull
  public final ForegroundImageView editInfoMenu;

  /**
   * The view that shows errors
   */
  @NonNull
  public final GalroTroTextView error;

  /**
   * Divider for the user info block
   */
  @NonNull
  public final SgViewDividerHorizontalBinding infoDivider;

  /**
   * The list of payout methods
   */
  @NonNull
  public final RecyclerView payoutsList;

  @NonNull
  public final GalroTroTextView textAddress;

  @NonNull
  public final GalroTroTextView textDateOfBirth;

  @NonNull
  public final GalroTroTextView textEmail;

  @NonNull
  public final GalroTroTextView textName;

  /**
   * The label for the payout methods list
   */
  @NonNull
  public final GalroTroTextView textPayoutMethodHeader;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * Button used to select the payout method
   */
  @NonNull
  public final GalroTroButton usePayoutButton;

  /**
   * Private so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private SgPayoutMethodSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BrandAppBarLayout appBarLayout, @NonNull SgViewDividerHorizontalBinding buttonDivider,
      @NonNull ForegroundImageView editInfoMenu, @NonNull GalroTroTextView error,
      @NonNull SgViewDividerHorizontalBinding infoDivider, @NonNull RecyclerView payoutsList,
      @NonNull GalroTroTextView textAddress, @NonNull GalroTroTextView textDateOfBirth,
      @NonNull GalroTroTextView textEmail, @NonNull GalroTroTextView textName,
      @NonNull GalroTroTextView textPayoutMethodHeader, @NonNull GalroTroTextView textTitle,
      @NonNull GalroTroButton usePayoutButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonDivider = buttonDivider;
    this.editInfoMenu = editInfoMenu;
    this.error = error;
    this.infoDivider = infoDivider;
    this.payoutsList = payoutsList;
    this.textAddress = textAddress;
    this.textDateOfBirth = textDateOfBirth;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textPayoutMethodHeader = textPayoutMethodHeader;
    this.textTitle = textTitle;
    this.usePayoutButton = usePayoutButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static SgPayoutMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgPayoutMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // kept false here and done by the addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sg_payout_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order inside a labeled block. The first null lookup breaks out
   * with id still holding that view's id, and the code after the block turns it into a name for
   * the error.
   */
  @NonNull
  public static SgPayoutMethodSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      BrandAppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_divider;
      View buttonDivider = rootView.findViewById(id);
      if (buttonDivider == null) {
        break missingId;
      }
      // The divider is an included layout, so its root View is wrapped by that layout's own
      // binding instead of being stored as a plain view.
      SgViewDividerHorizontalBinding binding_buttonDivider = SgViewDividerHorizontalBinding.bind(buttonDivider);

      id = R.id.edit_info_menu;
      ForegroundImageView editInfoMenu = rootView.findViewById(id);
      if (editInfoMenu == null) {
        break missingId;
      }

      id = R.id.error;
      GalroTroTextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.info_divider;
      View infoDivider = rootView.findViewById(id);
      if (infoDivider == null) {
        break missingId;
      }
      // Same wrapping for the second divider. Both dividers share one binding type, so each gets
      // its own instance.
      SgViewDividerHorizontalBinding binding_infoDivider = SgViewDividerHorizontalBinding.bind(infoDivider);

      id = R.id.payouts_list;
      RecyclerView payoutsList = rootView.findViewById(id);
      if (payoutsList == null) {
        break missingId;
      }

      id = R.id.text_address;
      GalroTroTextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_date_of_birth;
      GalroTroTextView textDateOfBirth = rootView.findViewById(id);
      if (textDateOfBirth == null) {
        break missingId;
      }

      id = R.id.text_email;
      GalroTroTextView textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      GalroTroTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_payout_method_header;
      GalroTroTextView textPayoutMethodHeader = rootView.findViewById(id);
      if (textPayoutMethodHeader == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.use_payout_button;
      GalroTroButton usePayoutButton = rootView.findViewById(id);
      if (usePayoutButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed.
      return new SgPayoutMethodSelectBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_buttonDivider, editInfoMenu, error, binding_infoDivider, payoutsList, textAddress,
          textDateOfBirth, textEmail, textName, textPayoutMethodHeader, textTitle, usePayoutButton);
    }
    // getResourceName gives the full package:type/entry form of the id, so a missing
    // edit_info_menu is reported with a name ending in id/edit_info_menu.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout whose view was renamed or removed fails here at bind
    // time instead of later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
