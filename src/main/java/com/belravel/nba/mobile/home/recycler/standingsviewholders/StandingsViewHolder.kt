/*
 * Binds a standings card into a RecyclerView row. It fills in a default data path and asks the
 * loader for team stats when the card has none. Otherwise it builds an NBA or NFL standings view,
 * chosen by the app config, and places it in the container. setAnalyticsMajor must run before any
 * bind that has data, because the lateinit analyticsMajor is read when the view is built.
 */
package com.belravel.nba.mobile.home.recycler.standingsviewholders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.NBAStandingsCardCreator
import com.belravel.nba.mobile.home.cards.NFLStandingsCardCreator
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

class StandingsViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) :
        RecyclerView.ViewHolder(itemView) {

    private val standingsContainer: ViewGroup = itemView.findViewById(R.id.card_standings_container)
    private val context: Context = itemView.context
    private lateinit var analyticsMajor: String

    fun bind(card: Card) {

        // Default for the path if not being set
        if (card.parameters.path.isNullOrBlank()) {
            // The default is written into the card itself, so the loader request below and any
            // later bind use the same path.
            card.parameters.path = "/Stats/Team"
        }

        val shadowCard: ShadowCard = card
        if (Card.getTeamStatsItem(shadowCard) == null) {
            // With no team stats cached, a load is requested for this position and nothing is
            // drawn on this pass; with a null loader the row stays as it is.
            loader?.loadDataFor(shadowCard, adapterPosition)
        } else {
            Card.getTeamStatsItem(shadowCard)?.let { teamData ->
                val cardView = if(Config.isNBAApp()) NBAStandingsCardCreator.getStandingsCard(standingsContainer, teamData, context, analyticsMajor, null, card) else
                    NFLStandingsCardCreator.getStandingsCard(standingsContainer, teamData, context, analyticsMajor, null, card.style)
                // Clearing first keeps exactly one card view in the container, since a rebind
                // would otherwise stack a new view on the old one.
                standingsContainer.removeAllViews()
                standingsContainer.addView(cardView)
            }
        }
    }

    fun setAnalyticsMajor(major: String) {
        analyticsMajor = major
    }
}
