/*
 * Supplies Dagger bindings whose implementations do no real work. The session controller's
 * Completable always fails, so a caller that subscribes gets an error and no session begins. The
 * availability mapper turns every response into no menu buttons and maps every directive to null.
 */
package com.galrotro.venue.commerce.android.di.application

import com.galrotro.api.gson.ProtectedString
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import com.galrotro.venue.commerce.api.galrotro.VenueNextAvailabilityResponse
import com.galrotro.venue.commerce.domain.behavior.UserSessionInitializingController
import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper
import com.galrotro.venue.commerce.domain.data.ClientAuthorization
import com.galrotro.venue.commerce.domain.data.Directive
import com.galrotro.venue.commerce.domain.data.RemoteControlledMenuButton
import com.galrotro.venue.commerce.domain.data.Session

import dagger.Module
import dagger.Provides

import io.reactivex.Completable

@Module
internal class SdkDummyVenueCommerceApplicationModule {

    @Provides
    fun providesUserSessionInitializingController(): UserSessionInitializingController {
        return object : UserSessionInitializingController {
            override fun authorizeAndBeginSession(
                session: Session,
                userToken: ProtectedString,
                clientAuthorization: ClientAuthorization
            ): Completable {
                // Each subscriber receives this NotImplementedError through onError, and all three
                // arguments are ignored.
                return Completable.error(NotImplementedError())
            }
        }
    }

    @Provides
    fun providesVenueNextAvailabilityResponseMapper(): VenueNextAvailabilityResponseMapper {
        return object : VenueNextAvailabilityResponseMapper {

            /**
             * Returns an empty list for any response, so no remote-controlled menu buttons are
             * produced.
             */
            override fun mapToButtons(response: VenueNextAvailabilityResponse): List<RemoteControlledMenuButton> {
                return emptyList()
            }

            /**
             * Returns null even for a non-null directive, so callers must already handle a missing
             * internal directive.
             */
            override fun mapExternalDirectiveToInternalDirective(directive: VenueNextConfig.Directive?): Directive? {
                return null
            }
        }
    }
}
