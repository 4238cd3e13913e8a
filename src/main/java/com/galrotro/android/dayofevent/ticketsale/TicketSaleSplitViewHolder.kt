/*
 * Binds one split option's label, display description and optional annotation into an inflated
 * item layout, for use by the split spinner adapter.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleSplitItemBinding
import com.galrotro.android.ui.utilities.MarketplaceUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.api.model.sales.SplitOption

/**
 * The default binding inflates with attachToRoot false, leaving the parent to attach the row
 * itself.
 */
class TicketSaleSplitViewHolder(
    parent: ViewGroup,
    val binding: SgTicketSaleSplitItemBinding = SgTicketSaleSplitItemBinding.inflate(parent.layoutInflater(), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun onBindData(data: SplitOption) {
        binding.textLabel.text = data.label
        // The description is derived from the whole option by MarketplaceUtils rather than copied
        // from a single field.
        binding.textDescription.text = MarketplaceUtils.getDisplayDescription(data)
        // An empty annotation hides the annotation view.
        binding.textAnnotation.setTextOrGoneIfEmpty(data.annotationText)
    }
}
