/*
 * Opens the player page for the injury entry's player when the card is tapped, using the holder's
 * context.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.injury.InjuryPlayer
import com.belravel.nba.mobile.statistics.player.PlayerActivity

/**
 * A tap on an injury report card opens the injured player's page.
 */
class InjuryReportOnClickListener(
    private val data: InjuryPlayer,
    private val holder: BaseViewHolder,
    private val card: ShadowCard
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A blank id starts nothing, so the tap is ignored.
        if (data.id.isNotBlank()) {
            holder.context.startActivity(PlayerActivity.getIntent(holder.context, data.id))
        }
    }
}
