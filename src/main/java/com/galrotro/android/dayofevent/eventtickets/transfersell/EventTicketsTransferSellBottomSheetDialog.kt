/*
 * Bottom sheet with cancel, edit and list buttons for one ticket listing transfer. setData with a
 * click callback stores the listing and wires each button to the matching action.
 * syncTransferState then uses the stored listing's id to look up its state in the controller model
 * and shows the cancel progress view only while a cancel is pending. Before any setData, the id
 * passed to the lookup is null.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.android.dayofevent.eventtickets.view.bindWith
import com.galrotro.android.dayofevent.eventtickets.view.viewStateFor
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.widgets.GalroTroButton

class EventTicketsTransferSellBottomSheetDialog(
    context: Context
) : RoundedCornerBottomSheetDialog(context) {

    private val cancel: GalroTroButton
    private val edit: GalroTroButton
    private val list: GalroTroButton
    private val progressCancel : View
    /**
     * Kept so that syncTransferState can find this listing's entry in the controller model.
     */
    private var data: ListingTransferData? = null

    init {
        val v = LayoutInflater.from(context).inflate(
            R.layout.sge_tickets_event_tickets_listing_transfer_button_dialog_view,
            null
        )
        cancel = v.findViewById(R.id.button_cancel)
        edit = v.findViewById(R.id.button_edit)
        list = v.findViewById(R.id.button_list)
        progressCancel = v.findViewById(R.id.progress_cancel)
        setContentView(v)
    }

    fun getData() = data

    @Suppress("UNUSED")
    fun setData(data: ListingTransferData?) {
        this.data = data
    }

    fun setData(
        data: ListingTransferData,
        onClick: (ListingTransferData, ListingTransferData.Action) -> Unit
    ) {
        this.data = data

        // Closes over the listing and callback, so each button call below supplies only its
        // action, which is null when no action of that type exists.
        fun GalroTroButton.bindAction(action: ListingTransferData.Action?) {
            bindWith(data, action, onClick)
        }

        // When actions is null, no button is rebound and each keeps its earlier binding.
        data.actions?.let { actions ->
            val delist = actions.firstOrNull { it.type == ListingTransferData.Action.Type.DELIST }
            val editAction = actions.firstOrNull { it.type == ListingTransferData.Action.Type.EDIT }
            val listAction = actions.firstOrNull { it.type == ListingTransferData.Action.Type.LIST }
            cancel.bindAction(delist)
            edit.bindAction(editAction)
            list.bindAction(listAction)
        }
    }

    fun syncTransferState(transferSellModel: EventTicketsTransferSellController.Model) {
        val id = data?.id
        val state = transferSellModel.viewStateFor(id)
        // Every other state, including ERROR, hides the progress view.
        progressCancel.isVisible = state == ListingTransferViewState.PENDING_CANCEL
    }
}
