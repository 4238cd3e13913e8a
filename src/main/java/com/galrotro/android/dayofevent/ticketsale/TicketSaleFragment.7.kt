package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import android.view.View
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.SeatSelection
import com.galrotro.api.model.sales.SplitOption
import java.math.BigDecimal
import javax.inject.Inject

class TicketSaleFragment : TicketScreenFragment<State, Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    private lateinit var binding: SgTicketSaleFragmentBinding

    private lateinit var seatsAdapter: SimpleSpinnerAdapter<List<String>>

    @Inject lateinit var analytics: TicketSaleAnalytics

    private fun updateListingPrice(prelistInfo: PrelistInfo) {
        fragmentState.priceRecommended = prelistInfo.priceRecommendation?.price

        // For more than one ticket the price field is labelled per ticket; null or 1 uses the
        // plain price label.
        fragmentState.quantity.let { quantity ->
            if (quantity != null && quantity > 1) {
                binding.price.layoutEditPrice.hint = getString(R.string.sg_listing_label_price_per_ticket)
            } else {
                binding.price.layoutEditPrice.hint = getString(R.string.sg_listing_label_price)
            }
        }

        // The advisory is animated into view when present and hidden otherwise.
        if (isNotNullOrEmpty(prelistInfo.priceAdvisory)) {
            binding.priceExplain.priceExplain.text = prelistInfo.priceAdvisory
            AnimationUtils.animateExpandHeight(binding.priceExplain.priceExplain, binding.layoutCoordinator.width, null)
        } else {
            binding.priceExplain.priceExplain.isVisible = false
        }
    }

    private fun updateSeatSelections(seatSelection: SeatSelection) {
        if (seatSelection.selectionEnabled) {
            binding.seatSelection.seatsLayout.isVisible = true

            // A null list is shown as empty, so the adapter never holds null.
            val selections = seatSelection.availableSelections ?: emptyList()
            seatsAdapter.data = selections
            // With zero or one selection there is nothing to choose, so the spinner stays
            // disabled.
            binding.seatSelection.seatsSpinner.isEnabled = selections.size > 1
        } else {
            binding.seatSelection.seatsLayout.isVisible = false
        }
    }

    private fun trackSellLoad() {
        // Analytics fire only once the prelist, payout method and recoupments have all loaded, so
        // each event carries complete data.
        if (fragmentState.preListInfo != null && fragmentState.payoutMethodLoaded && fragmentState.recoupmentsLoaded) {
            // No existing marketplace listing means a new listing is being created; otherwise an
            // existing one is being edited.
            if (fragmentState.marketplaceListing == null) {
                analytics.onInitiateListing(
                    ticketGroup = fragmentState.data,
                    marketplaceId = fragmentState.marketplaceId,
                    payoutMethod = fragmentState.payoutMethod,
                    recoupmentMethod = fragmentState.recoupmentMethod
                )
            } else {
                analytics.onEditListing(
                    ticketGroup = fragmentState.data,
                    marketplaceListing = fragmentState.marketplaceListing,
                    payoutMethod = fragmentState.payoutMethod,
                    recoupmentMethod = fragmentState.recoupmentMethod
                )
            }
        }
    }

    /**
     * VISIBLE and GONE are animated; any other value, such as INVISIBLE, is applied at once.
     */
    private fun setLineItemsVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(binding.lineItems.lineItems, binding.layoutCoordinator.width, null)

            View.GONE -> AnimationUtils.animateCollapseHeight(binding.lineItems.lineItems, null)

            else -> binding.lineItems.lineItems.visibility = visibility
        }
    }

    private fun setSplitsVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(binding.splits.layoutSplits, binding.layoutCoordinator.width, null)

            View.GONE -> AnimationUtils.animateCollapseHeight(binding.splits.layoutSplits, null)

            else -> binding.splits.layoutSplits.visibility = visibility
        }
    }

    internal fun setPrice(price: BigDecimal) {
        binding.price.editPrice.setText(price.toString())
        // The cursor is moved to the end of the new text so further typing appends to the price.
        binding.price.editPrice.setSelection(binding.price.editPrice.length())
        calculateRecommended()
    }

    /**
     * The keyboard is hidden only when the price field holds focus.
     */
    fun clearFocus() {
        if (binding.price.editPrice.hasFocus()) {
            KeyboardUtils.hideKeyboard(binding.price.editPrice)
        }
    }

    private fun setQuantity(quantity: Int) {
        binding.progressSendButton.text = if (fragmentState.isEditing) {
            getString(R.string.sg_listing_save)
        } else {
            resources.getQuantityString(R.plurals.sg_listing_list_ticket, quantity, quantity)
        }

        // Repeating the same quantity does not refetch the prelist; only the button label is
        // refreshed.
        if (fragmentState.quantity == null || fragmentState.quantity!! != quantity) {
            fragmentState.quantity = quantity

            // Splits only make sense for more than one ticket, so they are hidden for a quantity
            // of 1 or less.
            if (fragmentState.quantity == null || fragmentState.quantity!! <= 1) {
                setSplitsVisibility(View.GONE)
            }

            binding.seatSelection.loadingQuantitySeatSelection.show()
            fetchPrelist()
        }
    }

    private fun setSplitOption(option: SplitOption) {
        fragmentState.splitOption = option
    }

    private fun listTickets() {
        // A second tap while the send button shows progress is ignored, so one listing request is
        // in flight at a time.
        if (binding.progressSendButton.isIndicatingProgress) return

        val ticketMeta = fragmentState.data.ticketMeta

        if (ticketMeta.isNullOrEmpty()) {
            showError(getString(R.string.sg_error_ticket_group_not_found))
            return
        }

        if (binding.price.editPrice.length() == 0) {
            binding.price.price.showError(R.string.sg_error_missing_listing_price) {
                scrollIntoView(binding.price.price)
            }
            return
        }

        val price = getPriceFromEditPrice()
        // Zero, negative or unparseable prices are rejected; 0.00 has signum 0 and fails here.
        if (price == null || price.signum() <= 0) {
            binding.price.price.showError(R.string.sg_error_invalid_price) {
                scrollIntoView(binding.price.price)
            }

            return
        }

        // must have a payout method selected
        if (fragmentState.payoutMethod == null) {
            binding.payout.payout.showError(R.string.sg_error_payout_method_required) {
                scrollIntoView(binding.payout.payout)
            }

            // The prelist is refetched so payout data can load again before the next attempt.
            fetchPrelist()
            return
        }

        // Listing is sent only when the last prelist matches the current quantity and price;
        // otherwise a fresh prelist runs and the user must submit again. compareTo is used so that
        // 10 and 10.00 count as the same price, which equals() would treat as different.
        if (fragmentState.preListInfoLastQuantity != fragmentState.quantity ||
            fragmentState.preListInfoLastPrice == null ||
            fragmentState.preListInfoLastPrice!!.compareTo(getPriceFromEditPrice()) != 0
        ) {
            // we need to run prelist before we list
            fetchPrelist()
            return
        }

        // if we have a preListInfo, and the recoup is required, and there is no selected recoupment method... error
        if (fragmentState.preListInfo?.recoupmentRequired == true && fragmentState.recoupmentMethod == null) {
            binding.recoupment.recoupment.showError(R.string.sg_error_recoupment_method_required) {
                scrollIntoView(binding.recoupment.recoupment)
            }

            return
        }

        // The keyboard is hidden before the progress starts so it does not cover the send button.
        KeyboardUtils.hideKeyboard(binding.price.editPrice)
        binding.progressSendButton.startProgress()

        // Editing saves the existing listing; otherwise a new one is made for the current
        // marketplace.
        if (fragmentState.isEditing) {
            saveListing()
        } else {
            makeListing(fragmentState.marketplaceId)
        }
    }

}
