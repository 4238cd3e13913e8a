/*
 * Renders one ticket listing or outgoing transfer as a carousel card. Callers must assign data and
 * listener before calling onChanged. onChanged fills the label, icon, headline, body, price and
 * description, then picks a button layout from the number of actions. state only decides whether
 * the cancel spinner shows. Clicks go back through Listener, and OPTIONS actions are rerouted to
 * the collapsed-menu callback.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsOutgoingTransfers
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar
import com.galrotro.android.ui.widgets.GalroTroButton

class EventTicketsListingTransferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarouselCardView(context, attrs, defStyleAttr) {

    /**
     * Receives button clicks. onClick gets a single chosen action, and onClickCollapsedButton gets
     * data whose actions should be offered together.
     */
    interface Listener {

        fun onClick(data: ListingTransferData, action: ListingTransferData.Action)

        fun onClickCollapsedButton(data: ListingTransferData)
    }

    /**
     * Must be assigned before onChanged or any click, because reading it unassigned throws.
     */
    lateinit var data: ListingTransferData
    lateinit var listener: Listener
    /**
     * Read only in onChanged, so a change takes effect on the next onChanged call.
     */
    var state: ListingTransferViewState = ListingTransferViewState.NONE

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_listing_transfer_view)

        // Marks the card as a transition group, and the next two lines stop children from being
        // clipped to the card's bounds or its padding.
        setTransitionGroupCompat(true)

        clipChildren = false
        clipToPadding = false
    }

    fun onChanged() {
        findViewById<TextView>(R.id.label).text = data.header

        setIcon()
        setHeadlineBodyText()
        setPrice()
        setDescription()

        // With null actions the buttons and cancel spinner are hidden.
        if (data.actions != null) {
            // Three or more actions collapse into one edit button, while two, one or an empty list
            // go through bindButtons. For example, 3 actions give the collapsed button and 2 give
            // two buttons.
            if (data.actions!!.size > 2) {
                bindCollapsed()
            } else {
                bindButtons()
            }

            // The spinner only appears while actions exist and the state is PENDING_CANCEL.
            findViewById<GalroTroContentLoadingProgressBar>(R.id.progress_cancel).visibility =
                if (state == ListingTransferViewState.PENDING_CANCEL) {
                    VISIBLE
                } else {
                    GONE
                }
        } else {
            findViewById<GalroTroButton>(R.id.button_first).visibility = GONE
            findViewById<GalroTroButton>(R.id.button_second).visibility = GONE
            findViewById<GalroTroContentLoadingProgressBar>(R.id.progress_cancel).visibility = GONE
        }
    }

    private fun bindCollapsed() {
        findViewById<GalroTroButton>(R.id.button_first).visibility = GONE
        // The second button is reused as the single collapsed button, with a default edit label.
        findViewById<GalroTroButton>(R.id.button_second).apply {
            text = context.getString(R.string.sg_edit_button_default_text)
            visibility = VISIBLE
        }

        findViewById<GalroTroButton>(R.id.button_second)
            .setOnClickListener { listener.onClickCollapsedButton(data) }
    }

    private fun bindButtons() {
        // getOrNull yields null past the end, so a single action leaves secondAction null.
        val firstAction = data.actions?.getOrNull(0)
        val secondAction = data.actions?.getOrNull(1)

        // Shared by both buttons. This lambda's data parameter shadows the view's data property.
        val onClick = { data: ListingTransferData, action: ListingTransferData.Action ->
            when (action.type) {
                // An options action opens the collapsed menu with its nested actions
                ListingTransferData.Action.Type.OPTIONS -> {
                    // The copy carries the action's nested actions as its own, so the listener
                    // sees only that submenu.
                    listener.onClickCollapsedButton(data.makeCopy(updatedActions = action.meta?.actions))
                }
                else -> listener.onClick(data, action)
            }
        }

        findViewById<GalroTroButton>(R.id.button_first).bindWith(
            data,
            firstAction,
            onClick
        )

        findViewById<GalroTroButton>(R.id.button_second).bindWith(
            data,
            secondAction,
            onClick
        )
    }

    private fun setIcon() {
        // Only the two known subtypes set an icon. Any other data type leaves the ImageView as it
        // was.
        val iconResId = when (data) {
            is EventTicketListings.Listing -> R.drawable.sg_ic_sell_blue
            is EventTicketsOutgoingTransfers.Transfer -> R.drawable.sg_ic_send_blue
            else -> null
        }
        if (iconResId != null) {
            findViewById<ImageView>(R.id.icon).setVectorDrawable(iconResId)
        }
    }

    private fun setHeadlineBodyText() {
        val ticketMeta = data.ticketMeta

        // The split point is the last entry. With 3 entries the headline gets bounds (2, 3) and
        // the body gets (null, 2). A null ticketMeta sets both texts to null.
        findViewById<TextView>(R.id.headline).text = ticketMeta?.dotSeparated(ticketMeta.lastIndex, ticketMeta.size)
        findViewById<TextView>(R.id.body).text = ticketMeta?.dotSeparated(null, ticketMeta.lastIndex)
    }

    private fun setPrice() {
        if (data.total != null) {
            findViewById<TextView>(R.id.price).text = data.total!!.displayValue()
            findViewById<TextView>(R.id.price).visibility = VISIBLE
        } else {
            // Hidden when there is no total and shown again when a rebound view gets one.
            findViewById<TextView>(R.id.price).visibility = GONE
        }
    }

    private fun setDescription() {
        if (data.description != null) {
            findViewById<TextView>(R.id.description).text = data.description
            findViewById<TextView>(R.id.description).visibility = VISIBLE
        } else {
            // Same hiding and showing as the price.
            findViewById<TextView>(R.id.description).visibility = GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast needs the parent's layout params to be MarginLayoutParams. The 6dp bottom
        // margin is applied again on every attach.
        layoutParams = (layoutParams as MarginLayoutParams).apply { setMargins(0, 0, 0, 6.dpToPx(context)) }
    }

    /**
     * Starts as false. Setting it goes through RequestLayoutOnSetDelegate.
     */
    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)
}
