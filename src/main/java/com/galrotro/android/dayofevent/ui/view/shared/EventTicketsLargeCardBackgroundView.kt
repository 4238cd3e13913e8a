/*
 * Draws the background half of a large event ticket card: a background image view plus primary and
 * secondary logo images, chosen by the ticket's display layout. setData first gives the card, its
 * children, both logos and the background view transition names keyed by the event id, so a
 * shared-element transition can match them across screens. It then hands the content to the
 * background view and either loads or clears the logos. onImageLoadFinished goes to the background
 * view and to each logo load, and when logos are hidden loadDefault calls it once directly.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

class EventTicketsLargeCardBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var picasso: PicassoCompat

    init {
        // Dependency injection runs only when initializeCustomView returns a non-null result;
        // crashReporter is read only in the LAYERED_IMAGE branch.
        initializeCustomView(R.layout.sge_tickets_event_tickets_large_card_background_view)?.inject(this)
        // A non-group transition target lets the transition animate each named child on its own
        // rather than the whole layout as one piece.
        setTransitionGroupCompat(false)
    }

    fun setData(
        data: EventTicketContent,
        onImageLoadFinished: () -> Unit = {}
    ) {
        val displayInfo = data.displayInfo

        setTransitionNameCompat(MyTicketsToEventTicketsTransition.backgroundView(data.eventId))
        // Generic child names come first so the specific names set on the logos and background
        // view below replace them if those views are direct children.
        forEach { child ->
            child.setTransitionNameCompat(MyTicketsToEventTicketsTransition.backgroundChildView(data.eventId, child))
        }
        findViewById<ImageView>(R.id.image_logo_primary).setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageLogoPrimary(data.eventId))
        findViewById<ImageView>(R.id.image_logo_secondary).setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageLogoSecondary(data.eventId))
        findViewById<EventTicketsImageBackgroundView>(R.id.view_background).setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageBackgroundView(data.eventId))

        // With two logos the same callback is handed to three image loads, so it can fire more
        // than once per setData call.
        findViewById<EventTicketsImageBackgroundView>(R.id.view_background).setData(data, onImageLoadFinished)

        // A null displayInfo gives a null layout, which falls to the else branch and hides the
        // logos.
        when (displayInfo?.layout) {
            EventTicketDisplayInfoLayout.TWO_LOGO -> {
                findViewById<ImageView>(R.id.image_logo_primary).loadHeaderImage(
                    images = displayInfo.images,
                    type = HeaderImageType.Primary,
                    onImageLoadFinished = onImageLoadFinished
                )
                // Visibility is set explicitly because an earlier bind through loadDefault may
                // have left this reused view GONE.
                findViewById<ImageView>(R.id.image_logo_primary).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.image_logo_secondary).loadHeaderImage(
                    images = displayInfo.images,
                    type = HeaderImageType.Secondary,
                    onImageLoadFinished = onImageLoadFinished
                )
                findViewById<ImageView>(R.id.image_logo_secondary).visibility = View.VISIBLE
            }

            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                // Only reports the misuse; the logos keep whatever state a previous bind left, and
                // the callback reaches only the background view.
                crashReporter.failsafe(IllegalStateException("this view must not be used for custom tickets"))
            }

            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> {
                loadDefault(onImageLoadFinished)
            }

            else -> {
                loadDefault(onImageLoadFinished)
            }
        }
    }

    /**
     * Clearing the drawables keeps a reused card from showing another event's logos, and the
     * callback is invoked here because no logo load is pending to invoke it.
     */
    private fun loadDefault(onImageLoadFinished: () -> Unit) {
        // Hide/clear primary/secondary image
        findViewById<ImageView>(R.id.image_logo_secondary).apply {
            setImageDrawable(null)
            visibility = View.GONE
        }

        findViewById<ImageView>(R.id.image_logo_primary).apply {
            setImageDrawable(null)
            visibility = View.GONE
        }

        onImageLoadFinished()
    }
}
