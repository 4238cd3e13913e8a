package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.databinding.SgViewDividerHorizontalBinding;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for the layout {@code sg_dialog_bank_confirmation_content.xml}.<br/>
 * <br/>
 * {@link SgDialogBankConfirmationContentBinding#inflate(LayoutInflater)} and
 * {@link SgDialogBankConfirmationContentBinding#inflate(LayoutInflater,
 * ViewGroup, boolean)} should be used to inflate this binding.<br/>
 * For view-lookup binding, use {@link
 * SgDialogBankConfirmationContentBinding#bind(View)}.
 */
@SuppressWarnings("NullableProblems")
public final class SgDialogBankConfirmationContentBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView account;

  @NonNull
  public final LinearLayout accountGroup;

  @NonNull
  public final GalroTroTextView body;

  @NonNull
  public final GalroTroTextView routing;

  @NonNull
  public final LinearLayout routingGroup;

  @NonNull
  public final SgViewDividerHorizontalBinding topDivider;

  /**
   * Every field is required, so a binding only exists once all six views have been found.
   */
  private SgDialogBankConfirmationContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroTextView account, @NonNull LinearLayout accountGroup,
      @NonNull GalroTroTextView body, @NonNull GalroTroTextView routing,
      @NonNull LinearLayout routingGroup, @NonNull SgViewDividerHorizontalBinding topDivider) {
    this.rootView = rootView;
    this.account = account;
    this.accountGroup = accountGroup;
    this.body = body;
    this.routing = routing;
    this.routingGroup = routingGroup;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of SgDialogBankConfirmationContentBinding for the
   * given {@code LayoutInflater}, without a parent.
   *
   * @param inflater A {@code LayoutInflater} to set for the new
   *   SgDialogBankConfirmationContentBinding.
   * @return A new SgDialogBankConfirmationContentBinding with its view hierarchy
   *   already inflated.
   */
  @NonNull
  public static SgDialogBankConfirmationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of SgDialogBankConfirmationContentBinding for the
   * given {@code LayoutInflater}.
   *
   * @param inflater A {@code LayoutInflater} to set for the new
   *   SgDialogBankConfirmationContentBinding.
   * @param parent A {@code ViewGroup} used for the layout parameters and, if
   *   {@code attachToParent} is set, as the parent of the inflated view.
   * @param attachToParent Whether the inflated layout should be added to
   *   {@code parent}.
   * @return A new SgDialogBankConfirmationContentBinding with its view hierarchy
   *   already inflated.
   */
  @NonNull
  public static SgDialogBankConfirmationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent's layout params here; attaching happens below only when
    // asked.
    final View rootView = inflater.inflate(R.layout.sg_dialog_bank_confirmation_content, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException at this
      // call.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the given {@code View} to a new instance of
   * SgDialogBankConfirmationContentBinding.<br/>
   * It assumes the given {@code View} represents the corresponding XML layout
   * with the exact same hierarchy.
   *
   * @param rootView An inflated XML view.
   * @return A new properly-inflated SgDialogBankConfirmationContentBinding.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static SgDialogBankConfirmationContentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the first view that is
    // absent.
    missingId: {
      id = R.id.account;
      GalroTroTextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_group;
      LinearLayout accountGroup = rootView.findViewById(id);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.body;
      GalroTroTextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.routing;
      GalroTroTextView routing = rootView.findViewById(id);
      if (routing == null) {
        break missingId;
      }

      id = R.id.routing_group;
      LinearLayout routingGroup = rootView.findViewById(id);
      if (routingGroup == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }
      // The divider root is wrapped in its own binding because it comes from an included layout.
      SgViewDividerHorizontalBinding bindingTopDivider = SgViewDividerHorizontalBinding.bind(topDivider);

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // lookups succeed.
      return new SgDialogBankConfirmationContentBinding((ConstraintLayout) rootView, account,
          accountGroup, body, routing, routingGroup, bindingTopDivider);
    }
    // Only reachable by breaking out of the labeled block; the id still holds the value of the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
