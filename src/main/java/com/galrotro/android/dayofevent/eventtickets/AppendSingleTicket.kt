/*
 * Appends one element by wrapping it in a one-item list and passing that to AppendTickets.
 */
package com.galrotro.android.dayofevent.eventtickets

internal class AppendSingleTicket(
    private val appendTickets: AppendTickets,
) : Function2<MutableList<Any?>, Any?, MutableList<Any?>> {

    override fun invoke(list: MutableList<Any?>, element: Any?): MutableList<Any?> {
        return appendTickets(list, listOf(element))
    }
}
