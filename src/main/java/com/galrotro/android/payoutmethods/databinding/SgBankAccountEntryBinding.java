package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.databinding.SgViewDividerHorizontalBinding;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for the layout {@code sg_bank_account_entry.xml}.<br/>
 * <br/>
 * {@link SgBankAccountEntryBinding#inflate(LayoutInflater)} and {@link
 * SgBankAccountEntryBinding#inflate(LayoutInflater, ViewGroup, boolean)} should
 * be used to inflate this binding.<br/>
 * For view-lookup binding, use {@link SgBankAccountEntryBinding#bind(View)}.
 */
@SuppressWarnings("NullableProblems")
public final class SgBankAccountEntryBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroEditText accountNumber;

  @NonNull
  public final GalroTroTextInputLayout accountNumberWrap;

  @NonNull
  public final BrandAppBarLayout appBarLayout;

  @NonNull
  public final GalroTroButton bankConnect;

  @NonNull
  public final ConstraintLayout bankEntryRoot;

  @NonNull
  public final GalroTroButton bankWhereDoIFind;

  @NonNull
  public final SgViewDividerHorizontalBinding bottomDivider;

  @NonNull
  public final GalroTroTextView connectBody;

  @NonNull
  public final GalroTroTextView connectTitle;

  @NonNull
  public final GalroTroEditText routingNumber;

  @NonNull
  public final GalroTroTextInputLayout routingNumberWrap;

  @NonNull
  public final SgViewDividerHorizontalBinding topDivider;

  /**
   * All twelve views are required; bind throws rather than build a binding with a null field.
   */
  private SgBankAccountEntryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroEditText accountNumber,
      @NonNull GalroTroTextInputLayout accountNumberWrap,
      @NonNull BrandAppBarLayout appBarLayout, @NonNull GalroTroButton bankConnect,
      @NonNull ConstraintLayout bankEntryRoot, @NonNull GalroTroButton bankWhereDoIFind,
      @NonNull SgViewDividerHorizontalBinding bottomDivider,
      @NonNull GalroTroTextView connectBody, @NonNull GalroTroTextView connectTitle,
      @NonNull GalroTroEditText routingNumber,
      @NonNull GalroTroTextInputLayout routingNumberWrap,
      @NonNull SgViewDividerHorizontalBinding topDivider) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumberWrap = accountNumberWrap;
    this.appBarLayout = appBarLayout;
    this.bankConnect = bankConnect;
    this.bankEntryRoot = bankEntryRoot;
    this.bankWhereDoIFind = bankWhereDoIFind;
    this.bottomDivider = bottomDivider;
    this.connectBody = connectBody;
    this.connectTitle = connectTitle;
    this.routingNumber = routingNumber;
    this.routingNumberWrap = routingNumberWrap;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of SgBankAccountEntryBinding for the given {@code
   * LayoutInflater}, without a parent.
   *
   * @param inflater A {@code LayoutInflater} to set for the new SgBankAccountEntryBinding.
   * @return A new SgBankAccountEntryBinding with its view hierarchy already
   *   inflated.
   */
  @NonNull
  public static SgBankAccountEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of SgBankAccountEntryBinding for the given {@code
   * LayoutInflater}.
   *
   * @param inflater A {@code LayoutInflater} to set for the new SgBankAccountEntryBinding.
   * @param parent A {@code ViewGroup} used for the layout parameters and, if
   *   {@code attachToParent} is set, as the parent of the inflated view.
   * @param attachToParent Whether the inflated layout should be added to
   *   {@code parent}.
   * @return A new SgBankAccountEntryBinding with its view hierarchy already
   *   inflated.
   */
  @NonNull
  public static SgBankAccountEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the inflater only borrows the parent's layout params;
    // attaching is done by hand below.
    final View rootView = inflater.inflate(R.layout.sg_bank_account_entry, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here, so callers that
      // attach must supply a parent.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the given {@code View} to a new instance of SgBankAccountEntryBinding.
   * It assumes the given {@code View} represents the corresponding XML layout
   * with the exact same hierarchy.
   *
   * @param rootView An inflated XML view.
   * @return A new properly-inflated SgBankAccountEntryBinding.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static SgBankAccountEntryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so on any break the id names the first missing view
    // and not a later one.
    missingId: {
      id = R.id.account_number;
      GalroTroEditText accountNumber = rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_wrap;
      GalroTroTextInputLayout accountNumberWrap = rootView.findViewById(id);
      if (accountNumberWrap == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      BrandAppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bank_connect;
      GalroTroButton bankConnect = rootView.findViewById(id);
      if (bankConnect == null) {
        break missingId;
      }

      id = R.id.bank_entry_root;
      ConstraintLayout bankEntryRoot = rootView.findViewById(id);
      if (bankEntryRoot == null) {
        break missingId;
      }

      id = R.id.bank_where_do_i_find;
      GalroTroButton bankWhereDoIFind = rootView.findViewById(id);
      if (bankWhereDoIFind == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }
      // The divider is an included layout, so its root view gets its own nested binding; a missing
      // child inside it fails in that binding's bind, not here.
      SgViewDividerHorizontalBinding bindingBottomDivider = SgViewDividerHorizontalBinding.bind(bottomDivider);

      id = R.id.connect_body;
      GalroTroTextView connectBody = rootView.findViewById(id);
      if (connectBody == null) {
        break missingId;
      }

      id = R.id.connect_title;
      GalroTroTextView connectTitle = rootView.findViewById(id);
      if (connectTitle == null) {
        break missingId;
      }

      id = R.id.routing_number;
      GalroTroEditText routingNumber = rootView.findViewById(id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.routing_number_wrap;
      GalroTroTextInputLayout routingNumberWrap = rootView.findViewById(id);
      if (routingNumberWrap == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }
      // Same nested binding as the bottom divider; both are required and bound in layout order.
      SgViewDividerHorizontalBinding bindingTopDivider = SgViewDividerHorizontalBinding.bind(topDivider);

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, even when
      // every child id was found.
      return new SgBankAccountEntryBinding((CoordinatorLayout) rootView, accountNumber,
          accountNumberWrap, appBarLayout, bankConnect, bankEntryRoot, bankWhereDoIFind,
          bindingBottomDivider, connectBody, connectTitle, routingNumber, routingNumberWrap,
          bindingTopDivider);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
