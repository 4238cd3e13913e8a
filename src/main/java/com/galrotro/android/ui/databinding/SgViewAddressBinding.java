/*
 * Wraps a parent that sg_view_address is inflated into and collects each address field and its
 * wrapper from beneath it. Only the two-argument inflate is offered, so the layout's views always
 * land in a given parent. bind checks the ids in a fixed order and stops at the first absent one.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;

/**
 * Binds the twelve address views of sg_view_address: each GalroTroEditText together with the
 * GalroTroTextInputLayout wrapping it.
 */
public final class SgViewAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroEditText address1;

  @NonNull
  public final GalroTroTextInputLayout address1Wrap;

  @NonNull
  public final GalroTroEditText address2;

  @NonNull
  public final GalroTroTextInputLayout address2Wrap;

  @NonNull
  public final GalroTroEditText city;

  @NonNull
  public final GalroTroTextInputLayout cityWrap;

  @NonNull
  public final GalroTroEditText country;

  @NonNull
  public final GalroTroTextInputLayout countryWrap;

  @NonNull
  public final GalroTroEditText postalCode;

  @NonNull
  public final GalroTroTextInputLayout postalCodeWrap;

  @NonNull
  public final GalroTroEditText state;

  @NonNull
  public final GalroTroTextInputLayout stateWrap;

  /**
   * Arguments run in the same order as the fields and as the lookups in bind.
   */
  private SgViewAddressBinding(@NonNull View rootView, @NonNull GalroTroEditText address1,
      @NonNull GalroTroTextInputLayout address1Wrap, @NonNull GalroTroEditText address2,
      @NonNull GalroTroTextInputLayout address2Wrap, @NonNull GalroTroEditText city,
      @NonNull GalroTroTextInputLayout cityWrap, @NonNull GalroTroEditText country,
      @NonNull GalroTroTextInputLayout countryWrap, @NonNull GalroTroEditText postalCode,
      @NonNull GalroTroTextInputLayout postalCodeWrap, @NonNull GalroTroEditText state,
      @NonNull GalroTroTextInputLayout stateWrap) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address1Wrap = address1Wrap;
    this.address2 = address2;
    this.address2Wrap = address2Wrap;
    this.city = city;
    this.cityWrap = cityWrap;
    this.country = country;
    this.countryWrap = countryWrap;
    this.postalCode = postalCode;
    this.postalCodeWrap = postalCodeWrap;
    this.state = state;
    this.stateWrap = stateWrap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because inflate attaches the layout into parent and parent then serves as the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_view_address, parent);
    // Lookups run over parent's whole subtree, so a view with a matching id that parent already
    // held can be returned in place of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static SgViewAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each field is tried as edit text, then wrapper, in this order: address1, address2, city,
    // country, postal_code, state. The first null stops the scan.
    missingId: {
      id = R.id.address1;
      GalroTroEditText address1 = rootView.findViewById(id);
      if (address1 == null) {
        break missingId;
      }

      // If address1 was found but this returns null, id still holds R.id.address1_wrap at the
      // break, and the message ends with the resource name for address1_wrap.
      id = R.id.address1_wrap;
      GalroTroTextInputLayout address1Wrap = rootView.findViewById(id);
      if (address1Wrap == null) {
        break missingId;
      }

      id = R.id.address2;
      GalroTroEditText address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2_wrap;
      GalroTroTextInputLayout address2Wrap = rootView.findViewById(id);
      if (address2Wrap == null) {
        break missingId;
      }

      id = R.id.city;
      GalroTroEditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_wrap;
      GalroTroTextInputLayout cityWrap = rootView.findViewById(id);
      if (cityWrap == null) {
        break missingId;
      }

      id = R.id.country;
      GalroTroEditText country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_wrap;
      GalroTroTextInputLayout countryWrap = rootView.findViewById(id);
      if (countryWrap == null) {
        break missingId;
      }

      id = R.id.postal_code;
      GalroTroEditText postalCode = rootView.findViewById(id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.postal_code_wrap;
      GalroTroTextInputLayout postalCodeWrap = rootView.findViewById(id);
      if (postalCodeWrap == null) {
        break missingId;
      }

      id = R.id.state;
      GalroTroEditText state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_wrap;
      GalroTroTextInputLayout stateWrap = rootView.findViewById(id);
      if (stateWrap == null) {
        break missingId;
      }

      // Reached only once every lookup above has returned a view.
      return new SgViewAddressBinding(rootView, address1, address1Wrap, address2, address2Wrap, city,
          cityWrap, country, countryWrap, postalCode, postalCodeWrap, state, stateWrap);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the message shows the
    // id's name from the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // On the inflate path the layout's views stay in parent even when this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
