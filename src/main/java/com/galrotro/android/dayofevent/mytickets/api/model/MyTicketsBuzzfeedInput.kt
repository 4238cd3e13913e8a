/*
 * Input with no values; a data class needs at least one parameter, so a defaulted Unit fills that
 * role.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

data class MyTicketsBuzzfeedInput(
    val x: Unit = Unit
)
