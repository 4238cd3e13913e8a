/*
 * Lets a ViewPager show prebuilt view holders. Callers add holders with addView, and
 * instantiateItem binds each one to a one-item shadow of the card before attaching its view.
 */
package com.belravel.nba.mobile.home.cards.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder

/**
 * The pages of a carousel card: one view holder per item of the card, each bound to its item.
 */
class CustomViewPagerAdapter(private val pageWidth: Float, private val card: ShadowCard) : PagerAdapter() {
    val viewsList: MutableList<BaseViewHolder> = ArrayList()

    /** The card's items, one a page. */
    val dataItems: List<Any>
        get() = card.data ?: emptyList()

    fun addView(viewHolder: BaseViewHolder) {
        viewsList.add(viewHolder)
        notifyDataSetChanged()
    }

    /**
     * Pages are counted from the added holders, not from dataItems, so each page needs a holder
     * added.
     */
    override fun getCount(): Int = viewsList.size

    override fun getPageWidth(position: Int): Float = pageWidth

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = viewsList[position]
        holder.bind(card.shadowFor(position))
        (holder.itemView.parent as? ViewGroup)?.removeView(holder.itemView)
        container.addView(holder.itemView)
        return holder.itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
