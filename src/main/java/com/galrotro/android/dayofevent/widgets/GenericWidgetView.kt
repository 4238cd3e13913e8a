/*
 * A widget that shows a list of Epoxy models in its own vertical RecyclerView, driven by a private
 * controller. Epoxy sets the models prop, and then onChanged hands the list to the controller
 * after all props are bound. The layout must be inflated in init before the recycler view can
 * receive the controller's adapter.
 */
package com.galrotro.android.dayofevent.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GenericWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WidgetView(context, attrs, defStyleAttr) {

    // Must be initialized before the init block hands its adapter to the recycler view
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    init {
        inflate(context, R.layout.sge_widgets_generic_view, this)
        // The whole widget is treated as one unit during activity or fragment transitions.
        setTransitionGroupCompat(true)

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            // The inner list does no nested scrolling, so scroll gestures go to the enclosing
            // scrolling parent.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = epoxyController.adapter
        }
    }

    @set:ModelProp
    lateinit var models: List<EpoxyModel<*>>

    /**
     * lateinit: reading this before it is assigned throws.
     */
    override lateinit var widgetData: WidgetView.Companion.WidgetData
    override var shouldSetBottomMargin: Boolean = false
    override val shouldSetPadding: Boolean = false

    @AfterPropsSet
    fun onChanged() {
        // models is lateinit, so this relies on Epoxy setting the prop before calling
        // AfterPropsSet methods.
        epoxyController.setModels(models)
    }
}
