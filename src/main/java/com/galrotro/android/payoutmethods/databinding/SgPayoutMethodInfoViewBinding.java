package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.view.AddressView;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for the layout {@code sg_payout_method_info_view.xml}.<br/>
 * <br/>
 * {@link SgPayoutMethodInfoViewBinding#inflate(LayoutInflater)} and {@link
 * SgPayoutMethodInfoViewBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * should be used to inflate this binding.<br/>
 * For view-lookup binding, use {@link SgPayoutMethodInfoViewBinding#bind(View)}.
 */
@SuppressWarnings("NullableProblems")
public final class SgPayoutMethodInfoViewBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AddressView address;

  @NonNull
  public final BrandAppBarLayout appBarLayout;

  @NonNull
  public final GalroTroButton continueButton;

  @NonNull
  public final GalroTroEditText dateOfBirth;

  @NonNull
  public final GalroTroTextInputLayout dateOfBirthWrap;

  @NonNull
  public final GalroTroEditText email;

  @NonNull
  public final GalroTroTextInputLayout emailWrap;

  @NonNull
  public final GalroTroTextView error;

  @NonNull
  public final GalroTroEditText firstName;

  @NonNull
  public final GalroTroTextInputLayout firstNameWrap;

  @NonNull
  public final GalroTroEditText lastName;

  @NonNull
  public final GalroTroTextInputLayout lastNameWrap;

  /**
   * Each input field comes paired with its own wrapping layout, and every field is required, so a
   * binding only exists once all of them are found.
   */
  private SgPayoutMethodInfoViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddressView address, @NonNull BrandAppBarLayout appBarLayout,
      @NonNull GalroTroButton continueButton, @NonNull GalroTroEditText dateOfBirth,
      @NonNull GalroTroTextInputLayout dateOfBirthWrap, @NonNull GalroTroEditText email,
      @NonNull GalroTroTextInputLayout emailWrap, @NonNull GalroTroTextView error,
      @NonNull GalroTroEditText firstName, @NonNull GalroTroTextInputLayout firstNameWrap,
      @NonNull GalroTroEditText lastName, @NonNull GalroTroTextInputLayout lastNameWrap) {
    this.rootView = rootView;
    this.address = address;
    this.appBarLayout = appBarLayout;
    this.continueButton = continueButton;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthWrap = dateOfBirthWrap;
    this.email = email;
    this.emailWrap = emailWrap;
    this.error = error;
    this.firstName = firstName;
    this.firstNameWrap = firstNameWrap;
    this.lastName = lastName;
    this.lastNameWrap = lastNameWrap;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of SgPayoutMethodInfoViewBinding for the given
   * {@code LayoutInflater}, without a parent.
   *
   * @param inflater A {@code LayoutInflater} to set for the new
   *   SgPayoutMethodInfoViewBinding.
   * @return A new SgPayoutMethodInfoViewBinding with its view hierarchy already
   *   inflated.
   */
  @NonNull
  public static SgPayoutMethodInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of SgPayoutMethodInfoViewBinding for the given
   * {@code LayoutInflater}.
   *
   * @param inflater A {@code LayoutInflater} to set for the new
   *   SgPayoutMethodInfoViewBinding.
   * @param parent A {@code ViewGroup} used for the layout parameters and, if
   *   {@code attachToParent} is set, as the parent of the inflated view.
   * @param attachToParent Whether the inflated layout should be added to
   *   {@code parent}.
   * @return A new SgPayoutMethodInfoViewBinding with its view hierarchy already
   *   inflated.
   */
  @NonNull
  public static SgPayoutMethodInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the view is attached below only when
    // requested.
    final View rootView = inflater.inflate(R.layout.sg_payout_method_info_view, parent, false);
    if (attachToParent) {
      // Calling with attachToParent set to true and a null parent throws NullPointerException
      // here.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the given {@code View} to a new instance of
   * SgPayoutMethodInfoViewBinding.<br/>
   * It assumes the given {@code View} represents the corresponding XML layout
   * with the exact same hierarchy.
   *
   * @param rootView An inflated XML view.
   * @return A new properly-inflated SgPayoutMethodInfoViewBinding.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static SgPayoutMethodInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Twelve lookups run in layout order and stop at the first missing view; id then names that
    // view.
    missingId: {
      id = R.id.address;
      AddressView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      BrandAppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      GalroTroButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.date_of_birth;
      GalroTroEditText dateOfBirth = rootView.findViewById(id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.date_of_birth_wrap;
      GalroTroTextInputLayout dateOfBirthWrap = rootView.findViewById(id);
      if (dateOfBirthWrap == null) {
        break missingId;
      }

      id = R.id.email;
      GalroTroEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_wrap;
      GalroTroTextInputLayout emailWrap = rootView.findViewById(id);
      if (emailWrap == null) {
        break missingId;
      }

      id = R.id.error;
      GalroTroTextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.first_name;
      GalroTroEditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_wrap;
      GalroTroTextInputLayout firstNameWrap = rootView.findViewById(id);
      if (firstNameWrap == null) {
        break missingId;
      }

      id = R.id.last_name;
      GalroTroEditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_wrap;
      GalroTroTextInputLayout lastNameWrap = rootView.findViewById(id);
      if (lastNameWrap == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root fails this cast even after every
      // child lookup succeeds.
      return new SgPayoutMethodInfoViewBinding((CoordinatorLayout) rootView, address, appBarLayout,
          continueButton, dateOfBirth, dateOfBirthWrap, email, emailWrap, error, firstName,
          firstNameWrap, lastName, lastNameWrap);
    }
    // Only reachable through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
