/*
 * Builds a bottom sheet that lists per-ticket partner codes from a listing's LIST action and lets
 * the user copy each code. The layout is inflated in init, so setData can look up views right
 * after construction and must be called before the sheet is useful. The title names the NFL
 * marketplace when the listing offers one and uses generic wording otherwise. Each row is bound by
 * an anonymous adapter. A tap copies that row's code to the clipboard, shows a toast naming the
 * seat, and then calls onCopy so the owner can react.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.DebouncingOnClickListener
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.ClipboardUtils
import com.galrotro.api.model.tickets.PartnerCode
import com.galrotro.domain.common.model.tickets.MarketplaceId

class TicketSalePartnerCodesBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {

    /**
     * Runs after every successful copy tap. By default it does nothing.
     */
    var onCopy: () -> Unit = {}

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.sg_ticket_sale_partner_codes_bottom_sheet, null)
        setContentView(contentView)
    }

    fun setData(listing: EventTicketListings.Listing) {
        // A null marketplace list or no NFL entry leaves this null and selects the generic title.
        val nflMarketplace = listing.availableUserMarketplaces?.firstOrNull { it.id == MarketplaceId.NFL_TICKET_EXCHANGE }

        if (nflMarketplace != null) {
            findViewById<GalroTroTextView>(R.id.title)!!.text = context.getString(
                R.string.sg_listing_partner_sheet_title,
                nflMarketplace.shortName
            )
        } else {
            findViewById<GalroTroTextView>(R.id.title)!!.text = context.getString(
                R.string.sg_listing_partner_sheet_title_no_nfl
            )
        }

        findViewById<GalroTroTextView>(R.id.subtitle)!!.text = context.getString(R.string.sg_listing_partner_sheet_subtitle)

        // A missing LIST action, or a null actions list, meta or tickets, yields null and
        // leaves the list unset.
        val partnerCodes = listing.actions?.firstOrNull { it.type == ListingTransferData.Action.Type.LIST }
            ?.meta
            ?.tickets?.asSequence()
            ?.filter { it.label != null && it.value != null }
            ?.map { PartnerCode(it.label, it.value!!) }
            ?.toMutableList()

        // The chain drops tickets whose label or value is null, so the value's !! cannot throw. An
        // empty result still installs an adapter with no rows.
        if (partnerCodes != null) {
            val adapter = object : BaseRecyclerAdapter<PartnerCode, ListingCodeViewHolder>(partnerCodes) {
                override fun onBindViewHolder(viewHolder: ListingCodeViewHolder, item: PartnerCode) {
                    viewHolder.bindData(item)
                    // Because the listener is replaced on every bind, a recycled holder always
                    // copies the item it currently shows. The debouncing base class handles rapid
                    // repeat taps.
                    viewHolder.view.setOnClickListener(object : DebouncingOnClickListener() {
                        override fun doClick(view: View) {
                            val context = view.context
                            // The seat text is read back from the row's seat view and used both in
                            // the clipboard call and in the toast message.
                            val seat = viewHolder.textSeat.text.toString()
                            ClipboardUtils.copyText(context, seat, item.code)
                            Toast.makeText(context, context.getString(R.string.sg_listing_copied, seat), Toast.LENGTH_SHORT).show()
                            onCopy()
                        }
                    })
                }

                override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListingCodeViewHolder {
                    val view = LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.sg_view_listing_partner_code,
                        viewGroup,
                        false
                    )
                    return ListingCodeViewHolder(view)
                }
            }
            // Each setData call replaces any earlier adapter and layout manager on the list.
            findViewById<RecyclerView>(R.id.partner_codes_list)!!.adapter = adapter
            findViewById<RecyclerView>(R.id.partner_codes_list)!!.layoutManager = LinearLayoutManager(context)
        }
    }

    class ListingCodeViewHolder(val view: View) : ViewHolderData<PartnerCode>(view) {
        internal val textCode: TextView = view.findViewById(R.id.text_code)
        internal val textSeat: TextView = view.findViewById(R.id.text_seat)

        override fun onBindData(data: PartnerCode) {
            textCode.text = data.code
            // A null or empty seat hides the seat view entirely instead of leaving blank space.
            if (data.seatNumber.isNullOrEmpty()) {
                textSeat.visibility = View.GONE
            } else {
                textSeat.visibility = View.VISIBLE
                textSeat.text = data.seatNumber
            }
        }
    }
}
