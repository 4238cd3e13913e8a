/*
 * Declares the single route the ticket sale flow uses to get a payment-methods Intent.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Intent

interface TicketSaleRouter {

    fun paymentMethods(): Intent
}
