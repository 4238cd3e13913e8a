/*
 * Maps a determined country to a supported payment country for use in Rx map steps.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.SupportedCountry
import rx.functions.Func1

internal object CountryToSupportedCountry : Func1<CountryDeterminer.Country, SupportedCountry> {

    override fun call(country: CountryDeterminer.Country): SupportedCountry {
        // A country with no match falls back to USA.
        return SupportedCountry.matching(country) ?: SupportedCountry.USA
    }
}
