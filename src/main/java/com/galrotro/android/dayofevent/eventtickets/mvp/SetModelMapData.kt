/*
 * Returns a copy of the view model whose map data is replaced by the captured value.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

private class SetModelMapData(private val mapData: EventTicketsViewModel.MapData) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override operator fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        return model.copy(
            mapData = mapData
        )
    }
}
