package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener
import com.galrotro.android.ui.utilities.PrefixTextWatcher
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.api.model.sales.SplitOption
import javax.inject.Inject
import rx.functions.Func1

class TicketSaleFragment :
    TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    @Inject
    lateinit var analytics: TicketSaleAnalytics

    @Inject
    lateinit var marketplaceController: MarketplaceController

    @Inject
    lateinit var rxBinder: RxBinder

    private lateinit var binding: SgTicketSaleFragmentBinding
    private lateinit var seatsAdapter: SimpleSpinnerAdapter<List<String>>
    private lateinit var quantityAdapter: SimpleSpinnerAdapter<Int>
    private val splitsAdapter = TicketSaleSplitAdapter()


    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    private fun setUpSeatSelector() {
        fragmentState.seats = seats(fragmentState.data.tickets)

        // Each entry is a list of seat names; the short and long labels show the first and last
        // seat, and the list size picks the plural form, so an empty list would throw on index 0.
        seatsAdapter = SimpleSpinnerAdapter
            .Builder(Func1<List<String>?, String?> { seatIndices ->
                resources.getQuantityString(
                    R.plurals.sg_tickets_seat_short, seatIndices!!.size,
                    getSeatName(seatIndices[0]), getSeatName(seatIndices[seatIndices.size - 1])
                )
            }, Func1<List<String>?, String?> { seatIndices ->
                resources.getQuantityString(
                    R.plurals.sg_tickets_seat_long, seatIndices!!.size,
                    getSeatName(seatIndices[0]), getSeatName(seatIndices[seatIndices.size - 1])
                )
            })
            .setDropDownColor(ContextCompat.getColor(requireContext(), R.color.sg_medium_gray))
            .setNormalTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_text_primary))
            .setDropDownTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_text_primary))
            .setPaddingRight(ViewUtils.dpToPx(requireContext(), 16f).toInt())
            .build()
        binding.seatSelection.seatsSpinner.adapter = seatsAdapter
        binding.seatSelection.seatsSpinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            var isNotFirst: Boolean = false
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                fragmentState.seats = seatsAdapter.getItem(position)
                // The seats listener sets isNotFirst but never reads it, so every selection, the
                // spinner's initial one included, is reported through onSellSeatEdit; quantity
                // must already be non-null by then or the !! throws.
                analytics.onSellSeatEdit(fragmentState.data, fragmentState.seats, fragmentState.quantity!!)
                isNotFirst = true
            }
        }
    }

    private fun setUpQuantitySelector() {
        quantityAdapter = SimpleSpinnerAdapter.Builder(
            Func1<Int?, String?> { quantity ->
                resources.getQuantityString(
                    R.plurals.sg_ticket_quantity,
                    quantity!!, quantity
                )
            }
        )
            .setData(emptyList())
            .setDropDownColor(ContextCompat.getColor(requireContext(), R.color.sg_medium_gray))
            .setNormalTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_text_primary))
            .setDropDownTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_text_primary))
            .setPaddingRight(ViewUtils.dpToPx(requireContext(), 16f).toInt())
            .build()
        binding.seatSelection.quantitySpinner.adapter = quantityAdapter
        binding.seatSelection.quantitySpinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            // The spinner's initial selection is not reported as a user edit
            var isNotFirst: Boolean = false
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val quantity = quantityAdapter.getItem(position)
                // The adapter yields a nullable Int; a null item here throws, so every entry in
                // its data must be a real quantity.
                setQuantity(quantity!!)
                // The spinner fires onItemSelected once when its adapter is attached, so only
                // selections after that first one count as a save.
                if (isNotFirst) {
                    analytics.onQuantitySave()
                }
                isNotFirst = true
            }
        }
    }

    private fun setUpPriceEditText() {
        // The phone input type brings up a numeric keypad that still accepts separator characters,
        // unlike a plain number type.
        binding.price.editPrice.setRawInputType(InputType.TYPE_CLASS_PHONE)
        // The price prefix is kept at the start of the field by the watcher, so price parsing must
        // allow for it.
        PrefixTextWatcher.attachToEditText(binding.price.editPrice, getPricePrefix(), true,
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    KeyboardUtils.showKeyboard(binding.price.editPrice)
                    analytics.onPriceSelect()
                }
                // Focus loss recalculates too, so the recommendation follows edits made while the
                // field had focus; requestLayout lets the field resize to the text that changed.
                this@TicketSaleFragment.calculateRecommended()
                binding.price.editPrice.requestLayout()
            })
    }

    private fun setUpEditMode() {
        val item = binding.layoutAppBar.toolbar.menu.findItem(R.id.menu_delist)
        item.isVisible = true
        item.isEnabled = true

        val listing = fragmentState.marketplaceListing
        // A split option is shown only when its type is a non-empty string; otherwise the splits
        // layout keeps whatever visibility and height it had.
        if (listing != null && listing.splitOption != null && listing.splitOption!!.type?.isNotEmpty() == true) {
            fragmentState.splitOption = listing.splitOption
            splitsAdapter.setData(listOf(fragmentState.splitOption))
            // The layout height is set to wrap content because the splits block may be collapsed
            // before this runs.
            binding.splits.layoutSplits.layoutParams = binding.splits.layoutSplits.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            binding.splits.layoutSplits.visibility = View.VISIBLE
        }
        // Disable modification of fields
        binding.splits.splitsSpinner.isEnabled = false
        binding.seatSelection.quantitySpinner.isEnabled = false
        // Price is filled only when the listing carries a value; otherwise the field is left as it
        // was.
        listing?.pricePerTicket?.value?.let { price ->
            setPrice(price)
        }
    }

    private fun setUpSplits() {
        binding.splits.splitsSpinner.adapter = splitsAdapter
        binding.splits.splitsSpinner.onFocusChangeListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                analytics.onSplitsShown()
            }
        }
        binding.splits.splitsSpinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                view?.let {
                    // Shifting the dropdown up by one row height per position makes the open list
                    // line up with the selected row over the spinner; when the view is null the
                    // previous offset is kept.
                    binding.splits.splitsSpinner.dropDownVerticalOffset = -it.height * position
                }
                // The cast throws if the adapter holds anything other than SplitOption at this
                // position.
                setSplitOption(splitsAdapter.getItem(position) as SplitOption)
            }
        }
        binding.splits.imageSplits.visibility = if (fragmentState.isEditing) View.GONE else View.VISIBLE
    }

    private fun setUpEventView() {
        binding.ticketInfo.bindData(fragmentState.data)
    }

    private fun setUpViewChrome(view: View) {
        setUpNavigationToolbar(
            binding.layoutAppBar.toolbar, R.string.sg_tickets_list, null,
            R.menu.sg_ticket_sale_fragment,
            Toolbar.OnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_delist) {
                    // Progress starts before the request so the button shows activity until
                    // listingCloseObserver handles the result; binding to stateClose ties the
                    // request to the fragment's lifecycle and state.
                    binding.progressSendButton.startProgress()
                    marketplaceController
                        .closeListing(fragmentState.marketplaceListing?.id!!)
                        .compose(rxBinder.bind(this, fragmentState.stateClose))
                        .subscribe(listingCloseObserver)
                    analytics.onSellCloseSubmit(fragmentState.data, fragmentState.marketplaceListing!!)
                    return@OnMenuItemClickListener true
                }
                return@OnMenuItemClickListener false
            }
        )

        binding.layoutAppBar.toolbar.navigationIcon = DrawableUtil.wrapAndTintDrawable(
            view.context,
            R.drawable.sg_ic_close_24dp,
            R.color.sg_brand_main_primary
        )
    }
}
