/*
 * Prepares the view's map widget hover from a widgets response, looking only at widgets of the
 * Directions type.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal object PrepMapWidgetHoverAction : (EventTicketsView, DayOfEventData<WidgetsResponse>) -> Unit {
    override fun invoke(
        view: EventTicketsView,
        response: DayOfEventData<WidgetsResponse>,
    ) {
        // If the response or its widget list is null, or there is no Directions widget, nothing
        // happens; only the first Directions widget is checked, so when it fails validate() any
        // later ones are never tried.
        response()?.widgets?.filterIsInstance<WidgetsResponse.Widget.Directions>()?.firstOrNull()?.takeIf { it.validate() }?.let {
            view.prepMapWidgetHoverView(it)
        }
    }
}
