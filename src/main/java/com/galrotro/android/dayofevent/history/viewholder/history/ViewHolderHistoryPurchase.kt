/*
 * Binds one purchase record into a ticket-history list row, filling the status, summary, payment,
 * order, avatar, market and contact lines. `bindData` takes the status from the fulfillment or the
 * status details, builds a summary that is pluralized by quantity, and picks the payment label and
 * icon by payment type. It then matches the purchase's market against the supplied markets to get
 * a display name. `textSummary`, `textInfo`, `userAvatarView`, `picasso` and `crashReporter` come
 * from `ViewHolderHistory`. `bindData` resets the payment row before filling it, so a reused row
 * does not keep the previous purchase's payment details.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import com.galrotro.android.dayofevent.history.R
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.ui.utilities.PurchaseUtils
import com.galrotro.android.utilities.CurrencyUtil
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.LineItemsUtil
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.checkout.AndroidPayInstrumentationDoc
import com.galrotro.api.model.checkout.LineItemRole
import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.api.model.markets.Market
import com.galrotro.api.model.checkout.Purchase
import java.util.Date

class ViewHolderHistoryPurchase(itemView: View, authUser: AuthUser) : ViewHolderHistory(itemView, authUser) {
    private val layoutPayment: ViewGroup = itemView.findViewById(R.id.layout_payment)
    private val textPayment: TextView = itemView.findViewById(R.id.text_payment)
    private val textPaymentInfo: TextView = itemView.findViewById(R.id.text_payment_info)
    private val textMarket: TextView = itemView.findViewById(R.id.text_market)
    private val textOrderNumber: TextView = itemView.findViewById(R.id.text_order_number)
    /**
     * Nullable because the inflated layout may not contain this view; the contact line is filled
     * only when the view is found.
     */
    private val textContact: TextView? = itemView.findViewById(R.id.text_contact)

    /**
     * Holds the market matched on the most recent bind, or null when no market name matched; each
     * call to `bindData` overwrites it.
     */
    private var market: Market? = null

    /**
     * Inflates the purchase row layout with `attachToRoot` false, so the view is not added to
     * `parent` here and the caller attaches it.
     */
    constructor(parent: ViewGroup, authUser: AuthUser) : this(
        itemView = LayoutInflater.from(parent.context).inflate(R.layout.sg_view_ticket_history_purchase, parent, false),
        authUser = authUser
    )

    /**
     * Must be called on every bind, since each field is set or reset here rather than relying on
     * earlier state.
     */
    fun bindData(purchase: Purchase, markets: List<Market>) {
        val resources = itemView.resources

        val status: String?
        val statusTime: Date?

        // Set status
        when (purchase.fulfillment) {
            // Without a fulfillment, `statusDetails` must be present; if both are null the `!!`
            // throws.
            null -> {
                status = purchase.statusDetails!!.displayStatus
                statusTime = purchase.statusDetails!!.dateTime
            }
            else -> {
                status = purchase.fulfillment!!.displayStatus
                statusTime = purchase.fulfillment!!.dateTime
            }
        }

        // Set summary
        val purchaseTotal = LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.Total)
        // With no line item of role Total, the summary omits the price. The quantity serves both
        // to choose the plural form and as the format argument, so a quantity of 1 picks the
        // singular form.
        if (purchaseTotal == null) {
            this.textSummary!!.text = resources.getQuantityString(
                R.plurals.sg_ticket_history_summary_purchase_missing_price,
                purchase.product!!.quantity,
                purchase.product!!.quantity
            )
        } else {
            // Formats the total line item's price with the shared decimal currency formatter
            // before it goes into the plural string.
            val priceString = CurrencyUtil.getInstance().decimalCurrencyFormat.format(purchaseTotal.totalPrice)
            this.textSummary!!.text = resources.getQuantityString(
                R.plurals.sg_ticket_history_summary_purchase,
                purchase.product!!.quantity,
                purchase.product!!.quantity,
                priceString
            )
        }

        // Set info
        this.textInfo!!.text = resources.getString(R.string.sg_ticket_history_status_info, status, DateHelper.getDate(itemView.context, statusTime!!.time, true))

        // Set payment
        this.layoutPayment.visibility = View.VISIBLE

        // Set payment info (may be filled by android pay)
        this.textPaymentInfo.text = null
        // Hidden up front because only the Android Pay branch shows it again; otherwise a reused
        // row could keep earlier descriptions.
        this.textPaymentInfo.visibility = View.GONE

        when (purchase.paymentMethod) {
            null -> {
                // A null payment method hides the whole payment row.
                this.layoutPayment.visibility = View.GONE
            }
            else -> {
                when (purchase.paymentMethod!!.type) {
                    null -> {
                        // A payment method with no type hides the whole payment row, as a null
                        // payment method does.
                        this.layoutPayment.visibility = View.GONE
                    }
                    PurchasePaymentType.ANDROID_PAY -> {
                        this.textPayment.setText(R.string.sg_android_pay)
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            this.textPayment,
                            AppCompatResources.getDrawable(itemView.context, R.drawable.sg_ic_android_pay_horizontal),
                            null,
                            null,
                            null
                        )

                        // Parses the JSON instrument document into the Android Pay description
                        // type. Any exception, such as null data, malformed JSON or a null
                        // description list, goes to `crashReporter.failsafe`, and the info line
                        // stays hidden.
                        try {
                            val paymentInstrument = GalroTroGson.standardGson
                                .fromJson(purchase.paymentMethod!!.data!!.instrumentTransactionDoc, AndroidPayInstrumentationDoc::class.java)
                            if (paymentInstrument != null) {
                                // Puts each payment description on its own line; for example, two
                                // descriptions become two stacked lines.
                                this.textPaymentInfo.text = TextUtils.join("\n", paymentInstrument.paymentDescriptions!!)
                                this.textPaymentInfo.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            crashReporter.failsafe(e)
                        }
                    }
                    // Both Apple Pay types share one label, but the icon depends on the card type
                    // rather than a fixed logo.
                    PurchasePaymentType.BRAINTREE_APPLE_PAY, PurchasePaymentType.APPLE_PAY -> {
                        this.textPayment.setText(R.string.sg_apple_pay)
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            this.textPayment,
                            AppCompatResources.getDrawable(itemView.context, PurchaseUtils.getCardDrawableResourceSmall(purchase.paymentMethod!!.data!!.cardType)),
                            null,
                            null,
                            null
                        )
                    }
                    PurchasePaymentType.GOOGLE_PAY -> {
                        this.textPayment.setText(R.string.sg_google_pay)
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            this.textPayment,
                            AppCompatResources.getDrawable(itemView.context, R.drawable.googleg_standard_color_18),
                            null,
                            null,
                            null
                        )
                    }
                    PurchasePaymentType.GOOGLE_WALLET -> {
                        this.textPayment.setText(R.string.sg_google_wallet)
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            this.textPayment,
                            AppCompatResources.getDrawable(itemView.context, R.drawable.sg_ic_google_wallet_logo),
                            null,
                            null,
                            null
                        )
                    }
                    else -> {
                        // Any other type is shown as a card: the text is the last four digits and
                        // the icon comes from the card type, so `data` must be non-null here.
                        this.textPayment.text = purchase.paymentMethod!!.data!!.lastFourDigits
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            this.textPayment,
                            AppCompatResources.getDrawable(itemView.context, PurchaseUtils.getCardDrawableResourceSmall(purchase.paymentMethod!!.data!!.cardType)),
                            null,
                            null,
                            null
                        )
                    }
                }
            }
        }

        // Set order #
        textOrderNumber.text = purchase.orderId

        // Set avatar
        this.userAvatarView!!.setUser(picasso, authUser)

        // Get market information
        var marketName: String? = null
        // Takes the first market whose name equals the purchase's market, ignoring case. When
        // `markets` is not empty, `purchase.market` must be non-null or the `!!` throws.
        this.market = markets.firstOrNull { it.name!!.equals(purchase.market!!, true) }

        if (this.market != null) {
            marketName = this.market!!.displayName
        } else {
            // With no matching market, the raw market string from the purchase is shown instead of
            // a display name.
            marketName = purchase.market
        }

        // Set market
        this.textMarket.text = marketName

        // Set support
        if (this.textContact != null) {
            // The support text uses the same resolved market name as the market line, so the two
            // always agree.
            this.textContact.text = resources.getString(R.string.sg_ticket_history_contact_info, marketName)
        }
    }
}
