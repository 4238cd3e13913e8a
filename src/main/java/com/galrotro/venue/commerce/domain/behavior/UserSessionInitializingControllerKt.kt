/*
 * Adds a convenience overload that builds the session, user token and client credentials from one
 * `VenueNextConfig` and then delegates to `authorizeAndBeginSession`.
 */
@file:JvmName("UserSessionInitializingControllerKt")

package com.galrotro.venue.commerce.domain.behavior

import com.galrotro.api.gson.ProtectedString
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import com.galrotro.venue.commerce.domain.data.ClientAuthorization
import com.galrotro.venue.commerce.domain.data.Session
import io.reactivex.Completable

/**
 * This is a field-by-field mapping: `jwt` becomes the user token, `clientKey` and `clientSecret`
 * become the client authorization, and the remaining fields fill in the `Session`.
 */
fun UserSessionInitializingController.authorizeAndBeginSession(venueNextConfig: VenueNextConfig): Completable =
    this.authorizeAndBeginSession(
        session = Session(
            id = venueNextConfig.sessionId,
            eventId = venueNextConfig.eventId,
            domainSlug = venueNextConfig.domainSlug,
            virtualCurrencyName = venueNextConfig.currencyName,
            configuration = venueNextConfig.sdkConfiguration
        ),
        userToken = ProtectedString(venueNextConfig.jwt),
        clientAuthorization = ClientAuthorization(
            sdkClientId = venueNextConfig.clientKey,
            sdkClientSecret = venueNextConfig.clientSecret
        )
    )
