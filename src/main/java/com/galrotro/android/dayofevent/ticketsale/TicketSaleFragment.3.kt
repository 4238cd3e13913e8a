package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnTouchListener
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.api.model.sales.MarketplaceLineItem
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.java.util.ObjectUtils
import java.math.BigDecimal
import java.math.RoundingMode

class TicketSaleFragment :
    TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {
    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    private lateinit var binding: SgTicketSaleFragmentBinding

    private lateinit var lineItemsController: TypedEpoxyController<List<MarketplaceLineItem>>
    private var lastAnalyzedPrice: BigDecimal? = null
    private var apiErrorController: ApiErrorController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViewChrome(view)
        setUpEventView()
        setUpSplits()
        setUpPriceEditText()
        if (fragmentState.isEditing) {
            setUpEditMode()
        }
        setUpQuantitySelector()
        setUpSeatSelector()

        // Setup continues even without ticket meta, so the screen still builds and shows the
        // error.
        if (fragmentState.data.ticketMeta == null) {
            showError(getString(R.string.sg_error_loading_tickets))
        }

        setUpLineItems()

        // Allocated once and reused on every touch, so nothing is allocated during dispatch.
        val locationEditPrice = IntArray(2)
        val locationUseRecommended = IntArray(2)
        val boundsLayoutEditPrice = Rect()
        val boundsUseRecommended = Rect()
        binding.layoutCoordinator.setDispatchOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // Only when the price field holds focus: a press outside both the price field
                    // and the use-recommended link drops focus.
                    MotionEvent.ACTION_DOWN -> if (binding.price.editPrice.hasFocus()) {
                        binding.price.layoutEditPrice.getLocationOnScreen(locationEditPrice)
                        binding.price.textUseRecommended.getLocationOnScreen(locationUseRecommended)

                        // Rect set(left, top, right, bottom) in screen coordinates, which match
                        // rawX and rawY below.
                        boundsLayoutEditPrice[locationEditPrice[0], locationEditPrice[1], locationEditPrice[0] + binding.price.layoutEditPrice.width] =
                            locationEditPrice[1] + binding.price.layoutEditPrice.height
                        boundsUseRecommended[locationUseRecommended[0], locationUseRecommended[1], locationUseRecommended[0] + binding.price.textUseRecommended.width] =
                            locationUseRecommended[1] + binding.price.textUseRecommended.height

                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        if (!boundsLayoutEditPrice.contains(x, y) && !boundsUseRecommended.contains(x, y)) {
                            clearFocus()
                        }
                    }
                }

                // Never consumes the event, so the touched view still gets the tap after focus is
                // cleared.
                return false
            }
        })

        // While a send is in progress, the overlay becomes focusable and clickable so it takes the
        // touches.
        binding.progressSendButton.registerInProgressListener(this) { inProgress: Boolean ->
            binding.viewOverlay.setFocusable(inProgress)
            binding.viewOverlay.setClickable(inProgress)
        }

        setUpErrorController()

        binding.price.textUseRecommended.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                useRecommendedPrice()
            }
        })

        binding.price.editPrice.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideKeyboard(binding.price.editPrice)
                    // Consuming DONE hides the keyboard without letting the default action run.
                    // Other actions fall through.
                    return true
                } else {
                    return false
                }
            }
        })

        binding.price.editPrice.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val price = priceFromEditPrice
                if (price == null || price.signum() <= 0) {
                    // trim the input
                    var str: CharSequence = s.toString()
                    var start = 0
                    var end = str.length - 1
                    var trimming = true
                    while (start <= end) {
                        // Scans from the front until the first visible character, then from the
                        // back. Any character at or below a space, control characters included,
                        // counts as blank, as in String.trim.
                        val found = str[if (!trimming) end else start] <= ' '

                        if (!trimming) {
                            if (!found) {
                                break
                            }
                            end--
                        } else {
                            if (!found) {
                                trimming = false
                            } else {
                                start++
                            }
                        }
                    }
                    // end is inclusive, so one is added. Input that is all blank leaves start past
                    // end, and the result is an empty sequence.
                    str = str.subSequence(start, end + 1)

                    // A single character such as "0" or "." clears the error instead of flagging
                    // it, so the user can keep typing. Anything longer, such as "0.0" or "-5",
                    // that still gives no positive price shows the invalid-price error.
                    if (str.toString().length > 1) {
                        binding.price.price.showError(R.string.sg_error_invalid_price)
                    } else {
                        binding.price.price.resetError()
                    }
                    // Line items are hidden whenever the price is missing or not positive.
                    setLineItemsVisibility(View.GONE)
                } else if (price.scale() > 2) {
                    // Cuts the price to cents without rounding up, so 12.349 becomes 12.34. No
                    // prelist fetch runs in this branch.
                    setPrice(price.setScale(2, RoundingMode.DOWN))
                } else {
                    // Skips the fetch and the analytics event when the price has not changed since
                    // the last check.
                    if (!ObjectUtils.nullSafeEquals(lastAnalyzedPrice, price)) {
                        binding.price.price.resetError()
                        fetchPrelist()

                        analytics.onPriceChange()
                    }
                }

                // Runs for every change, valid or not.
                calculateRecommended()

                // This is stored even when it is null, zero or over-precise. Typing a bad value
                // and then the same good value again therefore counts as a change and fetches
                // again.
                lastAnalyzedPrice = price
            }
        })

        binding.price.layoutPrice.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                binding.price.editPrice.requestFocus()
            }
        })

        binding.headerMessage.headerLayout.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                onHeaderClick()
            }
        })

        binding.progressSendButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                listTickets()
            }
        })

        binding.payout.layoutPayoutMethod.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                editPayoutMethod()
            }
        })

        binding.recoupment.layoutRecoupmentMethod.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                editPaymentMethod()
            }
        })
    }

    private fun setUpErrorController() {
        val generalReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
            override fun showError(error: ApiError) {
                this@TicketSaleFragment.showError(error)
            }

            override fun resetError() {
                // no-op
            }
        }

        // A missing verified phone number opens verification instead of showing the error text.
        val verifyPhoneReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
            override fun showError(error: ApiError) {
                openPhoneVerification()
            }

            override fun resetError() {
                // no-op
            }
        }

        // Errors are routed by parameter or code to the field that caused them. Fatal listing
        // errors go to fatalReceiver. Anything unmatched goes to the general receiver, which shows
        // it.
        apiErrorController = ApiErrorController("TicketSaleFragment", logger).apply {
            setGeneralReceiver(generalReceiver)
            setParameterizedReceiver(null, ApiErrorParameter.PRICING_STRATEGY_TYPE, binding.price.price)
            setParameterizedReceiver(null, ApiErrorParameter.PRICE_PER_TICKET, binding.price.price)
            setParameterizedReceiver(null, ApiErrorParameter.QUANTITY, binding.seatSelection.seatSelection)
            setParameterizedReceiver(null, ApiErrorParameter.PAYOUT_METHOD, binding.payout.payout)
            setCodeReceiver(
                binding.price.price,
                ErrorCode.USER_LISTINGS_BAD_PRICING_STRATEGY_TYPE,
                ErrorCode.USER_LISTINGS_BAD_PRICE_PER_TICKET_ERROR
            )
            setCodeReceiver(
                binding.seatSelection.seatSelection,
                ErrorCode.USER_LISTINGS_BAD_QUANTITY_ERROR
            )
            setCodeReceiver(
                binding.payout.payout,
                ErrorCode.USER_LISTINGS_PAYOUT_METHOD_REQUIRED
            )
            setCodeReceiver(
                verifyPhoneReceiver,
                ErrorCode.USER_LISTINGS_VERIFIED_MOBILE_PHONE_NUMBER_REQUIRED
            )
            setCodeReceiver(
                fatalReceiver,
                ErrorCode.USER_LISTINGS_TOO_MANY_OPEN_LISTINGS,
                ErrorCode.USER_LISTINGS_NO_LISTING_FOUND_ERROR,
                ErrorCode.USER_LISTINGS_EVENT_PAST_CUTOFF_ERROR,
                ErrorCode.USER_LISTINGS_LISTING_ALREADY_CLOSED_ERROR
            )
        }
    }

    /**
     * Makes this fragment the primary navigation fragment and opens phone verification
     * in the child container, unless it is already shown.
     */
    fun openPhoneVerification() {
        // Becoming the primary navigation fragment lets back presses pop the child back stack
        // first. This is committed even when verification is already open.
        parentFragmentManager
            .beginTransaction()
            .setPrimaryNavigationFragment(this)
            .commit()

        // Prevents a second verification screen from stacking on the child back stack.
        if (childFragmentManager.findFragmentByTag("PhoneVerificationFragment") != null) {
            return
        }

        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_right, R.anim.sg_animation_disappears_to_left,
                R.anim.sg_animation_appears_from_left, R.anim.sg_animation_disappears_to_right
            )
            .replace(
                R.id.child_fragment_root,
                PhoneVerificationFragment.newInstance(null, false, true),
                "PhoneVerificationFragment"
            )
            .addToBackStack("PhoneVerificationBackstack")
            .commit()
    }

    private fun setUpLineItems() {
        lineItemsController = object : TypedEpoxyController<List<MarketplaceLineItem>>() {
            override fun buildModels(data: List<MarketplaceLineItem>?) {
            }
        }

        binding.lineItems.lineItemsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = lineItemsController.adapter
        }
    }
}
