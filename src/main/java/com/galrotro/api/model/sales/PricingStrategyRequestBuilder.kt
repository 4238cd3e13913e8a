/*
 * Assembles a PricingStrategyRequest through chained setters, starting from static pricing and the
 * shown-price mode. It refuses to build without a positive price. Each setter returns the builder
 * itself, so calls can be chained before build(). build() validates first and then copies the
 * current settings into a new request.
 */
package com.galrotro.api.model.sales

import com.galrotro.domain.common.model.sales.PricePerTicketMode
import com.galrotro.domain.common.model.tickets.MarketplaceId
import java.math.BigDecimal

class PricingStrategyRequestBuilder {

    private var type: PricingType = PricingType.STATIC
    private var pricePerTicket: BigDecimal? = null
    private var pricePerTicketMode: PricePerTicketMode? = PricePerTicketMode.ShownPrice
    private var marketplaceIds: List<MarketplaceId> = listOf(MarketplaceId.GALROTRO)

    fun setType(type: PricingType) = apply { this.type = type }

    fun setPricePerTicket(pricePerTicket: BigDecimal) = apply { this.pricePerTicket = pricePerTicket }

    /**
     * Passing null leaves the strategy's mode string null in the built request.
     */
    fun setPricePerTicketMode(pricePerTicketMode: PricePerTicketMode?) =
        apply { this.pricePerTicketMode = pricePerTicketMode }

    fun setMarketplaceIds(marketplaceIds: List<MarketplaceId>) = apply { this.marketplaceIds = marketplaceIds }

    fun build(): PricingStrategyRequest {
        validate()

        return PricingStrategyRequest(
            pricingStrategy = PricingStrategy(
                type,
                pricePerTicket = pricePerTicket,
                pricePerTicketMode = pricePerTicketMode?.serializedName
            )
        )
    }

    private fun validate() {
        when (pricePerTicket) {
            null -> throw IllegalArgumentException("Price must not be null")
            else -> when {
                (pricePerTicket!! <= BigDecimal.ZERO) -> throw IllegalArgumentException("Price must be positive")
                else -> { /* everything ok */ }
            }
        }
    }
}
