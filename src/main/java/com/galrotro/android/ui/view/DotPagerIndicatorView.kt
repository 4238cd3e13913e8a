/*
 * Draws one dot per page in a horizontal row, tints the dot for the current page with a focused
 * color filter and all others with a normal one, and reports touches on the row as page positions.
 * The attach methods register observers on a ViewPager2, a ViewPager or a RecyclerView; each event
 * funnels into syncSelection, which first resizes the row to the page count and then re-tints it.
 * The target count comes from the adapter unless a MetadataCallback supplies a total. Removed dots
 * are kept on a stack and reused before new ones are inflated, so dotSize must be set before the
 * first dot is needed.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.database.DataSetObserver
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.galrotro.android.ui.R
import com.galrotro.android.utilities.exhaustive
import java.util.Stack

class DotPagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Dots taken out of the row, held for reuse by generateIndicatorView so shrinking and
     * regrowing the row does not inflate again.
     */
    private val views: Stack<View> = Stack()

    /**
     * Chooses the layout inflated for new dots; it is read only in generateIndicatorView.
     */
    private lateinit var dotSize: DotSize

    /**
     * Last index passed to the count-aware syncSelection, replayed by setColors so a color change
     * keeps the same dot focused.
     */
    private var currentSelection = 0

    /**
     * No-op default so the touch listener can call it without a null check before
     * setOnPageSelectedListener is used.
     */
    private var onPageSelectedListener: OnPageSelectedListener = object : OnPageSelectedListener {
        override fun onPageSelected(position: Int) {}
    }

    private lateinit var colorFilterNormal: ColorFilter
    private lateinit var colorFilterFocused: ColorFilter

    /**
     * When set, its total replaces the adapter's item count as the number of dots to show.
     */
    private var metadataCallback: MetadataCallback? = null

    init {
        orientation = HORIZONTAL
        isClickable = true

        // Both color filters use SRC_IN, which paints the dot in the chosen color while keeping
        // the dot drawable's own shape and alpha.
        getStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.dotColorFocused,
                R.attr.dotColorNormal,
                R.attr.dotSize
            ),
            defStyleAttr
        ) { styledAttributes, attr, index ->
            when (attr) {
                R.attr.dotColorFocused -> {
                    colorFilterFocused = PorterDuffColorFilter(
                        styledAttributes.getColor(
                            index,
                            ContextCompat.getColor(context, R.color.sg_medium_gray_two)
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                R.attr.dotColorNormal -> {
                    colorFilterNormal = PorterDuffColorFilter(
                        styledAttributes.getColor(
                            index,
                            ContextCompat.getColor(context, R.color.sg_dark_gray_two)
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // The enum entry whose attrValue matches the attribute is picked, LARGE when the
                // attribute gives no value; a value matching no entry makes first throw.
                R.attr.dotSize -> {
                    dotSize =
                        DotSize.values().first { it.attrValue == styledAttributes.getInt(index, DotSize.LARGE.attrValue) }
                }
            }
        }

        // Touches are mapped to a page and handed to onPageSelectedListener; the view does not
        // change its own selection here, so the tint updates only when the attached pager or list
        // reports the new page.
        setOnTouchListener { _, event ->
            when (MotionEventCompat.getActionMasked(event)) {
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_MOVE -> {
                    var xPos = event.x
                    // Touches left of the first dot or right of the last dot's left edge clamp to
                    // the first or last page.
                    if (childCount > 0) {
                        val firstChild = getChildAt(0)
                        val firstChildXPos = firstChild.x
                        val lastChildXPos = getChildAt(childCount - 1).x
                        if (xPos < firstChildXPos) {
                            onPageSelectedListener.onPageSelected(0)
                        } else if (xPos > lastChildXPos) {
                            onPageSelectedListener.onPageSelected(childCount - 1)
                        } else {
                            xPos -= firstChildXPos
                            // The span between the first and last dot's left edges is divided by
                            // the count minus one. With dots at x = 0, 20, 40 and 60, the unit is
                            // 60 / 3 = 20, so a touch at x = 50 reports page 2.
                            val unitSize = (lastChildXPos - firstChildXPos) / (childCount - 1)
                            onPageSelectedListener.onPageSelected((xPos / unitSize).toInt())
                        }
                    }
                    // Only up and move events are consumed; other actions return false so the
                    // view's own touch handling still receives them.
                    true
                }
                else -> false
            }.exhaustive
        }

        // In the layout editor preview, four dots are drawn with the second one focused.
        if (isInEditMode) {
            syncSelection(1, 4)
        }
    }

    /**
     * Without an explicit adapter, the pager's adapter is used and a missing adapter throws
     * IllegalArgumentException. No sync runs at attach time, so dots appear on the first data
     * change or page selection.
     */
    fun attachToViewPager2(
        viewPager: ViewPager2,
        adapter: RecyclerView.Adapter<*> = viewPager.adapter
            ?: throw IllegalArgumentException("Required value was null.")
    ) {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                syncSelection(
                    viewPager.currentItem,
                    adapter.itemCount.toLong()
                )
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                syncSelection(viewPager.currentItem, adapter.itemCount.toLong())
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                syncSelection(viewPager.currentItem, adapter.itemCount.toLong())
            }
        })

        // Each page selection resizes the row to the adapter's current item count as well as
        // moving the focus.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                syncSelection(position, adapter.itemCount.toLong())
            }
        })
    }

    /**
     * Unlike the ViewPager2 overload, this one syncs immediately and hides the whole view when the
     * adapter holds one page or none.
     */
    @JvmOverloads
    fun attachToViewPager2(viewPager: ViewPager,
                           adapter: PagerAdapter = viewPager.adapter
                               ?: throw java.lang.IllegalArgumentException("Required value was null.")){
        adapter.registerDataSetObserver(object: DataSetObserver(){
            override fun onChanged() {
                super.onChanged()
                syncSelection(viewPager, adapter)
            }
        })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only the focus moves here; the dot count is updated by the data set observer above.
            override fun onPageSelected(position: Int) {
                syncSelection(position)
            }
        })
        syncSelection(viewPager, adapter)
    }

    /**
     * The RecyclerView must already have an adapter and a LinearLayoutManager, since both are
     * force-unwrapped during sync.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                syncSelection(recyclerView)
            }
        })
        val adapter: RecyclerView.Adapter<*> = recyclerView.adapter!!
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                syncSelection(recyclerView)
            }

            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeInserted(positionStart, itemCount)
                syncSelection(recyclerView)
            }

            override fun onItemRangeRemoved(
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeRemoved(positionStart, itemCount)
                syncSelection(recyclerView)
            }
        })
        syncSelection(recyclerView)
    }

    private fun syncSelection(viewPager: ViewPager, adapter: PagerAdapter) {
        if (adapter.count > 1) {
            syncSelection(viewPager.currentItem, adapter.count.toLong())
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Used on every scroll and data change; a list of one item or none hides the indicator instead
     * of drawing a dot.
     */
    private fun syncSelection(recyclerView: RecyclerView) {
        val adapter = recyclerView.adapter!!
        val itemCount = adapter.itemCount
        if (itemCount > 1) {
            val firstVisibleItem =
                (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
            val lastVisibleItem =
                (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
            // determine "middle" item by distance between first and last
            val centerItem =
                lastVisibleItem - (lastVisibleItem - firstVisibleItem) / 2
            // The focused item is the middle of the visible range, rounded toward the last: first
            // 2 and last 6 give 6 - 4 / 2 = 4, while first 2 and last 5 give 5 - 3 / 2 = 4.
            syncSelection(centerItem, itemCount.toLong())
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Any call makes the view visible again after a hide. An index outside 0 until childCount
     * leaves every dot in the normal color.
     */
    private fun syncSelection(currentIndex: Int) {
        visibility = View.VISIBLE
        for (i in 0 until childCount) {
            if (currentIndex == i) {
                (getChildAt(i) as ImageView).colorFilter = colorFilterFocused
            } else {
                (getChildAt(i) as ImageView).colorFilter = colorFilterNormal
            }
        }
    }

    private fun syncSelection(currentIndex: Int, defaultTargetCount: Long) {
        currentSelection = currentIndex

        // A callback total takes priority; the adapter count is only the fallback.
        val targetCount = metadataCallback?.total ?: defaultTargetCount

        // Grows or shrinks one dot at a time until the counts match. Going from 5 to 3 dots pushes
        // two removed front dots onto the stack; a later grow to 4 pops one of them back before
        // inflating anything new.
        while (childCount.toLong() != targetCount) if (childCount > targetCount) {
            views.push(getChildAt(0))
            removeView(views.peek())
        } else if (childCount < targetCount) addView(generateIndicatorView())
        syncSelection(currentIndex)
    }

    /**
     * New dots are inflated without being attached; the caller adds them to the row.
     */
    private fun generateIndicatorView(): View = if (views.isEmpty()) {
        LayoutInflater.from(context)
            .inflate(dotSize.indicatorLayout, this, false)
    } else {
        views.pop()
    }

    /**
     * Both filters are replaced before re-tinting so the current selection shows the new colors at
     * once.
     */
    fun setColors(@ColorInt colorNormal: Int, @ColorInt colorFocused: Int) {
        setColorFilterNormal(colorNormal)
        setColorFilterFocused(colorFocused)
        syncSelection(currentSelection)
    }

    private fun setColorFilterNormal(@ColorInt colorNormal: Int) {
        colorFilterNormal = PorterDuffColorFilter(colorNormal, PorterDuff.Mode.SRC_IN)
    }

    private fun setColorFilterFocused(@ColorInt colorFocused: Int) {
        this.colorFilterFocused = PorterDuffColorFilter(colorFocused, PorterDuff.Mode.SRC_IN)
    }

    fun setOnPageSelectedListener(onPageSelectedListener: OnPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener
    }

    fun setMetadataCallback(metadataCallback: MetadataCallback?) {
        this.metadataCallback = metadataCallback
    }

    /**
     * Receives the page index derived from a touch on the dot row.
     */
    interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }

    interface MetadataCallback {
        val total: Long
    }

    /**
     * attrValue is the integer read from the dotSize attribute; indicatorLayout is the layout
     * inflated for each dot of that size.
     */
    enum class DotSize(val attrValue: Int, @LayoutRes val indicatorLayout: Int) {
        SMALL(0, R.layout.sg_view_indicator_small),
        LARGE(1, R.layout.sg_view_indicator)
    }

    companion object {
        private val TAG = DotPagerIndicatorView::class.java.simpleName
    }
}
