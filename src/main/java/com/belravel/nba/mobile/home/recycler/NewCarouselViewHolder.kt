/*
 * Binds a carousel card in a RecyclerView to a ViewPager and builds one child view holder per data
 * item. The pager adapter and selected page for each adapter position are kept in maps from
 * ViewHolderCacheProvider, so they outlive recycled view holders. bind() makes a new pager and
 * styles it one of two ways, depending on whether magnification is on. It then either asks the
 * loader for data and shows any adapter already cached, or rebuilds the adapter from the card's
 * data. setupViewPagerFromCache attaches that adapter, sets up the page control and restores the
 * saved page, and later page changes are written back into the shared map.
 */
package com.belravel.nba.mobile.home.recycler

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.pager.CarouselTransformer
import com.belravel.nba.mobile.home.cards.pager.CustomViewPagerAdapter
import com.belravel.nba.mobile.home.cards.pager.PageControl
import com.belravel.nba.mobile.home.cards.ui.WrapContentViewPager
import com.belravel.nba.mobile.schedule.data.ScheduleGame

import org.akc.akcmtb.R

class NewCarouselViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?, viewHolderCache: ViewHolderCacheProvider?) :
    BaseViewHolder(itemView) {
    private val viewPagerContainer: ViewGroup = itemView.findViewById(R.id.card_new_carousel_viewpager_container)
    private val pageControl : PageControl = itemView.findViewById(R.id.card_media_carousel_viewpager_page_control)
    private var mViewPagerAdapter: CustomViewPagerAdapter? = null
    private lateinit var viewPager: ViewPager
    private var magnificationEffectEnabled = true
    private val viewPagerAdapterMap: MutableMap<Int, CustomViewPagerAdapter>
    private val viewPagerCurrentItemMap: MutableMap<Int, Int>

    init {
        // Constructing without a cache throws. The two maps belong to the provider and are shared
        // by every holder built with it.
        viewPagerAdapterMap = viewHolderCache?.viewPagerAdapterMap ?: throw IllegalArgumentException("Must provide viewpager cache")
        viewPagerCurrentItemMap = viewHolderCache.viewPagerScrollPositionMap
    }

    override fun bind(card: ShadowCard) {
        cardView.isRedesignCarouselCard = true
        magnificationEffectEnabled = card.style.magnificationEffectEnabled
        // A new pager is built on every bind and the old one is dropped. The lateinit viewPager is
        // only set here, so the helpers that touch it must run after this point.
        viewPagerContainer.removeAllViews()
        viewPager = WrapContentViewPager(context)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewPager.layoutParams = params
        viewPagerContainer.addView(viewPager)
        if (magnificationEffectEnabled) {
            // Side padding of 40dp with clipToPadding off lets neighbouring pages show at the
            // edges, where CarouselTransformer acts on them.
            viewPager.setPadding(UiUtils.pixelsFromDips(40, context), 0, UiUtils.pixelsFromDips(40, context), 0)
            viewPager.pageMargin = UiUtils.pixelsFromDips(20, context)
            viewPager.clipToPadding = false
            viewPager.setPageTransformer(false, CarouselTransformer(context))
        } else {
            val mediaPager_margin = context.resources.getDimension(R.dimen.media_carousel_offset)
            viewPager.pageMargin = mediaPager_margin.toInt()
            viewPager.clipToPadding = true
            // These paddings are raw pixels, not dips as in the magnified branch.
            val leftPadding = 15
            val rightPadding = 5
            viewPager.setPadding(leftPadding, 0, rightPadding, 0)
            viewPager.setPageTransformer(false, null)
        }
        // When data is missing, a load is requested for this position. Meanwhile
        // setupViewPagerFromCache shows whatever adapter was cached for it earlier, or hides the
        // whole item if there is none.
        if (card.data == null) {
            // If this card has no data, then load it
            loader?.loadDataFor(card, adapterPosition)
            setupViewPagerFromCache(card.style)
        } else {
            // Load it from cache
            val cardData = card.data
            if (cardData != null && cardData.isNotEmpty()) {
                viewPagerAdapterMap[adapterPosition]?.dataItems
                // Always rebuild the adapter from the current data
                viewPagerAdapterMap[adapterPosition] = createNewViewPagerAdapter(card)
                setupViewPagerFromCache(card.style)
                // This runs after setupViewPagerFromCache has restored the saved page, so on
                // schedule cards the default game overrides the remembered position.
                if (card.contentType == Card.ContentType.GameSchedule) {
                    scrollToDefaultItem(card)
                }
            } else {
                // Data is null or empty
                itemView.visibility = View.GONE
            }
        }

        // Check if background image is needed for card
        if (card.style.cardBackgroundImageUrl.isNotEmpty()) {
            updateCardBackgroundImage(
                card.style.cardBackgroundImageUrl,
                card.style.getCardBGColor(context),
                card.style.getCardBorderColor(context),
                card.style.cardCornerRadius.radiusInDp
            )
        }
    }

    private fun setupViewPagerFromCache(style: Style) {
        // Entries are keyed by adapterPosition. A missing entry hides both the pager and the whole
        // item.
        var viewPagerAdapter = viewPagerAdapterMap[adapterPosition]
        if (viewPagerAdapter != null) {
            mViewPagerAdapter = viewPagerAdapter
            viewPager.adapter = mViewPagerAdapter
            pageControl.numberOfDots = viewPagerAdapter.count
            pageControl.updateStyling(style.getCardPrimaryTintColor(context), style.getCardSecondaryTextColor(context))
            pageControl.visibility = if (style.showPageControl) {
                View.VISIBLE
            } else {
                View.GONE
            }

            //Restore ViewPager's scroll position
            if (viewPagerCurrentItemMap.containsKey(adapterPosition)) {
                // The !! is covered by the containsKey check, since the map only stores non-null
                // Int values.
                viewPager.currentItem = viewPagerCurrentItemMap[adapterPosition]!!
            }
            // Clearing first stops listeners from piling up across binds. The listener reads
            // adapterPosition when it fires, so it records under the holder's current position.
            viewPager.clearOnPageChangeListeners()
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    viewPagerCurrentItemMap[adapterPosition] = position
                    pageControl.setSelected(position)
                }
            })
            viewPager.visibility = View.VISIBLE
            itemView.visibility = View.VISIBLE
        } else {
            viewPager.visibility = View.GONE
            itemView.visibility = View.GONE
        }
    }


    private fun createNewViewPagerAdapter(card: ShadowCard): CustomViewPagerAdapter {
        val cardType = card.cardType
        val presetName = card.resolvedPreset
        var adapter: CustomViewPagerAdapter? = null

        // Resolve the page width
        val pageWidth = getPageWidthForPreset(cardType, presetName)

        // Create and configure adapter
        adapter = CustomViewPagerAdapter(pageWidth, card)
        populateAdapterByContentType(card, adapter)

        return adapter
    }

    private fun populateAdapterByContentType(card: ShadowCard, adapter: CustomViewPagerAdapter) {
        // Null data returns without adding views, and the adapter stays empty.
        val cardData : List<*> = card.data ?: return
        if (cardData.isNotEmpty()) {
            for (index in cardData.indices) {
                // Each data item gets a child holder of the same resolved item view type, but the
                // item itself is not passed here. A null holder is skipped, so the adapter count
                // can be lower than the data size.
                val childViewHolder = CardsViewHolderFactory.getCardViewHolder(
                    viewPager,
                    PresetItemViewResolver.getResolvedItemViewType(card.contentType, card.resolvedPreset, true),
                    null, null, null, null, null
                )
                childViewHolder?.let {
                    adapter.addView(it)
                }
            }
        }
    }

    /**
     * Returns the fraction of the pager width given to each page. Pager cards and magnified
     * carousels always get 1f. Otherwise the preset decides, for example a non-Pager card with
     * magnification off and preset "D14" gets 0.45f, and any unknown preset gets 0.9f.
     */
    private fun getPageWidthForPreset(type: Card.CardType, preset: String): Float {
        val pageWidth: Float
        if (type == Card.CardType.Pager) {
            pageWidth = 1f
        } else {
            if (magnificationEffectEnabled) {
                pageWidth = 1f
            } else {
                pageWidth = when (preset) {
                    "B7" -> .6f
                    "D14" -> .45f
                    "G51" -> .45f
                    "D2" -> .35f
                    "D21" -> 0.27f
                    else -> .9f
                }
            }
        }
        return pageWidth
    }

    private fun scrollToDefaultItem(card: ShadowCard) {
        // The cast to List<ScheduleGame> is unchecked, so each element is only cast when it is
        // read. The loop never breaks, so if several games are marked default, the last one is
        // selected.
        val cardData = card.data as List<ScheduleGame>
        for (i in cardData.indices) {
            val scheduleGame = cardData[i]
            if (scheduleGame.isDefault) {
                DLog.d("Test", "Viewpager scroll set")
                viewPager.currentItem = i
            }
        }
    }

    /**
     * Detach is forwarded only to the child holders of the adapter last attached by this holder.
     * Adapters cached for other positions are not told.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mViewPagerAdapter?.viewsList?.let {
            it.forEach { viewHolder ->
                viewHolder.onDetachedFromWindow()
            }
        }
    }
}
