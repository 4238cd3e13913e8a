package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.utilities.safeSubList

internal class AppendTickets(
    private val factory: EventTicketsEpoxyModelFactory,
) : Function2<MutableList<Any?>, List<Any?>, MutableList<Any?>> {

    /**
     * Appends in place and returns the same list, so callers can chain it; more than one entry
     * afterwards marks the factory's top position taken.
     */
    override fun invoke(
        list: MutableList<Any?>,
        models: List<Any?>
    ): MutableList<Any?> {
        list.addAll(models)
        // Anything past the first entry means the top position is already taken.
        val rest = list.safeSubList(1, list.size)
        if (rest.isNotEmpty()) {
            // The flag is only ever set here, never cleared, so one multi-entry list keeps it
            // true.
            factory.hasTopPositionBeenSet.set(true)
        }
        return list
    }
}
