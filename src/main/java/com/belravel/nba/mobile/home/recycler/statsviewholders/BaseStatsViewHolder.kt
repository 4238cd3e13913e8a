/*
 * Shared binding for stats cards. It shows or hides an optional sponsor logo, applies the card
 * style and requests game stats when the card has none. It does not draw any stats itself.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import org.akc.akcmtb.R

open class BaseStatsViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    val cardStatTitle: TextView = itemView.findViewById(R.id.card_stats_title)
    /**
     * Nullable because the layout may not contain the logo view; the logo step is skipped in that
     * case.
     */
    val cardStatsSponsorImage: ImageView? = itemView.findViewById(R.id.card_stats_sponsor_logo)
    /**
     * Usable only when the holder was built with a non-null loader; otherwise this access throws a
     * NullPointerException.
     */
    val dataLoader: RecyclerViewDataLoader get() = loader!!


    override fun bind(card: ShadowCard) {


        cardStatsSponsorImage?.let { imgView ->
            if (card.style.sponsorLogoUrl.trim().isNotEmpty()) {
                Picasso.get().load(card.style.sponsorLogoUrl.trim()).into(imgView)
                imgView.show()
            } else {
                imgView.hide()
            }
        }

        card.style.let {
            updateStyling(it)
        }

        if (Card.getGameStatsItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        }
    }
}
