/*
 * Shows a widget built from a banner, a list of rows and a view-more button, all inflated from one
 * layout into this view. Callers set bannerData, viewModel and viewMoreListener, then call
 * onChanged, which pushes the banner, hands the rows to an Epoxy controller and shows the button
 * only when the view model says more items exist. The controller's adapter is attached once at
 * construction, so later onChanged calls only replace its models. Calling onChanged before
 * bannerData and viewModel are set throws, since both are lateinit.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView

/**
 * The generic list widget: a banner, the first rows of the list and, when the list holds more rows
 * than it shows, a "view more" button that opens the whole list.
 */
class GenericListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WidgetView(context, attrs, defStyleAttr) {

    lateinit var bannerData: GenericList.Banner.BannerData
    /**
     * Read only in onChanged, so a new value shows only after onChanged runs again.
     */
    lateinit var viewModel: GenericListViewModel
    /**
     * Looked up on each click rather than captured at init, so a lambda assigned later takes
     * effect; the default does nothing.
     */
    var viewMoreListener: () -> Unit = {}
    override lateinit var widgetData: WidgetView.Companion.WidgetData
    override var shouldSetBottomMargin: Boolean = false

    /**
     * Lives as long as the view; each setModels call replaces the whole row list and lets Epoxy
     * diff it against the previous one.
     */
    private val controller = SimpleEpoxyController()

    init {
        // Passing this as root adds the layout's children to this view, which is why the
        // findViewById calls below find them.
        inflate(context, R.layout.sg_generic_list_view, this)
        findViewById<RecyclerView>(R.id.generic_list_rows).apply {
            layoutManager = LinearLayoutManager(context)
            // The rows don't scroll on their own; they move with whatever scrolling parent holds
            // the widget.
            isNestedScrollingEnabled = false
            adapter = controller.adapter
        }
        findViewById<View>(R.id.generic_list_view_more).setOnClickListener { viewMoreListener() }
    }

    fun onChanged() {
        findViewById<GenericListBannerView>(R.id.generic_list_banner).setBannerData(bannerData)
        // Only rowItems are shown here; an empty list leaves the rows blank.
        controller.setModels(viewModel.rowItems)
        // A false flag sets GONE, so the hidden button takes no space.
        findViewById<View>(R.id.generic_list_view_more).isVisible = viewModel.hasBottomSheetItems
    }

    companion object {
        /**
         * rowItems are the rows shown inline; hasBottomSheetItems says the list holds more.
         */
        data class GenericListViewModel(
            val rowItems: List<EpoxyModel<*>>,
            val hasBottomSheetItems: Boolean,
        )

        /**
         * Gets the content context, the banner and every item, not just the rows shown inline.
         */
        interface Listener {
            fun onGenericListViewMoreClick(
                contentContext: GenericContentContext,
                bannerData: GenericList.Banner.BannerData,
                items: List<GenericList.Item>,
            )
        }
    }
}
