/*
 * Contract for cancelling listing transfers. Callers start a cancel with a listener that receives
 * success or error, push state changes keyed by string through updateModel, and observe the model
 * stream that collects those states.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import io.reactivex.Observable
import kotlin.Pair

interface EventTicketsTransferSellController {
    fun updateModel(pair: Pair<String, EventTicketsTransferSellController.State>)
    fun model(): Observable<Model>

    fun cancel(data: ListingTransferData, type: ListingTransferData.Action.Type, listener: Listener)

    enum class State {
        PENDING, ERROR
    }
    data class Model(
        val pendingCancels: Map<String, State> = emptyMap()
    )

    interface Listener {
        fun onCancelSuccess(data: ListingTransferData, type: ListingTransferData.Action.Type)
        fun onCancelError(data: ListingTransferData, type: ListingTransferData.Action.Type)
    }
}
