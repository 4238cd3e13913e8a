package com.galrotro.android.dayofevent.ticketsale

import java.math.BigDecimal

private class UseRecommendedPriceRunnable(private val price: BigDecimal, private val fragment: TicketSaleFragment)
    : Runnable {
    override fun run() {
        // Sets the price before fetching, so the prelist request uses the recommended value.
        fragment.price = price
        fragment.fetchPrelist()
        fragment.clearFocus()
    }
}
