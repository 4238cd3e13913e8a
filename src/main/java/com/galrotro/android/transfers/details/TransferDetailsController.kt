/*
 * Builds the Epoxy list of a ticket's detail rows: assigning ticket requests a rebuild, and
 * buildModels turns the ticket's content details into generic list-row models through
 * GenericContentEpoxyTransformer.
 */
package com.galrotro.android.transfers.details

import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.Ticket

class TransferDetailsController : EpoxyController() {

    /**
     * Clicks on row actions are ignored, so any action items in the details render but do nothing
     * here.
     */
    private val listener = object : GenericContentEpoxyTransformer.Listener {
        override fun onClick(
            contentContext: GenericContentContext,
            action: GenericContent.Item.ItemAction.Action?
        ) {
            // do nothing
        }
    }

    var ticket: Ticket? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // If ticket, its content or its details is null, listOfNotNull gives an empty list, and
        // flatten passes an empty list to the transformer.
        add(
            listOfNotNull(
                ticket?.content?.details
            ).flatten().run {
                GenericContentEpoxyTransformer.convert(GenericContentContext.GenericListRow(), this, listener)
            }
        )
    }
}
