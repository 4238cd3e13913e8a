/*
 * Shows a game flow chart card. bind styles the card and either asks the loader for game flow data
 * or passes the cached data to bindStatsCard. bindStatsCard hands the data to a
 * GameFlowCoordinator, which drives the detail and score views registered in init. Preview or
 * empty games show a no-content message; otherwise touches on the chart are forwarded to the
 * coordinator.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.gamestats.gameflow.DetailViewGameFlowListener
import com.belravel.nba.mobile.gamestats.gameflow.GameFlowCoordinator
import com.belravel.nba.mobile.gamestats.gameflow.ScoreViewGameFlowListener
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobileapp.R

class CardGameFlowG21ViewHolder(itemView: View, val loader: RecyclerViewDataLoader?, private val provider: MiscDataProvider?) : BaseViewHolder(itemView) {


    private val mNoContentText: TextView = itemView.findViewById(R.id.no_content_text)
    private val mGameFlowView: View = itemView.findViewById(R.id.game_flow_view)
    private val cardTitle: TextView = itemView.findViewById(R.id.card_stats_title)

    private lateinit var coordinator: GameFlowCoordinator
    /**
     * Created once in init and reused on every bind. It reads coordinator only when a touch
     * arrives, so it can be built before coordinator is assigned.
     */
    private val mOnTouchListener: View.OnTouchListener

    override fun bind(card: ShadowCard) {

        card.style.let { updateStyling(it) }
        if (Card.getGameFlowItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getGameFlowItem(card)?.let { gFlowData -> bindStatsCard(gFlowData, card) }

        }
    }

    init {

        mOnTouchListener = object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                coordinator.handleTouchEvent(event)
                // Returning true consumes the event, so the chart view keeps receiving the rest of
                // the gesture after the down event.
                return true
            }
        }

        // This runs after the view fields above are set, because property initializers and init
        // blocks execute in declaration order. A null provider gives the coordinator a null
        // activity reference.
        coordinator = GameFlowCoordinator(provider?.activityRef, itemView, true)
        coordinator.addListener(DetailViewGameFlowListener(itemView, org.akc.akcmtb.R.id.game_flow_detail_view))
        coordinator.addListener(ScoreViewGameFlowListener(provider?.activityRef, itemView, org.akc.akcmtb.R.id.game_flow_score_view, false))
        coordinator.hideView() // always hidden by default
    }
    fun bindStatsCard(data: GameFlowData, card: ShadowCard) {
        // The analytics minor type combines the card's content type, analytics id and carousel
        // position with this game's data id.
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, data.id))
        cardTitle.text = "GAME FLOW"
        coordinator.data = data
        coordinator.showView()

        // A PREVIEW game, or one with empty data, shows the no-content text. The unavailable
        // message replaces that text only when it is non-empty, so a blank message leaves the
        // current text in place.
        if (data.box_state == BoxScoreData.BoxState.PREVIEW || data.isEmpty) {
            if (!TextUtils.isEmpty(data.unavailable)) {
                mNoContentText.text = data.unavailable
            }
            mNoContentText.visibility = View.VISIBLE
        } else {
            mNoContentText.visibility = View.GONE
            // The listener is attached only when there is chart data to interact with.
            mGameFlowView.setOnTouchListener(mOnTouchListener)

        }
    }

}
