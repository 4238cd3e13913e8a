/*
 * Shows a vertical list of nested Epoxy models, with an optional header banner above it. Epoxy
 * sets the banner prop and `models`, then calls `onChanged` once all props are set. `onChanged`
 * pushes the models into the inner controller and shows the header only when a banner is present,
 * filling in its text, icon and background colour. The inner `RecyclerView` is wired to that
 * controller once, in `init`. `models` must be assigned before `onChanged` runs, and `viewTheme`
 * is not read anywhere in this class.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup.Banner
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.toResource
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.setImageResourceOrClear
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.view.extensions.toColorIntOrNull

@ModelView(defaultLayout = R.layout.sge_tickets_event_tickets_collapsed_ticket_group_passes_container_view)
internal class EventTicketsCollapsedTicketGroupPassesContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var viewTheme: ViewTheme

    private var banner: Banner? = null

    private val epoxyController: SimpleEpoxyController

    /**
     * This is lateinit, so `onChanged` throws `UninitializedPropertyAccessException` if this list
     * has not been assigned before props are applied.
     */
    lateinit var models: List<EpoxyModel<*>>

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_collapsed_ticket_group_passes_container_view)
        setTransitionGroupCompat(true)

        epoxyController = NoDuplicateSimpleEpoxyController()

        findViewById<RecyclerView>(R.id.recycler_view).let {
            // Nested scrolling is off, so this inner list does not dispatch nested scroll events
            // to the scrolling parent it sits in.
            ViewCompat.setNestedScrollingEnabled(it, false)
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter comes from the controller, so every later `setModels` call on the
            // controller is what updates this list.
            it.adapter = epoxyController.adapter
        }
    }

    fun getBanner(): Banner? {
        return banner
    }

    @com.airbnb.epoxy.ModelProp
    fun setBanner(banner: Banner?) {
        this.banner = banner
    }

    @AfterPropsSet
    fun onChanged() {
        epoxyController.setModels(models)

        // The group toggles all of its referenced header views together; with a null banner they
        // are hidden but keep whatever content they showed before.
        findViewById<Group>(R.id.group_header).let {
            it.isVisible = banner != null
        }

        banner?.let {
            findViewById<GalroTroTextView>(R.id.text_header).let { headerText ->
                headerText.setTextOrGoneIfEmpty(it.text)
            }

            findViewById<ImageView>(R.id.image_header).let { imageHeaderIcon ->
                imageHeaderIcon.setImageResourceOrClear(
                    drawable = it.icon.toResource(),
                    secondaryClearCondition = it.icon == Banner.IconType.NONE
                )
            }

            findViewById<View>(R.id.view_header_background).let { headerBackground ->
                val backgroundColor = it.backgroundColor.toColorIntOrNull() ?: 0
                headerBackground.setBackgroundColor(backgroundColor)
            }
        }
    }
}
