/*
 * Returns a copy of the view model with the captured transfer-sell model set.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController

private class SetModelTransferSell(private val model: EventTicketsTransferSellController.Model) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override operator fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        // this.model is the captured field, while the bare name model would refer to the
        // parameter.
        return model.copy(
            transferSellModel = this.model
        )
    }
}
