/*
 * Shows a summary for sending a set of tickets to a recipient, and collects a quantity and an
 * optional price per ticket, all driven by an MvRx view model. create packs the event id, ticket
 * ids and recipient into Args under MvRx.KEY_ARG. onViewCreated wires every user edit (price,
 * quantity, recipient tap, payout method, send, retry) to view model calls, then calls onShow.
 * invalidate renders each state by switching between the loading, success and failure groups. On
 * the first Summary state it pushes the current spinner and price values back to the view model.
 */
package com.galrotro.android.transfers.summary

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf

import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransferSendFlowFragment
import com.galrotro.android.transfers.TransferSummaryView
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse.QuantityOption
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.android.utilities.CurrencyUtil
import com.squareup.phrase.Phrase

import java.math.BigDecimal

import rx.functions.Func1

class TransferSummaryFragment : BaseMvRxFragment() {

    /**
     * Parcel layout is eventId, ticket count, each ticket id, then recipient, and createFromParcel
     * must read in exactly this order.
     */
    data class Args(val eventId: Long, val ticketIds: Set<String>, val recipient: Recipient) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    val eventId = parcel.readLong()
                    val ticketCount = parcel.readInt()
                    // Keeps the ids in the order they were written, sized up front from the count.
                    val ticketIdSet = LinkedHashSet<String>(ticketCount)
                    repeat(ticketCount) {
                        // Throws if a null string comes back for an id.
                        ticketIdSet.add(parcel.readString()!!)
                    }

                    return Args(
                        eventId = eventId,
                        ticketIds = ticketIdSet,
                        recipient = parcel.readParcelable(Args::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Args?> = Array(size) { null }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(eventId)
            // The count goes before the ids so createFromParcel knows how many strings to read.
            parcel.writeInt(ticketIds.size)
            ticketIds.forEach {
                parcel.writeString(it)
            }
            parcel.writeParcelable(recipient, flags)
        }
    }

    private val loadingGroup: Group by findViewLazy(R.id.loading_group)
    private val successGroup: Group by findViewLazy(R.id.success_group)
    private val failureGroup: Group by findViewLazy(R.id.failure_group)

    private val transferSummaryView: TransferSummaryView by findViewLazy(R.id.transfer_summary_view)
    private val recipientTextView: TextView by findViewLazy(R.id.recipient_text_view)
    private val quantitySpinner: Spinner by findViewLazy(R.id.quantity_spinner)
    private val pricePrefixTextView: TextView by findViewLazy(R.id.price_prefix_text_vew)
    private val priceEditText: EditText by findViewLazy(R.id.price_edit_text)
    private val priceSuffixTextView: TextView by findViewLazy(R.id.price_suffix_text_vew)
    private val payoutMethodView: View by findViewLazy(R.id.payout_method_view)
    private val sendButton: Button by findViewLazy(R.id.send_button)

    private val errorTitleTextView: TextView by findViewLazy(R.id.error_title_text_view)
    private val retryBackButton: Button by findViewLazy(R.id.retry_button)

    private val priceHint: String by stringRes(R.string.sg_optional)

    /**
     * The view model is scoped to this fragment, so it lives as long as this fragment instance.
     */
    private val viewModel: TransferSummaryViewModel by fragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sg_transfer_summary_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tells the view model editing has started, then pops the back stack to leave this screen.
        recipientTextView.setOnClickListener {
            viewModel.onRecipientEditStart()
            goBack()
        }

        pricePrefixTextView.text = CurrencyUtil.currencyPrefix
        // Losing focus hides the keyboard, and gaining focus reports that a price edit has
        // started.
        priceEditText.onFocusChangeListener = View.OnFocusChangeListener { editText, hasFocus ->
            if (!hasFocus) {
                KeyboardUtils.hideKeyboard(editText, false)
            } else {
                viewModel.onPriceEditStart()
            }
        }
        // Every change to the text sends a new price to the view model and updates the hint and
        // currency labels.
        priceEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updatePrice()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

        })

        quantitySpinner.adapter = quantityAdapter
        // Both callbacks go through updateQuantity, which treats an empty selection as a reset.
        quantitySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                updateQuantity()
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateQuantity()
            }
        }

        quantitySpinner.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
            if (focused) {
                viewModel.onQuantityEditStart()
            }
        }

        payoutMethodView.setOnClickListener {
            addPayoutMethod()
        }

        sendButton.setOnClickListener {
            viewModel.onSend()
        }

        retryBackButton.setOnClickListener {
            viewModel.fetchSummary()
        }

        // Called last, once every listener is in place.
        viewModel.onShow()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment pauses, so it does not stay open over the next
        // screen.
        KeyboardUtils.hideKeyboard(this)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            when (state) {
                is TransferSummaryViewModel.State.Loading -> {
                    loadingGroup.visibility = View.VISIBLE
                    successGroup.visibility = View.GONE
                    failureGroup.visibility = View.GONE
                }
                is TransferSummaryViewModel.State.Summary -> {
                    // The success group's visibility marks whether the summary was already shown,
                    // since it is set to VISIBLE just below. Later Summary states therefore skip
                    // this push.
                    val alreadyInOrdersFlow = successGroup.visibility == View.VISIBLE
                    if (!alreadyInOrdersFlow) {
                        // Only push quantity and price to the view model when the summary is first shown,
                        // so the values already entered are not reset.
                        updateQuantity()
                        updatePrice()
                    }

                    loadingGroup.visibility = View.GONE
                    successGroup.visibility = View.VISIBLE
                    failureGroup.visibility = View.GONE

                    val quantityOptions = state.quantityOptions

                    transferSummaryView.bind(state.event)
                    recipientTextView.text = recipientText(state.recipient)

                    quantityAdapter.setData(quantityOptions)

                    // With a single option, for example only one ticket, the spinner is disabled.
                    quantitySpinner.isEnabled = quantityOptions.size > 1
                    priceEditText.isEnabled = true

                    // The plural form is chosen by the number of quantity options, not by the
                    // selected quantity.
                    sendButton.text = resources.getQuantityString(
                        R.plurals.sg_send_tickets,
                        quantityOptions.size
                    )

                    // The payout method row appears only when a price is set and the user has no
                    // active payout method. For example, price 0 hides it even without a payout
                    // method.
                    val showPayoutMethod = state.pricePerTicket != BigDecimal.ZERO && !state.hasActivePayoutMethod
                    payoutMethodView.visibility = if (showPayoutMethod) View.VISIBLE else View.GONE
                }
                is TransferSummaryViewModel.State.Sent -> onSendSuccess()
                is TransferSummaryViewModel.State.Failure -> {
                    loadingGroup.visibility = View.GONE
                    successGroup.visibility = View.GONE
                    failureGroup.visibility = View.VISIBLE

                    // An errorRes of 0 means no string resource, so the raw message is shown
                    // instead.
                    errorTitleTextView.setText(
                        if (state.errorRes != 0) {
                            getString(state.errorRes)
                        } else {
                            state.message
                        }
                    )
                }
            }
        }
    }

    /**
     * Only a TransferSendFlowFragment parent is dismissed; with any other parent nothing happens.
     */
    private fun onSendSuccess() {
        val parent = parentFragment
        if (parent is TransferSendFlowFragment) {
            parent.dismiss()
        }
    }

    /**
     * Email and phone recipients show their address or number, local contacts show their name, and
     * None or a user with no full name shows an empty string.
     */
    private fun recipientText(recipient: Recipient): String {
        return when (recipient) {
            Recipient.None -> ""
            is Recipient.Email -> recipient.address
            is Recipient.Phone -> recipient.number
            is Recipient.User -> recipient.user.fullName ?: ""
            is Recipient.Local.Email -> recipient.name
            is Recipient.Local.Phone -> recipient.name
        }
    }

    /**
     * Created once with no items; invalidate fills it through setData each time a Summary state
     * arrives.
     */
    private val quantityAdapter: SimpleSpinnerAdapter<QuantityOption> =
        quantitySpinnerAdapter(emptyList())
    private fun quantitySpinnerAdapter(quantityOptions: List<QuantityOption>): SimpleSpinnerAdapter<QuantityOption> {
        // Picks the plural template by quantity and fills its "quantity" placeholder, e.g.
        // quantity 3 gives the template's form for 3 with 3 inserted. Throws if quantity is null.
        fun makeText(quantityOption: QuantityOption): String {
            return Phrase.from(
                resources.getQuantityString(R.plurals.sg_ticket_quantity_template, quantityOption.quantity!!)
            )
                .put("quantity", quantityOption.quantity!!)
                .format()
                .toString()
        }

        // Both text functions use makeText, so each item's label is the same wherever the adapter
        // renders it.
        return SimpleSpinnerAdapter.Builder<QuantityOption>(
            Func1 { makeText(it) },
            Func1 { makeText(it) }
        ).setData(quantityOptions)
            .setTextAppearance(R.style.SgBrandTextAppearance_Title_Grey)
            .setNormalPaddingLeft(0)
            .build()
    }

    private fun goBack() {
        parentFragmentManager.popBackStack()
    }

    private fun updateQuantity() {
        // INVALID_POSITION, as with an empty option list, resets the quantity instead of reading
        // an item.
        val position = this.quantitySpinner.selectedItemPosition
        if (position == AdapterView.INVALID_POSITION) {
            viewModel.onQuantityOptionReset()
        } else {
            val quantityOption = this.quantityAdapter.getItem(position)
            viewModel.onQuantityOptionChanged(quantityOption)
        }
    }

    private fun updatePrice() {
        // Text that does not parse falls back to zero. For example, "" and "abc" give 0 and "12.5"
        // gives 12.5.
        val price = priceEditText.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        viewModel.onPricePerTicketChanged(price)

        // An empty field shows the optional hint and hides the currency prefix and suffix. Once
        // the user types anything, the hint clears and both labels appear.
        val isEmpty = priceEditText.text.isNullOrEmpty()
        priceEditText.hint = if (isEmpty) priceHint else null
        pricePrefixTextView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        priceSuffixTextView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun addPayoutMethod() {
        val fragment = PayoutMethodFragment.newInstance(
            false,
            payoutMethodsAnalyticsContext = PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.TRANSFER,
            closeOnNavigateUp = false
        )
        // Hides this fragment instead of replacing it, so its views and entered values survive.
        // Popping the TAG back stack entry shows it again.
        parentFragmentManager.beginTransaction()
            .hide(this)
            .add(
                R.id.sg_payout_fragment_container,
                fragment,
                "PayoutMethodFragment"
            )
            .addToBackStack(TAG)
            .commit()
    }

    companion object {

        /**
         * Also used as the back stack entry name when the payout method screen is added.
         */
        val TAG = TransferSummaryFragment::class.java.name

        fun create(
            eventId: Long,
            ticketIds: Set<String>,
            recipient: Recipient
        ): TransferSummaryFragment {
            return TransferSummaryFragment().apply {
                // Args are stored under MvRx.KEY_ARG, the key MvRx reads fragment arguments from.
                this.arguments = bundleOf(MvRx.KEY_ARG to Args(eventId, ticketIds, recipient))
            }
        }
    }
}
