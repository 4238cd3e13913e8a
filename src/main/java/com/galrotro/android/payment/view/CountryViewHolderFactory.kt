/*
 * Builds country rows for the autocomplete dropdown. Picking a row closes the dropdown and writes
 * the row's label into the field without filtering. Only a country that differs from the view's
 * current one is stored and reported to the listener by its ISO code.
 */
package com.galrotro.android.payment.view

import android.view.ViewGroup
import com.galrotro.android.payment.SupportedCountry
import com.galrotro.android.payment.view.BillingAddressView.Companion.CountryViewHolder
import com.galrotro.android.payment.view.BillingAddressView.Companion.setTextWithoutFiltering
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

/**
 * Country adapter view holder factory
 */
internal class CountryViewHolderFactory(
    private val autoCompleteView: GalroTroAutoCompleteTextView,
    private val billingAddressView: BillingAddressView,
    private val fieldViewModel: BillingAddressView.Companion.BillingFieldViewModel,
    private val country: String?
) : (ViewGroup) -> CountryViewHolder {
    override fun invoke(parent: ViewGroup): CountryViewHolder {
        val holder = CountryViewHolder(parent) { supportedCountry: SupportedCountry, countryLabel: String ->
            // Dismiss the dropdown
            autoCompleteView.dismissDropDown()

            // Set the country text
            setTextWithoutFiltering(autoCompleteView, countryLabel)

            // Send the click callback if needed
            if (billingAddressView.currentCountry != supportedCountry) {
                billingAddressView.apply {
                    // The country is stored before the listener call, so a listener that reads
                    // currentCountry sees the new value, and picking the same country again sends
                    // nothing.
                    this.currentCountry = supportedCountry
                    listener?.onCountryClicked(supportedCountry.countryIsoCode)
                }
            }
        }

        return holder
    }
}
