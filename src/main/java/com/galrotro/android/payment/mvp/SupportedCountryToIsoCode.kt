/*
 * Maps a supported country to its ISO code for Rx map steps.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.SupportedCountry
import rx.functions.Func1

internal object SupportedCountryToIsoCode : Func1<SupportedCountry, String> {

    override fun call(country: SupportedCountry): String {
        return country.countryIsoCode
    }
}
