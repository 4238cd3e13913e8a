/*
 * Adapts the home card list for a RecyclerView. The view type comes from the card type, or for
 * other cards from the content type and preset. Header and standings holders are built here and
 * every other type through CardsViewHolderFactory, with a zero-size placeholder whenever the
 * factory returns null. Binding dispatches on the holder's class, and attach and detach reach only
 * BaseViewHolder holders.
 */
package com.belravel.nba.mobile.home.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.recycler.standingsviewholders.StandingsViewHolder
import kotlinx.coroutines.CoroutineScope
import org.akc.akcmtb.R

/**
 * The home screen's cards: carousel cards as pagers, headers, standings, and every other card
 * through [CardsViewHolderFactory]; a card no holder shows takes no space.
 */
class CardsAdapter(
    private val loader: RecyclerViewDataLoader,
    private val viewHolderCache: ViewHolderCacheProvider,
    private val miscDataProvider: MiscDataProvider,
    private val analyticsMajor: String,
    private val coroutineScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each assignment refreshes every row without diffing, so even a small change rebinds all
     * visible cards.
     */
    var cards: List<Card> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = cards.size

    override fun getItemViewType(position: Int): Int {
        val card = cards[position]
        return when (card.cardType) {
            // Carousel, pager and grid cards all share the carousel view type, whatever their
            // content type.
            Card.CardType.Carousel, Card.CardType.Pager, Card.CardType.Grid -> PresetItemViewResolver.CAROUSEL
            else -> PresetItemViewResolver.getResolvedItemViewType(card.contentType, card.resolvedPreset, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PresetItemViewResolver.SIMULATED_HEADER ->
                SimulatedHeaderViewHolder(inflater.inflate(R.layout.card_simulated_header, parent, false))
            PresetItemViewResolver.STANDINGS ->
                StandingsViewHolder(inflater.inflate(R.layout.card_standings, parent, false), loader).apply {
                    setAnalyticsMajor(analyticsMajor)
                }
            else -> CardsViewHolderFactory.getCardViewHolder(parent, viewType, loader, viewHolderCache,
                miscDataProvider, miscDataProvider.activityRef, coroutineScope)
                ?: EmptyViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        // Branches are tested in order, so a holder matching more than one binds only through the
        // first. A header holder whose card has no header, and the placeholder holder, bind
        // nothing.
        when (holder) {
            is BaseViewHolder -> holder.bind(card)
            is SimulatedHeaderViewHolder -> card.header?.let { holder.bind(it, card.style) }
            is StandingsViewHolder -> holder.bind(card)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? BaseViewHolder)?.onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? BaseViewHolder)?.onDetachedFromWindow()
    }
}
