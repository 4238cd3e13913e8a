/*
 * Shows transfer models as a horizontal carousel that snaps one item at a time. A header and page
 * indicator, grouped as top_content, appear only when there is more than one model. On each bind,
 * onChanged toggles that group and uses a ConstraintSet to rewrite the recycler's top margin. It
 * sets 20dp for a single model and restores the margin from the layout otherwise, then pushes the
 * models. Scrolling to a new page moves the indicator through onNextPage.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.PageIndicatorView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.recyclerview.widget.HorizontalPagingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

import javax.annotation.Nullable

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
)
public class EventTicketsListingTransferCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * When null, the headline text is left unchanged, so it keeps whatever it showed last.
     */
    @Nullable
    public var header: String? = null
    public lateinit var viewTheme: ViewTheme
    public lateinit var data: List<EpoxyModel<*>>

    /**
     * Owned by this view, and its adapter is attached once in init. setModels at the end of
     * onChanged replaces the content.
     */
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_listing_transfer_carousel_view)
        setTransitionGroupCompat(true)
        // Turning off clipping lets children and item decorations draw outside this view's padding
        // and bounds.
        clipToPadding = false
        clipChildren = false

        findViewById<RecyclerView>(R.id.transfer_recycler).apply {
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = epoxyController.adapter
            // Makes each fling settle on exactly one item, which keeps the visible item in step
            // with the page indicator.
            PagerSnapHelper().attachToRecyclerView(this)
            // The page indicator is a sibling of the recycler, so look it up from this view
            onNextPage {
                this@EventTicketsListingTransferCarouselView.findViewById<PageIndicatorView>(R.id.page_indicator)?.setCurrentPage(it)
            }
            addItemDecoration(HorizontalPagingItemDecoration())
        }
    }

    /**
     * This initializer runs after the init block above because it is declared later, so the layout
     * is already inflated. It captures the recycler's XML top margin before any ConstraintSet
     * changes it, so the multi-item branch can restore that margin.
     */
    private val defaultRecyclerTopMargin: Int =
        (findViewById<RecyclerView>(R.id.transfer_recycler).layoutParams as ConstraintLayout.LayoutParams).topMargin

    @AfterPropsSet
    public fun onChanged() {
        // Exactly one model hides the header group and uses a fixed 20dp top margin. Any other
        // count, including zero, takes the else branch.
        if (data.size == 1) {
            findViewById<Group>(R.id.top_content).isVisible = false
            // clone copies this layout's current constraints, setMargin changes only the
            // recycler's top margin, and applyTo writes the result back.
            ConstraintSet().apply {
                clone(this@EventTicketsListingTransferCarouselView)
                setMargin(
                    findViewById<RecyclerView>(R.id.transfer_recycler).id,
                    ConstraintSet.TOP,
                    20.dpToPx(context),
                )
            }.applyTo(this@EventTicketsListingTransferCarouselView)
        } else {
            // Both visibility and margin are reset here because a recycled view may last have been
            // bound with a single model.
            findViewById<Group>(R.id.top_content).isVisible = true
            ConstraintSet().apply {
                clone(this@EventTicketsListingTransferCarouselView)
                setMargin(
                    findViewById<RecyclerView>(R.id.transfer_recycler).id,
                    ConstraintSet.TOP,
                    defaultRecyclerTopMargin,
                )
            }.applyTo(this@EventTicketsListingTransferCarouselView)
            header?.let {
                findViewById<TextView>(R.id.headline_text).apply {
                    text = it
                    setTextColor(viewTheme.toDefaultTextColors(context))
                }
            }

            // The total comes straight from the model count: three models give three pages, and
            // zero models give zero.
            findViewById<PageIndicatorView>(R.id.page_indicator).apply {
                setTotalPages(data.size)
                setTheme(viewTheme)
            }
        }

        // Models are set last, after the layout for the current count has been applied.
        epoxyController.setModels(data)
    }
}
