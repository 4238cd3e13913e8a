/*
 * Adapts split options for a material spinner. Both the collapsed view and the drop-down rows use
 * the same holder type and binding, so a selected option looks the same as its entry in the list.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.ViewGroup
import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter
import com.galrotro.api.model.sales.SplitOption

class TicketSaleSplitAdapter : MaterialSpinnerAdapter<SplitOption, TicketSaleSplitViewHolder, TicketSaleSplitViewHolder>() {

    override fun onCreateNormalViewHolder(parent: ViewGroup) = TicketSaleSplitViewHolder(parent)

    override fun onCreateDropDownViewHolder(parent: ViewGroup): TicketSaleSplitViewHolder {
        return TicketSaleSplitViewHolder(parent)
    }

    override fun onBindNormalViewHolder(viewHolder: TicketSaleSplitViewHolder, position: Int) {
        // data comes from the base adapter and is indexed directly by the spinner position.
        viewHolder.onBindData(data[position])
    }

    override fun onBindDropDownViewHolder(viewHolder: TicketSaleSplitViewHolder, position: Int) {
        viewHolder.onBindData(data[position])
    }
}
