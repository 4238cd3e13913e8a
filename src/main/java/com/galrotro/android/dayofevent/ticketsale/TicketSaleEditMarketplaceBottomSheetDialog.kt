/*
 * Shows a bottom sheet that offers to add one more marketplace to a ticket listing.
 * EditMarketplaceData.from picks the next marketplace and decides whether to show partner codes.
 * setData then binds the texts and click handlers and sends the presenter the listing's full new
 * marketplace list. The layout is inflated in init, so setData and setState can find their views
 * right after construction. setState only toggles the progress bar while an update runs.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.sdk.sale.utilities.MarketplaceHelper
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceDisplayMode
import com.galrotro.domain.common.model.tickets.MarketplaceId

class TicketSaleEditMarketplaceBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {

    init {
        // Inflates the layout here so that the non-null findViewById lookups in setData and
        // setState resolve.
        setContentView(LayoutInflater.from(context).inflate(R.layout.sg_ticket_sale_edit_listing_bottom_sheet, null))
    }

    fun setData(
        data: EditMarketplaceData,
        presenter: EditMarketPlacePresenter,
        analytics: TicketSaleAnalytics
    ) {
        val listing = data.listing
        val currentMarketplaces = data.currentMarketplaces
        // With no next marketplace, the method returns before it binds any text or listener or
        // logs analytics, so the sheet keeps its layout defaults.
        val nextMarketplace = data.nextMarketplace ?: return
        val showPartnerCodes = data.showPartnerCodes

        findViewById<GalroTroButton>(R.id.list_tickets)!!.setOnClickListener {
            // Sends the complete marketplace list, not just the addition. For example, current [A,
            // B] plus next C gives ids [A, B, C]. Analytics is logged before the presenter is
            // called.
            val updatedListingMarketplaces = (currentMarketplaces + nextMarketplace).map { it.id } as ArrayList<MarketplaceId>
            analytics.onClickMarketplace(nextMarketplace)
            presenter.updateListingMarketplaces(listing.id, MarketplacesUpdateRequest(updatedListingMarketplaces))
        }

        findViewById<GalroTroButton>(R.id.other_partners)!!.setOnClickListener {
            presenter.openPartnerCodes(listing)
        }

        findViewById<GalroTroTextView>(R.id.title)!!.text =
            context.getString(R.string.sg_listing_galrotro_sheet_title, nextMarketplace.name)
        // The subtitle names the marketplaces the listing is already on, passing their ids along
        // with the objects.
        findViewById<GalroTroTextView>(R.id.subtitle)!!.text =
            context.getString(
                R.string.sg_listing_galrotro_sheet_subtitle,
                MarketplaceHelper.getUserVisibleMarketplaceNames(
                    context, currentMarketplaces, currentMarketplaces.map { it.id }
                )
            )
        findViewById<GalroTroButton>(R.id.list_tickets)!!.text =
            context.getString(R.string.sg_listing_list_tickets_button, nextMarketplace.shortName)

        // The partner button is visible only when showPartnerCodes is true, and its label is set
        // only in that case.
        findViewById<GalroTroButton>(R.id.other_partners)!!.isVisible = showPartnerCodes
        if (showPartnerCodes) {
            // If the listing is already on the NFL ticket exchange, that marketplace's shortName
            // labels the button. Otherwise the next marketplace's shortName does.
            val nftePartner = currentMarketplaces.find { it.id == MarketplaceId.NFL_TICKET_EXCHANGE }
            if (nftePartner != null) {
                findViewById<GalroTroButton>(R.id.other_partners)!!.text =
                    context.getString(R.string.sg_listing_more_partners_button, nftePartner.shortName)
            } else {
                findViewById<GalroTroButton>(R.id.other_partners)!!.text =
                    context.getString(R.string.sg_listing_more_partners_button, nextMarketplace.shortName)
            }
        }

        analytics.showEditMarketplaceBottomSheetDialog()
    }

    fun setState(state: State) {
        // The progress bar shows only in LOADING. ERROR and DONE both hide it.
        findViewById<GalroTroContentLoadingProgressBar>(R.id.progress_listing)!!.isVisible = state == State.LOADING
    }

    /**
     * Receives the user's actions from the sheet: it applies the marketplace update and opens
     * partner codes.
     */
    interface EditMarketPlacePresenter {
        fun updateListingMarketplaces(listingId: String, request: MarketplacesUpdateRequest)
        fun openPartnerCodes(listing: EventTicketListings.Listing)
    }

    /**
     * The sheet only tells LOADING apart from the other two states.
     */
    enum class State {
        LOADING,
        ERROR,
        DONE
    }

    data class EditMarketplaceData(
        val listing: EventTicketListings.Listing,
        val currentMarketplaces: List<Marketplace>,
        val nextMarketplace: Marketplace?,
        val showPartnerCodes: Boolean,
    ) {
        companion object {
            fun from(listing: EventTicketListings.Listing): EditMarketplaceData {
                // A null current list is treated as empty, so the contains check below and the
                // list concatenation in setData still work.
                val currentMarketplaces = listing.currentUserMarketplaces ?: emptyList()
                // Picks the first available marketplace that the listing is not already on and
                // whose display mode is not NONE. For example, available [A, B, C], current [A]
                // and B set to NONE gives C. The result is null when the available list is null or
                // every entry is filtered out.
                val nextMarketplace = listing.availableUserMarketplaces
                    ?.filterNot { marketplace ->
                        currentMarketplaces.contains(marketplace) || marketplace.displayMode == MarketplaceDisplayMode.NONE
                    }
                    ?.firstOrNull()

                // Takes the tickets from the meta of the first LIST action. A missing actions
                // list, a missing LIST action or a missing meta leaves this null before the
                // isNotNullOrEmpty check.
                val galrotroActionTickets = listing.actions?.find { it.type == ListingTransferData.Action.Type.LIST }?.meta?.tickets
                val showPartnerCodes = galrotroActionTickets.isNotNullOrEmpty()

                return EditMarketplaceData(
                    listing = listing,
                    currentMarketplaces = currentMarketplaces,
                    nextMarketplace = nextMarketplace,
                    showPartnerCodes = showPartnerCodes,
                )
            }
        }
    }
}
