/*
 * Renders one helpful-link row with an icon picked from the action's type, tinted from
 * colors.iconForeground, and the action's text. Epoxy assigns the public properties and then calls
 * setData. The lateinit action and colors must be set by then, or reading them throws
 * UninitializedPropertyAccessException. Taps on the whole row go to listener.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.domain.view.extensions.toColorIntOrNull

/**
 * autoLayout makes the generated model build this view in code with wrap_content width and height.
 */
@ModelView(
    autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT,
)
public class EventTicketsHelpfulLinksCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    public lateinit var position: Position
    public lateinit var colors: Colors
    /**
     * Defaults to a no-op, so a tap before any listener is assigned does nothing.
     */
    public var listener: ((View) -> Unit) = {}
    public lateinit var action: EventTicketsResponse.Action

    init {
        // Inflates the layout first, because setData later looks up the icon and text views by id.
        this.initializeCustomView(R.layout.sge_tickets_event_tickets_helpful_links_cell)
        setTransitionGroupCompat(true)
        background = DrawableUtil.getDefaultRipple(context, false)
        // Reads the current listener on every click so later assignments take effect
        setOnClickListener { listener(it) }
    }

    /**
     * Runs after every bind and rewrites both the icon and the text, so a recycled row never shows
     * values left over from an earlier action.
     */
    @AfterPropsSet
    public fun setData() {
        @DrawableRes
        val icon: Int? = when (action.type) {
            null -> null
            EventTicketsResponse.Action.Type.CALENDAR -> R.drawable.sg_ic_add_event
            EventTicketsResponse.Action.Type.SUPPORT -> R.drawable.sg_ic_email
            EventTicketsResponse.Action.Type.DIRECTIONS -> R.drawable.sg_ic_directions
            EventTicketsResponse.Action.Type.VIEW_PDF -> R.drawable.sg_ic_pdf_blue
            EventTicketsResponse.Action.Type.RETURN_TICKETS -> R.drawable.sg_ic_flex_tickets_blue
            // These three types throw IllegalStateException through error(), so callers must
            // filter them out before building a cell.
            EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES -> error("${action.type} is not rendered in Helpful Links")
            EventTicketsResponse.Action.Type.VENUE_NEXT -> error("${action.type} is not rendered in Helpful Links")
            EventTicketsResponse.Action.Type.ENABLE_NOTIFICATIONS -> error("${action.type} is not rendered in Helpful Links")
        }

        if (icon != null) {
            findViewById<ImageView>(R.id.icon).setVectorDrawable(
                icon,
                colors.iconForeground.toColorIntOrNull(),
            )
        } else {
            // Clears the drawable when the type is null, so a recycled row does not keep its
            // previous icon.
            findViewById<ImageView>(R.id.icon).setImageDrawable(null)
        }

        findViewById<TextView>(R.id.text).text = action.text
    }
}
