/*
 * Shows a bottom sheet with a pluralized success title for a listed ticket quantity and a continue
 * button that dismisses it. Callers should create it through newInstance so the quantity is in
 * place before onCreate reads it, and the quantity also round-trips through the saved-state
 * bundle.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

class TicketSaleNFLSuccessBottomSheetDialog(
    context: Context,
) : RoundedCornerBottomSheetDialog(context) {
    /**
     * Stays 0 unless newInstance or a restored bundle sets it.
     */
    private var quantity = 0

    override fun onSaveInstanceState(): Bundle {
        return bundleOf(QUANTITY_KEY to quantity)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        quantity = savedInstanceState.getInt(QUANTITY_KEY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sg_ticket_sale_nfl_listing_success_bottom_sheet)

        val title = findViewById<GalroTroTextView>(R.id.title)!!
        // The first quantity picks the plural form and the second fills the format argument, so 3
        // gives the plural wording containing "3".
        title.text = context.resources.getQuantityString(
            R.plurals.sg_ticket_sale_nfl_listing_success_title,
            quantity,
            quantity
        )

        // Tapping the button only closes the sheet.
        findViewById<GalroTroButton>(R.id.continue_button)!!.setOnClickListener { dismiss() }
    }

    companion object {
        const val QUANTITY_KEY = "SUCCESS_QUANTITY"

        fun newInstance(context: Context, quantity: Int): TicketSaleNFLSuccessBottomSheetDialog {
            val dialog = TicketSaleNFLSuccessBottomSheetDialog(context)
            dialog.quantity = quantity
            return dialog
        }
    }
}
