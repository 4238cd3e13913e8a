/*
 * A CardView that shows one event's ticket pointer in compact form, filled from a
 * MyTicketsBuzzfeedContentEventTicketsPointer. The init block inflates the layout, styles the
 * card, wires a debounced click and snapshots the constraint layout into a ConstraintSet. Each
 * onChanged call fills the texts, sets transition names keyed by event id, reloads or clears the
 * secondary logo, then resizes the background and title margin by display layout. data is
 * lateinit, so it must be assigned before onChanged runs or the card is clicked.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.sebchlan.picassocompat.PicassoCompat
import kotlinx.android.synthetic.main.sge_tickets_event_tickets_pointer_compact_view.view.*
import javax.inject.Inject

class MyTicketsBuzzfeedEventTicketsPointerCompactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(
    context,
    attrs,
    defStyleAttr
), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {
    /**
     * All sizes here are in dp and become pixels through dpToPx where they are used.
     */
    companion object {
        private const val COMPACT_CARD_WIDTH = 104
        private const val COMPACT_CARD_FALLBACK_WIDTH = 16

        private const val COMPACT_CARD_TWO_LOGO_WIDTH = 104

        private const val DEFAULT_MARGIN = 24
        private const val TWO_LOGO_MARGIN = 8
    }

    override lateinit var data: MyTicketsBuzzfeedContentEventTicketsPointer
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    @Inject
    lateinit var picasso: PicassoCompat

    /**
     * Cloned once in init and reused on every bind; width and both margins are rewritten each
     * time, so no value from an earlier bind survives.
     */
    private val constraintSet: ConstraintSet = ConstraintSet()

    init {
        // picasso is injected only if initializeCustomView returns non-null, and onChanged reads
        // it.
        initializeCustomView(R.layout.sge_tickets_event_tickets_pointer_compact_view)?.inject(this)

        foreground = DrawableUtil.getDefaultRipple(context, false)

        setCardBackgroundColor(Color.WHITE)
        radius = 8f.dpToPx(context)
        preventCornerOverlap = false
        useCompatPadding = false

        view_background.progress = 0f

        setDebounceOnClickListener {
            // data is read when the click happens, not when the listener is set, so it reflects
            // the latest bind.
            listener?.onClick(this, data.isCustomTicket())
        }

        // This must follow inflation, because layout_constraint only exists once the layout is
        // inflated.
        constraintSet.clone(layout_constraint)
    }

    override fun onChanged() {
        // shortTitle is used when present; otherwise the full title is used, and it may be null.
        val title = (data.data.displayInfo?.shortTitle ?: data.data.displayInfo?.title)

        val titlePrimary = text_title_primary
        setTextOrGoneIfEmpty(titlePrimary, title?.primary)

        val titleSecondary = text_title_secondary
        setTextOrGoneIfEmpty(titleSecondary, title?.secondaryWithPrefix)

        val datetime = text_datetime
        setTextOrGoneIfEmpty(
            datetime,
            data.data.schedule?.getFormattedLocalDatetime(context)
        )

        val eventId = data.data.eventId

        // Each name combines the event id with a view id, so every shared element gets its own
        // name per event.
        setTransitionNameCompat(MyTicketsToEventTicketsTransition.header(eventId))
        image_logo_secondary.setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageLogoSecondary(eventId))
        titlePrimary.setTransitionNameCompat(MyTicketsToEventTicketsTransition.compactTextView(eventId, titlePrimary.id))
        titleSecondary.setTransitionNameCompat(MyTicketsToEventTicketsTransition.compactTextView(eventId, titleSecondary.id))
        datetime.setTransitionNameCompat(MyTicketsToEventTicketsTransition.compactTextView(eventId, datetime.id))

        view_background.setData(data.data)

        val displayInfo = data.data.displayInfo

        when (displayInfo?.layout) {
            EventTicketDisplayInfoLayout.TWO_LOGO -> {
                // Any pending load is cancelled and the old image cleared, so a load left from an
                // earlier bind cannot show on this reused view.
                picasso.cancelRequest(image_logo_secondary)
                image_logo_secondary.setImageDrawable(null)
                image_logo_secondary.loadHeaderImage(displayInfo.images, HeaderImageType.Secondary)
            }

            else -> {
                picasso.cancelRequest(image_logo_secondary)
                image_logo_secondary.setImageDrawable(null)
            }
        }

        // For example, a TWO_LOGO layout gives 104 dp, a null layout or null displayInfo gives 16
        // dp, and any other layout gives 104 dp.
        val width = when (data.data.displayInfo?.layout) {

            EventTicketDisplayInfoLayout.TWO_LOGO -> COMPACT_CARD_TWO_LOGO_WIDTH
            null -> COMPACT_CARD_FALLBACK_WIDTH
            else -> COMPACT_CARD_WIDTH
        }.dpToPx(context)

        // TWO_LOGO pulls the primary title to 8 dp; every other case, null included, uses 24 dp.
        val margin = when (data.data.displayInfo?.layout) {
            EventTicketDisplayInfoLayout.TWO_LOGO -> TWO_LOGO_MARGIN
            else -> DEFAULT_MARGIN
        }.dpToPx(context)

        constraintSet.constrainWidth(view_background.id, width)
        // LEFT and START are both set, so the margin applies whichever side attribute the layout
        // uses.
        constraintSet.setMargin(titlePrimary.id, ConstraintSet.LEFT, margin)
        constraintSet.setMargin(titlePrimary.id, ConstraintSet.START, margin)
        constraintSet.applyTo(layout_constraint)

        // When the prefix is non-empty, this builds "prefix name" and colours only the prefix. For
        // example, prefix "at" and name "Arena" give "at Arena" with a span over 0..2. A null
        // secondary gives null.
        val accessibilityName = title?.secondary?.let { name ->
            SpannableStringBuilder().apply {
                title.secondaryPrefix?.also { prefix ->
                    if (prefix.isNotEmpty()) {
                        val color = ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.sg_brand_text_secondary)
                        )

                        append(prefix)
                        append(" ")
                        setSpan(color, 0, prefix.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                append(name)
            }
        }

        // This replaces the secondaryWithPrefix text set earlier with the spanned version, and it
        // hides the view when the result is null or empty.
        setTextOrGoneIfEmpty(titleSecondary, accessibilityName)
    }
}
