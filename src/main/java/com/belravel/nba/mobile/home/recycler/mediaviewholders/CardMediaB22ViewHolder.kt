/*
 * Binds a card that shows the featured media item of a game's box score. If the card has no stats
 * attached yet, it asks the optional loader to fetch them and leaves the views alone. Once stats
 * are present, bindStatsCard fills the title, description and click action from the featured item.
 * If that item has a blank id, it shows a fixed heading and the no-info container instead. Style
 * updates reach the text views through the two colour overrides.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.media.MediaActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardMediaB22ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.card_media_title)
    private val desc: TextView = itemView.findViewById(R.id.card_media_desc)
    private val noInfoContainer: ViewGroup = itemView.findViewById(R.id.no_info_container)
    private val noInfoText: TextView = itemView.findViewById(R.id.no_info_text)

    override fun bind(card: ShadowCard) {
        val style = card.style
        updateStyling(style)

        // If the stats are missing and the loader is null, nothing is updated, so a recycled
        // holder keeps whatever an earlier bind left on screen.
        if(Card.getGameStatsItem(card) == null){
            loader?.loadDataFor(card, adapterPosition)
        }
        else {
            val item = Card.getGameStatsItem(card)
            item?.let { bindStatsCard(it,card) }
        }

    }

    fun bindStatsCard(boxScore: BoxScoreData, card : ShadowCard){
        // An empty or whitespace-only id counts as having no featured media and takes the fallback
        // branch.
        if(!boxScore.featuredMediaItem.id.isBlank()) {
            title.text = boxScore.featuredMediaItem.title
            desc.text = boxScore.featuredMediaItem.description
            desc.show()
            noInfoContainer.hide()

            // A tap goes to the URL resolver when a clickthrough URL is set. Nothing happens if
            // YCUrlResolver.get() returns null. Otherwise the tap records an analytics click and
            // starts playback.
            setCardOnClickAction {
                if (!TextUtils.isEmpty(boxScore.featuredMediaItem.cardData.clickthroughURL)) {
                    YCUrlResolver.get()?.resolveUrl(boxScore.featuredMediaItem.cardData.clickthroughURL, context)
                } else {
                    AnalyticsManager.registerMediaItemClickEvent(boxScore.featuredMediaItem.resourceMajor,
                            boxScore.featuredMediaItem.resourceMinor, boxScore.featuredMediaItem.id, null)
                    // Only VIDEO items get the "VOD" tag; every other type passes null.
                    MediaActivity.playMediaItem(context, boxScore.featuredMediaItem, if (boxScore.featuredMediaItem.type === MediaItem.Type.VIDEO) "VOD" else null, null)
                }
            }
        }
        else{
            title.text = "GAME SUMMARY"
            noInfoContainer.show()
            desc.hide()
            // Removes any listener on the whole item view, so the fallback state does not react to
            // taps.
            itemView.setOnClickListener(null)
        }
    }

    /**
     * The primary colour applies to both the title and the no-info text; the secondary colour
     * below affects only the description.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        title.setTextColor(color)
        noInfoText.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        desc.setTextColor(color)
    }
}
