/*
 * Defines the fixed set of countries the payment code accepts, each matched by ISO code, by a
 * case-insensitive name variant or by its own locale check. A CountryDeterminer.Country goes
 * either to the name list or to the locale check. The companion searches USA, Mexico, then Canada
 * and returns the first match, or null when none fits.
 */
package com.galrotro.android.payment

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import kotlinx.android.parcel.Parcelize
import java.util.Locale

sealed class SupportedCountry(val countryIsoCode: String) : Parcelable {

    abstract val nameVariations: List<String>

    abstract fun matches(locale: Locale): Boolean

    /**
     * Locale checks use exact Locale equality, so fr_CA matches CANADA, but plain fr or en_MX
     * matches nothing.
     */
    fun matches(country: CountryDeterminer.Country): Boolean {
        return when (country) {
            is CountryDeterminer.Country.CountryName -> nameVariations.any { variation ->
                variation.equals(country.name, ignoreCase = true)
            }
            is CountryDeterminer.Country.CountryLocale -> matches(country.locale)
        }
    }

    @Parcelize
    object MEXICO : SupportedCountry("MX") {
        override val nameVariations: List<String> = listOf("Mexico", "MX")
        override fun matches(locale: Locale) = locale == Locale("es", "MX")
    }

    @Parcelize
    object USA : SupportedCountry("US") {
        override val nameVariations: List<String> = listOf("United States", "US", "USA")
        override fun matches(locale: Locale) = locale == Locale.US
    }

    @Parcelize
    object CANADA : SupportedCountry("CA") {
        override val nameVariations: List<String> = listOf("Canada", "CA", "CAN")
        override fun matches(locale: Locale) = (locale == Locale.CANADA) || (locale == Locale.CANADA_FRENCH)
    }

    companion object {
        private val supportedCountries by lazy {
            listOf(USA, MEXICO, CANADA)
        }

        fun matching(country: CountryDeterminer.Country): SupportedCountry? {
            return supportedCountries.find { it.matches(country) }
        }

        fun matching(countryIsoCode: String?): SupportedCountry? {
            // The comparison is case-sensitive, so "mx" or a null code returns null.
            return supportedCountries.find { it.countryIsoCode == countryIsoCode }
        }
    }
}
