/*
 * Custom row view that inflates its line-item layout into itself. It shows one marketplace line
 * item's label and its unit price formatted as decimal currency. Callers must set data before
 * calling bindData, because data is lateinit and reading it unset throws.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleLineItemBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.CurrencyUtil
import com.galrotro.api.model.checkout.LineItemRole
import com.galrotro.api.model.sales.MarketplaceLineItem

class TicketSaleLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SgTicketSaleLineItemBinding =
        SgTicketSaleLineItemBinding.inflate(layoutInflater(), this, true)

    lateinit var data: MarketplaceLineItem

    fun bindData() {
        binding.textLabel.text = data.label
        binding.textPrice.text = CurrencyUtil.getInstance().decimalCurrencyFormat.format(data.unitPrice)

        // Total rows get the brand green in both label and price, and every other role gets the
        // secondary text color.
        val color = when (data.role) {
            LineItemRole.Total -> ContextCompat.getColor(context, R.color.sg_brand_green_primary)
            else -> ContextCompat.getColor(context, R.color.sg_brand_text_secondary)
        }

        binding.textLabel.setTextColor(color)
        binding.textPrice.setTextColor(color)
    }
}
