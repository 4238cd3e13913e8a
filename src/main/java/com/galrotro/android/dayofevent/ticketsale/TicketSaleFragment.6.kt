package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.sdk.payout.utilities.findEligiblePayout
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.utilities.MarketplaceUtils
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.sales.ListingPayoutMethodStatusStatus
import com.galrotro.api.model.sales.MarketplaceLineItem
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.java.util.ObjectUtils
import java.math.BigDecimal

public class TicketSaleFragment : TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(), DialogInterface.OnDismissListener,
  PhoneVerificationFragment.Bridge {
  private lateinit var binding: SgTicketSaleFragmentBinding

  private val splitsAdapter = TicketSaleSplitAdapter()

  private lateinit var lineItemsController: TypedEpoxyController<List<MarketplaceLineItem>>

  private lateinit var quantityAdapter: SimpleSpinnerAdapter<Int>

  private var quantityAdapterInitialized: Boolean = false

  private val relayPrelist: PublishRelay<Long> = PublishRelay.create<Long>()

  public interface Injector {
    public fun inject(fragment: TicketSaleFragment): Unit
  }

  private fun onHeaderClick(): Unit {
    // A measured height above zero means the description is expanded, so a click collapses it; the
    // arrow rotation tracks the state.
    if (binding.headerMessage.descriptionLayout.getHeight() > 0) {
      AnimationUtils.animateCollapseHeight(binding.headerMessage.descriptionLayout, null)
      binding.headerMessage.headerArrow.animate().rotation(0.0F).start()
    } else {
      AnimationUtils.animateExpandHeight(binding.headerMessage.descriptionLayout, binding.layoutCoordinator.getWidth(), null)
      binding.headerMessage.headerArrow.animate().rotation(180.0F).start()
    }
  }

  internal fun fetchPrelist() {
    // Each emission carries the current time, so repeated requests are distinct values downstream.
    this.relayPrelist.call(System.currentTimeMillis())
  }

  internal fun showProgress(): Unit {
    binding.lineItems.layoutProgress.show()
    binding.progressSendButton.setEnabled(false)
  }

  internal fun hideProgress(): Unit {
    // Only hiding covers the seat selection loader; showProgress leaves it as is.
    binding.seatSelection.loadingQuantitySeatSelection.hide()
    binding.lineItems.layoutProgress.hide()
    binding.progressSendButton.setEnabled(true)
  }

  private fun setPrelistInfo(prelistInfo: PrelistInfo, quantity: Int?, price: BigDecimal?): Unit {
    val priceRecommendation = prelistInfo.priceRecommendation
    if (priceRecommendation != null) {
      // The recommendation overwrites the price only when the field is empty or still holds the
      // last recommended value, so a price the user typed is kept.
      if (binding.price.editPrice.length() == 0 || ObjectUtils.nullSafeEquals(this.fragmentState.priceRecommended, this.getPriceFromEditPrice())) {
        val recommendedPrice = priceRecommendation.price
        this.fragmentState.priceRecommended = recommendedPrice
        // A recommendation with no price sets the field to zero.
        var newPrice: java.math.BigDecimal = BigDecimal.ZERO
        if (recommendedPrice != null) {
          newPrice = recommendedPrice
        }

        this.setPrice(newPrice)
      }
    }

    // The last quantity and price are stored with the info so a later request can be compared
    // against what this response was fetched for.
    this.fragmentState.preListInfo = prelistInfo
    this.fragmentState.preListInfoLastQuantity = quantity
    this.fragmentState.preListInfoLastPrice = price
    this.updateQuantity(prelistInfo)
    val seatSelection = prelistInfo.seatSelection
    // The seat selection must be present in every prelist response; a null value throws here.
    this.updateSeatSelections(seatSelection!!)
    this.updateListingPrice(prelistInfo)
    this.updateSplits(prelistInfo)
    this.updateHeader(prelistInfo)
    this.updateLineItems(prelistInfo)
    this.updatePayout(prelistInfo)
    this.calculateRecommended()
    this.trackSellLoad()
  }

  private fun updatePayout(prelistInfo: PrelistInfo): Unit {
    val eligiblePayout = findEligiblePayout(prelistInfo)
    // The payout method is stored even when the UI below shows no payout.
    this.fragmentState.payoutMethod = eligiblePayout.second
    val payoutMethodStatus = prelistInfo.payoutMethodStatus
    if (payoutMethodStatus == null) {
      this.showNoPayout()
    } else if (eligiblePayout.first != null && eligiblePayout.second != null) {
      when (payoutMethodStatus.status) {
        ListingPayoutMethodStatusStatus.OK -> {
          this.showPayout(eligiblePayout.first!!)
          binding.payout.payout.resetError()
        }
        ListingPayoutMethodStatusStatus.NEEDS_UPDATE -> {
          this.showNoPayout()
          // The error's action scrolls the payout row into view so the user can find what needs
          // updating.
          binding.payout.payout.showErrorString(payoutMethodStatus.statusMessage) {
            this@TicketSaleFragment.scrollIntoView(binding.payout.payout)
          }
        }
        ListingPayoutMethodStatusStatus.NO_PAYOUT -> this.showNoPayout()
        else -> {
        }
      }
    } else {
      this.showNoPayout()
    }
  }

  private fun updateLineItems(prelistInfo: PrelistInfo): Unit {
    var lineItems = prelistInfo.lineItems
    if (lineItems == null) {
      lineItems = emptyList()
    }

    this.lineItemsController.setData(lineItems)
    if (lineItems.isEmpty()) {
      // 8 is View.GONE and 0 is View.VISIBLE, as in the other visibility calls here.
      this.setLineItemsVisibility(8)
    } else {
      this.setLineItemsVisibility(0)
    }
  }

  private fun updateHeader(prelistInfo: PrelistInfo): Unit {
    val headerText = prelistInfo.headerText
    // With no header text both the header and its description are hidden and the detail text is
    // ignored.
    if (headerText.isNullOrEmpty()) {
      binding.headerMessage.headerLayout.setVisibility(8)
      binding.headerMessage.descriptionLayout.setVisibility(8)
      return
    }

    this.binding.headerMessage.headerTitle.setText(prelistInfo.headerText)
    this.binding.headerMessage.headerDescription.setText(prelistInfo.detailText)
    AnimationUtils.animateExpandHeight(binding.headerMessage.headerLayout, binding.layoutCoordinator.getWidth(), null)
  }

  private fun updateQuantity(prelistInfo: PrelistInfo): Unit {
    // The quantity list is built once; later prelist responses leave the spinner and the chosen
    // quantity untouched.
    if (this.quantityAdapterInitialized) {
      return
    }

    if (this.fragmentState.isEditing) {
      // The quantity of an existing listing can't be changed
      binding.seatSelection.quantitySpinner.setEnabled(false)
      val marketplaceListing = this.fragmentState.marketplaceListing!!
      this.quantityAdapter.setData(listOf(marketplaceListing.quantity))
      this.quantityAdapterInitialized = true
    } else {
      val minQuantity = prelistInfo.minQuantity
      var firstQuantity = 1
      if (minQuantity != null) {
        firstQuantity = minQuantity
      }

      // Quantities run from minQuantity (or 1) to maxQuantity inclusive, e.g. min 2 and max 4 give
      // 2, 3, 4; a min above the max gives an empty list and a disabled spinner.
      val quantities = IntRange(firstQuantity, prelistInfo.maxQuantity).toList()
      this.quantityAdapter.setData(quantities)
      val quantitySpinner = binding.seatSelection.quantitySpinner
      val spinnerEnabled: Boolean
      if (this.quantityAdapter.getCount() > 1) {
        spinnerEnabled = true
      } else {
        spinnerEnabled = false
      }

      quantitySpinner.setEnabled(spinnerEnabled)
      val defaultQuantity = prelistInfo.defaultQuantity
      val quantity: Int
      if (defaultQuantity != null) {
        quantity = defaultQuantity
      } else {
        // Without a default quantity, the largest offered quantity is preselected.
        quantity = prelistInfo.maxQuantity
      }

      this.fragmentState.quantity = quantity
      // Selection is set only when more than one quantity is offered; with a single entry the
      // spinner already shows it.
      if (binding.seatSelection.quantitySpinner.isEnabled()) {
        val selectedIndex = this.quantityAdapter.indexOf(this.fragmentState.quantity)
        binding.seatSelection.quantitySpinner.setSelection(selectedIndex)
      }

      this.quantityAdapterInitialized = true
    }
  }

  private fun updateSplits(prelistInfo: PrelistInfo): Unit {
    val hasSplitOptions = isNotNullOrEmpty(prelistInfo.splitOptions)
    if (hasSplitOptions && !this.fragmentState.isEditing) {
      this.splitsAdapter.setData(prelistInfo.splitOptions)
      val splitOption = this.fragmentState.splitOption
      // The chosen split option is no longer among the offered ones
      val splitOptionChanged: Boolean
      // Editing was already excluded by the enclosing check, so this only depends on whether a
      // split option was previously chosen.
      if (splitOption != null && !this.fragmentState.isEditing) {
        val splitOptions = prelistInfo.splitOptions!!
        splitOptionChanged = splitOptions.none { ObjectUtils.nullSafeEqualsIgnoreCase(it.type, splitOption.type) }
      } else {
        splitOptionChanged = false
      }

      if (splitOption == null || splitOptionChanged) {
        this.fragmentState.splitOption = MarketplaceUtils.getDefaultSplit(prelistInfo.splitOptions)
      }

      if (splitOptionChanged) {
        GalroTroAlertDialogBuilder(this.context)
          .setTitle(R.string.sg_listing_option_changed_title)
          .setContentText(R.string.sg_listing_option_changed_description)
          .setCancelable(false)
          .setPositiveButton(R.string.sg_ok)
          .setOnPositiveClickListener(GalroTroAlertDialogBuilder.OnDialogButtonClickListener { dialog -> dialog.dismiss() })
          .show()
      }

      // Passes the split option read before any default was assigned, so null or the stale option
      // is applied here, not the default stored in state.
      this.setSplitOption(splitOption)
    }

    val quantity = this.fragmentState.quantity
    // Splits only make sense for more than one ticket, so a quantity of 1 or unset hides them
    // unless an edited listing already has a split.
    val showSplits = quantity != null && quantity > 1 && isNotNullOrEmpty(prelistInfo.splitOptions)

    val editingWithSplit = this.fragmentState.isEditing &&
      !this.fragmentState.marketplaceListing?.splitOption?.type.isNullOrEmpty()

    this.setSplitsVisibility(if (!showSplits && !editingWithSplit) 8 else 0)
    this.setRecoupmentsVisibility(if (!prelistInfo.recoupmentRequired) 8 else 0)
  }
}
