/*
 * Works out the user's country from three sources and republishes the latest answer through a
 * BehaviorRelay. The init block merges the default Locale, each location update that carries a
 * country name, and the signed-in user's country, which is taken directly or reverse-geocoded from
 * the user's coordinates. Whichever source emits last wins, so country() subscribers get the
 * newest value.
 */
package com.galrotro.android.location.countrydeterminer

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.countrydeterminer.CountryDeterminer.Country
import com.galrotro.android.location.countrydeterminer.CountryDeterminer.Country.CountryLocale
import com.galrotro.android.location.countrydeterminer.CountryDeterminer.Country.CountryName
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.rx.util.filterSome

import io.reactivex.Observable

import java.util.Locale

class BaseCountryDeterminerImpl(
    val locationController: LocationController,
    val authController: AuthController,
    private val geocodeMapper: GeocodeMapper
) : CountryDeterminer {

    /**
     * Starts empty, but the locale source fills it as soon as the init subscription runs, because
     * fromCallable emits on subscribe.
     */
    private val country: BehaviorRelay<Country> = BehaviorRelay.create()

    init {
        val localeCountry = Observable.fromCallable { CountryLocale(Locale.getDefault()) as Country }
        val locationCountry = locationController.observeLocationUpdates()
            .filter { it.first.isDefined() && it.first.orNull()?.country != null }
            .map { locationTuple ->
                when (val location = locationTuple.first) {
                    is Some -> CountryName(location.t.country!!) as Country
                    // Never reached after the filter above, which passes only Some with a non-null
                    // country; the non-null assertion in subscribe relies on this.
                    None -> null
                }
            }

        val authCountry = authController.authUserUpdates()
            .map { maybeAuthUser ->
                when (maybeAuthUser) {
                    is Some -> {
                        // Uses the user's country if set; otherwise geocodes only when both
                        // coordinates are non-null, and any missing value becomes None.
                        val authUser = maybeAuthUser.t
                        (authUser.country ?: authUser.location?.let { location ->
                            location.component1()?.let { lat ->
                                location.component2()?.let { lon ->
                                    geocodeMapper.getCountry(
                                        lat,
                                        lon
                                    )
                                }
                            }
                        }).toOption()
                    }
                    is None -> None
                }
            }
        val authLocationCountry = authCountry.filterSome()
            .map { CountryName(it) as Country }

        // Errors from any of the sources are ignored
        Observable.merge(localeCountry, locationCountry, authLocationCountry)
            .subscribe(
                { country.accept(it!!) }
            ) { }
    }

    override fun country(): BehaviorRelay<Country> = country
}
