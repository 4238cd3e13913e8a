/*
 * Binds listing actions onto buttons and maps pending-cancel state to a listing view state. A
 * button is hidden when it has no action; otherwise its text, click handler, background and text
 * colour all come from that action.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.widgets.GalroTroButton

/**
 * Rebinding replaces the click listener, which captures this data and action pair.
 */
internal fun GalroTroButton.bindWith(
    data: ListingTransferData,
    action: ListingTransferData.Action?,
    onClick: (ListingTransferData, ListingTransferData.Action) -> Unit
) {
    if (action == null) {
        this.isVisible = false
        return
    }

    this.isVisible = true
    text = action.text
    setOnClickListener { onClick(data, action) }

    // With no meta or no button type the button is styled as LIGHT, a white background with
    // primary text; PRIMARY gives a blue background with inverse text.
    val (@DrawableRes background, @ColorRes txtColor) = when (action.meta?.buttonType ?: ListingTransferData.Action.Meta.ButtonType.LIGHT) {
        ListingTransferData.Action.Meta.ButtonType.LIGHT -> R.drawable.sg_brand_button_white to R.color.sg_brand_text_primary
        ListingTransferData.Action.Meta.ButtonType.PRIMARY -> R.drawable.sg_brand_button_blue to R.color.sg_brand_text_inverse
    }

    setBackgroundResource(background)
    setTextColor(context.getColorCompat(txtColor))
}

/**
 * Only ids with a pending or failed cancel in pendingCancels change the state; all others read as
 * NONE.
 */
fun EventTicketsTransferSellController.Model.viewStateFor(id: String?): ListingTransferViewState =
    when (pendingCancels[id]) {
        null -> ListingTransferViewState.NONE
        EventTicketsTransferSellController.State.PENDING -> ListingTransferViewState.PENDING_CANCEL
        EventTicketsTransferSellController.State.ERROR -> ListingTransferViewState.ERROR
    }
