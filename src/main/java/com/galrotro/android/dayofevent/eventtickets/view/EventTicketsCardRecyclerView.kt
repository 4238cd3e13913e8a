/*
 * Hosts a headline and a vertical list of Epoxy models inside a constraint layout. Callers set
 * models, viewTheme and optionally text, then call onChanged. That call submits the models to the
 * controller and styles the headline from the theme.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import javax.annotation.Nullable

/*
 * This is not a RecyclerView, this is a ViewGroup that consists of
 * a RecyclerView.
 */
internal class EventTicketsCardRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both lateinit fields must be assigned before onChanged, or it throws.
     */
    lateinit var models: List<EpoxyModel<*>>
    lateinit var viewTheme: ViewTheme
    @Nullable
    var text: String? = null

    private val epoxyController = NoDuplicateSimpleEpoxyController()

    init {
        inflate(context, R.layout.sge_tickets_event_tickets_card_recycler_view, this)

        setTransitionGroupCompat(true)

        // Nested scrolling is turned off for the list. Its adapter comes from the controller that
        // onChanged feeds.
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            ViewCompat.setNestedScrollingEnabled(this, false)

            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            adapter = epoxyController.adapter
        }
    }

    fun onChanged() {
        epoxyController.setModels(models)

        // A null text leaves the headline already shown in place rather than clearing it.
        text?.let { findViewById<TextView>(R.id.headline_text).text = it }

        // The theme's text colors are applied on every call, even when text is null.
        findViewById<TextView>(R.id.headline_text).setTextColor(
            viewTheme.toDefaultTextColors(context),
        )
    }
}
