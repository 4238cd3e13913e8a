package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketMeta
import java.math.BigDecimal

/**
 * Constructor is internal so callers outside the module go through newInstance, which builds the
 * arguments bundle.
 */
class TicketSaleFragment internal constructor() :
    TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    private val pricePrefix by stringRes(R.string.sg_dollar_sign)
    private val priceSuffix by stringRes(R.string.sg_listing_price_suffix_recommended)

    override fun trackScreenView() {}

    class State(
        var marketplaceListing: EventTicketListings.Listing? = null,
        // Initial user inputs and listing request state
        var quantity: Int? = null,
        var priceRecommended: BigDecimal? = null,
        var statePrelist: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateList: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateChangePrice: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateClose: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var requestListingPending: MarketplaceListingRequest? = null,
        var requestChangePricePending: PricingStrategyRequest? = null,
        var preListInfo: PrelistInfo? = null,
        var preListInfoLastQuantity: Int? = null,
        var preListInfoLastPrice: BigDecimal? = null,
        var splitOption: SplitOption? = null,
        var isEditing: Boolean = false,
        var recoupmentMethodIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var payoutMethod: PayoutMethod? = null,
        var recoupmentMethod: PaymentMethod? = null,
        var recoupmentsLoadedSuccess: Boolean = false,
        var payoutMethodLoaded: Boolean = false,
        var recoupmentsLoaded: Boolean = false,
        // Selected ticket data
        var seats: List<String> = emptyList(),
        var marketplaceId: MarketplaceId,
        override var data: TicketScreenData = TicketScreenData()
    ) : TicketScreenFragment.State(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here must match createFromParcel exactly; Parcel data carries no keys, so
         * adding, removing or reordering a write shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(marketplaceListing, flags)
            // Nullable Int is written as a presence flag (1 or 0) followed by the value only when
            // present, so a null quantity costs one int and reads back as null.
            if (quantity != null) {
                parcel.writeInt(1)
                parcel.writeInt(quantity!!)
            } else {
                parcel.writeInt(0)
            }
            // BigDecimal is not Parcelable, so it goes through Java serialization; null is written
            // and read back as null.
            parcel.writeSerializable(priceRecommended)
            parcel.writeParcelable(statePrelist, flags)
            parcel.writeParcelable(stateList, flags)
            parcel.writeParcelable(stateChangePrice, flags)
            parcel.writeParcelable(stateClose, flags)
            parcel.writeParcelable(requestListingPending, flags)
            parcel.writeParcelable(requestChangePricePending, flags)
            parcel.writeParcelable(preListInfo, flags)
            if (preListInfoLastQuantity != null) {
                parcel.writeInt(1)
                parcel.writeInt(preListInfoLastQuantity!!)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeSerializable(preListInfoLastPrice)
            parcel.writeParcelable(splitOption, flags)
            parcel.writeInt(if (isEditing) 1 else 0)

            parcel.writeParcelable(recoupmentMethodIdHolder, flags)
            parcel.writeParcelable(payoutMethod, flags)
            parcel.writeParcelable(recoupmentMethod, flags)
            parcel.writeInt(if (recoupmentsLoadedSuccess) 1 else 0)
            parcel.writeInt(if (payoutMethodLoaded) 1 else 0)
            parcel.writeInt(if (recoupmentsLoaded) 1 else 0)
            parcel.writeStringList(seats)
            // The enum is stored by name, not ordinal, so reordering MarketplaceId constants keeps
            // saved state readable; renaming a constant makes valueOf throw on restore.
            parcel.writeString(marketplaceId.name)

            parcel.writeParcelable(data, flags)
        }

        class Creator : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    parcel.readParcelable<EventTicketListings.Listing>(State::class.java.classLoader),
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!,
                    parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!,
                    parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!,
                    parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!,
                    parcel.readParcelable<MarketplaceListingRequest>(State::class.java.classLoader),
                    parcel.readParcelable<PricingStrategyRequest>(State::class.java.classLoader),
                    parcel.readParcelable<PrelistInfo>(State::class.java.classLoader),
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readParcelable<SplitOption>(State::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!,
                    parcel.readParcelable<PayoutMethod>(State::class.java.classLoader),
                    parcel.readParcelable<PaymentMethod>(State::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    MarketplaceId.valueOf(parcel.readString()!!),
                    parcel.readParcelable<TicketScreenData>(State::class.java.classLoader)!!
                )
            }

            /**
             * Required by the Parcelable.Creator contract for typed array creation; entries start
             * as null.
             */
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<State> = Creator()
        }
    }

    interface Injector {
        fun inject(target: TicketSaleFragment)
    }

    companion object {

        fun newInstance(
            parent: EventTicketsResponse,
            ticketGroup: EventTicketGroup? = null,
            ticketGroupId: String? = null,
            tickets: List<EventTicket>? = null,
            ticketMeta: List<TicketMeta>? = null,
            listing: EventTicketListings.Listing? = null
        ): TicketSaleFragment {
            val ticketSaleFragment = TicketSaleFragment()

            // Marketplace stays null without a ticket group, and then no marketplace id is put in
            // the arguments.
            val marketplace = if (ticketGroup != null) ticketGroup.getPreferredMarketplace(listing) else null

            // Falls back from the explicit id to the group's id, then to an empty string, so the
            // arguments always hold a non-null id.
            val finalTicketGroupId = ticketGroupId ?: ticketGroup?.id ?: ""
            val finalTicketList = tickets ?: emptyList()
            // An explicit ticketMeta list wins over the group's own ticketMeta; with neither, an
            // empty list is passed.
            val finalTicketMetaList = ticketMeta ?: ticketGroup?.ticketMeta ?: emptyList()

            val arguments = getArguments(parent, finalTicketGroupId, finalTicketList, finalTicketMetaList)
            // A null listing is still stored under the key, so readers get null rather than a
            // missing key.
            arguments.putParcelable(EXTRA_LISTING, listing)
            if (marketplace != null) {
                // Stored by ordinal, unlike State which stores the name, so reading it back
                // depends on the MarketplaceId constant order.
                arguments.putInt(EXTRA_MARKETPLACE_ID, marketplace.ordinal)
            }
            ticketSaleFragment.arguments = arguments
            return ticketSaleFragment
        }

        private const val EXTRA_LISTING = "EXTRA_LISTING"
        private const val EXTRA_MARKETPLACE_ID = "EXTRA_MARKETPLACE_ID"
    }
}
