/*
 * Base card for a featured event-tickets pointer item in the buzzfeed list. Subclasses must call
 * initPriv from their constructors; it sets the ripple, the rounded corners and a debounced click
 * that reports the bound item to the listener. On each data change, onChanged checks that setup
 * ran, names the card for the shared transition by event id, then hands rendering to the subclass.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import javax.inject.Inject

abstract class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView :
    CardView,
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {

    @Inject
    lateinit var crashReporter: CrashReporter

    override lateinit var data: MyTicketsBuzzfeedContentEventTicketsPointer

    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    /**
     * Set only by initPriv, so onChanged can fail fast when a subclass skipped setup.
     */
    private var initPrivCalled: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    protected fun initPriv() {
        initPrivCalled = true

        foreground = DrawableUtil.getDefaultRipple(context, false)

        // The click reads data when it fires, so it reports whichever item is bound then.
        setDebounceOnClickListener {
            listener?.onClick(this, data.isCustomTicket())
        }

        radius = 16f.dpToPx(context)
        // Both are off, so CardView adds no extra padding for corners or shadows.
        preventCornerOverlap = false
        useCompatPadding = false
    }

    /**
     * Final, so subclasses cannot skip the setup check or the transition naming; they hook in
     * through onChangedInternal.
     */
    final override fun onChanged() {
        if (!initPrivCalled) {
            throw IllegalStateException("initPriv() must be called from the constructor")
        }

        // Keyed by event id, so the transition to the event tickets screen matches this card; it
        // is set before the subclass renders.
        this.setTransitionNameCompat(MyTicketsToEventTicketsTransition.header(data.data.eventId))

        onChangedInternal()
    }

    abstract fun onChangedInternal()
}
