/*
 * Returns a copy of the given MapData with only lyftData replaced by the value held at
 * construction.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class LyftDataUpdater(private val lyftData: EventTicketsViewModel.MapData.LyftData) : (EventTicketsViewModel.MapData) -> EventTicketsViewModel.MapData {
    override fun invoke(mapData: EventTicketsViewModel.MapData): EventTicketsViewModel.MapData {
        return mapData.copy(lyftData = lyftData)
    }
}
