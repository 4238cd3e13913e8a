/*
 * Turns an external VenueNextConfig directive into the app's own Directive destination. It returns
 * null when there is nothing to open, and it reports required ids that are missing through the
 * CrashReporter. The interface also declares how an availability response becomes a list of menu
 * buttons. The companion function receives the reporter as a parameter, so it can be called
 * without an instance.
 */
package com.galrotro.venue.commerce.domain.boundary

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.utilities.exhaustive
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import com.galrotro.venue.commerce.api.galrotro.VenueNextAvailabilityResponse
import com.galrotro.venue.commerce.domain.data.Directive
import com.galrotro.venue.commerce.domain.data.RemoteControlledMenuButton

interface VenueNextAvailabilityResponseMapper {

    fun mapToButtons(response: VenueNextAvailabilityResponse): List<RemoteControlledMenuButton>

    fun mapExternalDirectiveToInternalDirective(directive: VenueNextConfig.Directive?): Directive?

    companion object {
        // A null input, Unknown, or a null product type yields null. A missing required id yields
        // null and a failsafe report: menuId for Experiences, itemId for TransferStatus. Optional
        // ids that are absent lead to a broader destination instead of failing.
        fun mapExternalDirectiveToInternalDirective(
            crashReporter: CrashReporter,
            directive: VenueNextConfig.Directive?,
        ): Directive? = when (directive) {
            is VenueNextConfig.Directive.Experiences -> {
                val menuId = directive.menuId
                // Every experience destination needs a menuId, so without one there is nothing to
                // open.
                if (menuId == null) {
                    crashReporter.failsafe(
                        throwable = RuntimeException("menuId is required"),
                    )
                    null
                } else {
                    val itemId = directive.itemId
                    val eventId = directive.eventId
                    // Blank counts as missing here. For example, itemId "" with eventId "e1" and
                    // menuId "m1" gives ExperienceMenu("m1"), not a detail screen.
                    if (itemId.isNullOrBlank() || eventId.isNullOrBlank()) {
                        Directive.ExperienceMenu(
                            menuId = menuId,
                        )
                    } else {
                        Directive.ExperienceDetail(
                            eventId = eventId,
                            itemId = itemId,
                            menuId = menuId,
                        )
                    }
                }
            }

            is VenueNextConfig.Directive.Menu -> when (directive.productType) {
                VenueNextConfig.Directive.Menu.ProductType.EXPERIENCE -> {
                    val menuId = directive.menuId
                    if (menuId != null) {
                        Directive.ExperienceMenu(
                            menuId = menuId,
                        )
                    } else {
                        // Without a menuId this falls back to the general Experiences list. It is
                        // not treated as an error.
                        Directive.Experiences
                    }
                }

                // If the menu directive has no product type, there is no destination.
                null -> null
            }

            is VenueNextConfig.Directive.TransferStatus -> {
                val itemId = directive.itemId
                // A null itemId takes the reporting branch below, but an empty string passes
                // through unchanged.
                if (itemId != null) {
                    Directive.TransferredExperienceRedemption(
                        itemId = itemId,
                    )
                } else {
                    crashReporter.failsafe(
                        throwable = RuntimeException("itemId is required"),
                    )
                    null
                }
            }

            is VenueNextConfig.Directive.OrderStatus -> when (directive.productType) {
                VenueNextConfig.Directive.OrderStatus.ProductType.EXPERIENCE -> {
                    val orderId = directive.orderId
                    if (orderId != null) {
                        Directive.ExperienceRedemption(
                            orderId = orderId,
                        )
                    } else {
                        // If an experience order has no orderId, the user is sent to the list of
                        // all orders.
                        Directive.MyOrders
                    }
                }

                VenueNextConfig.Directive.OrderStatus.ProductType.FOOD -> {
                    val orderId = directive.orderId
                    if (orderId != null) {
                        Directive.FoodReceipt(
                            orderId = orderId,
                        )
                    } else {
                        // A food order without an orderId also falls back to the list of all
                        // orders.
                        Directive.MyOrders
                    }
                }

                null -> null
            }

            is VenueNextConfig.Directive.Food -> Directive.Food

            is VenueNextConfig.Directive.Wallet -> Directive.Wallet

            is VenueNextConfig.Directive.MyOrders -> Directive.MyOrders

            is VenueNextConfig.Directive.Unknown -> null

            null -> null
        }.exhaustive
    }
}
