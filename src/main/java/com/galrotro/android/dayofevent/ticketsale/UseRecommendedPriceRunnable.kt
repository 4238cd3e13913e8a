/*
 * Applies a recommended price to the fragment, refreshes the prelist for it, then clears input
 * focus.
 */
package com.galrotro.android.dayofevent.ticketsale

import java.math.BigDecimal

internal class UseRecommendedPriceRunnable(private val price: BigDecimal, private val fragment: TicketSaleFragment)
    : Runnable {
    override fun run() {
        fragment.setPrice(price)
        fragment.fetchPrelist()
        fragment.clearFocus()
    }
}
