/*
 * Deprecated holder for preset A13 media cards. After the base bind, it hides the action
 * container, labels it and gives it an empty click listener, but only when the card carries a
 * media item.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import org.akc.akcmtb.R

/**
 * View Holder for Preset A13 media cards
 */
@Deprecated("This preset is no longer valid")
class MediaA13ViewHolder(itemView: View) : BaseMediaViewHolder(itemView, null) {

    private val action: ViewGroup = itemView.findViewById(R.id.card_media_action)
    private val actionTitle: TextView = itemView.findViewById(R.id.card_media_action_title)

    override fun bind(card: ShadowCard) {
        super.bind(card)

        // Without a media item, the action views keep their previous state.
        if (Card.getMediaItem(card) != null) {
            action.visibility = View.GONE
            actionTitle.text = "GO TO GAMECENTER"
            action.setOnClickListener { }
        }
    }
}
