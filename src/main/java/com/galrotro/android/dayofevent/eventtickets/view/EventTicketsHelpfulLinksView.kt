/*
 * Shows a vertical list of helpful-link models in an embedded RecyclerView, plus an optional
 * passes card. Epoxy assigns viewTheme, passesAction, passesClick and actions, then calls
 * onChanged. onChanged hands the models to a controller this view owns, shows the passes container
 * only when passesAction is non-null, wires the card's click and colors the headline from the
 * theme.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
)
public class EventTicketsHelpfulLinksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    public lateinit var viewTheme: ViewTheme
    public var passesAction: EventTicketsResponse.Action? = null
    /**
     * Read only when the card is tapped, not during binding.
     */
    public lateinit var passesClick: ((EventTicketsResponse.Action) -> Unit)
    public lateinit var actions: List<EpoxyModel<*>>

    /**
     * Created once per view, and its adapter is attached in init. Each bind then calls setModels
     * to replace the whole list.
     */
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    init {
        inflate(context, R.layout.sge_tickets_event_tickets_helpful_links, this)
        setTransitionGroupCompat(true)

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Stops the list from taking part in nested scrolling, so an enclosing scrolling
            // parent handles the scroll.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = epoxyController.adapter
        }
    }

    @AfterPropsSet
    public fun onChanged() {
        // Hands the full actions list to the controller on every bind. The controller diffs it
        // against the list it showed before.
        epoxyController.setModels(actions)

        val passCard = findViewById<FrameLayout>(R.id.passes)

        // With no passes action, isVisible = false sets the container to GONE, so it takes no
        // space.
        passCard.isVisible = passesAction != null

        // The lambda reads passesAction and passesClick at tap time, so it uses whichever values
        // were bound most recently.
        findViewById<CardView>(R.id.pass_card).setOnClickListener {
            passesClick(passesAction!!)
        }
        findViewById<CardView>(R.id.pass_card).foreground = DrawableUtil.getDefaultRipple(context, true)
        findViewById<TextView>(R.id.headline_text).setTextColor(viewTheme.toDefaultTextColors(context))
    }

    /**
     * Callback contract for a tapped helpful link. Nothing in this class calls it.
     */
    public interface Listener {
        public fun onClickHelpfulLink(action: EventTicketsResponse.Action)
    }
}
