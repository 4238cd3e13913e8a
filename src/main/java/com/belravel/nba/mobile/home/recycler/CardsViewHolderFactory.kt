/*
 * Maps each view type constant of PresetItemViewResolver to its holder. It inflates the matching
 * layout without attaching it to the parent and passes on only the dependencies that holder takes.
 * The adapter calls it for every type it does not build itself. A null result, for an unmatched
 * type or for a holder whose required dependency is missing, becomes an empty placeholder there.
 */
package com.belravel.nba.mobile.home.recycler

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH2ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH3ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH7ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.CardMediaB22ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA10ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA13ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA14ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA2ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA4ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB10ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB12ViewHolder
import com.belravel.nba.mobile.home.recycler.rosterviewholders.CardRosterF2ViewHolder
import com.belravel.nba.mobile.home.recycler.rosterviewholders.CardRosterF35ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD14ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardGameFlowG21ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardInjuryReportG51ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStarting5G50ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStatsE6ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardTeamStatsF11ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardTeamStatsF4ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardTeamStatsF5BViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardTeamStatsF5ViewHolder
import com.belravel.nba.mobile.home.recycler.PresetItemViewResolver as V
import kotlinx.coroutines.CoroutineScope
import org.akc.akcmtb.R

/**
 * Creates the view holder of a view type, inflating its layout; null for view types it does not
 * make (headers and standings are made by the adapter).
 */
object CardsViewHolderFactory {
    /**
     * Compiled as a static method, so Java code can call it on the class without going through
     * INSTANCE.
     */
    @JvmStatic
    fun getCardViewHolder(
        parent: ViewGroup,
        viewType: Int,
        loader: RecyclerViewDataLoader?,
        viewHolderCache: ViewHolderCacheProvider?,
        miscDataProvider: MiscDataProvider?,
        activity: Activity?,
        coroutineScope: CoroutineScope?
    ): BaseViewHolder? {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds each holder's view itself; the
        // parent only supplies the layout parameters.
        fun inflate(layout: Int) = inflater.inflate(layout, parent, false)
        // SIMULATED_HEADER, STANDINGS and UNKNOWN have no branch here and fall to null.
        return when (viewType) {
            // Media holders take different dependencies: A2, A4, A10 and B12 get the misc data
            // provider, B22 gets the loader, and the rest get only their view.
            V.MEDIA_A2 -> MediaA2ViewHolder(inflate(R.layout.card_media_a2), miscDataProvider)
            V.MEDIA_A4 -> MediaA4ViewHolder(inflate(R.layout.card_media_a4), miscDataProvider)
            V.MEDIA_A10 -> MediaA10ViewHolder(inflate(R.layout.card_media_a10), miscDataProvider)
            V.MEDIA_A13 -> MediaA13ViewHolder(inflate(R.layout.card_media_a13))
            V.MEDIA_A14 -> MediaA14ViewHolder(inflate(R.layout.card_media_a14))
            V.MEDIA_B10 -> MediaB10ViewHolder(inflate(R.layout.card_media_b10))
            V.MEDIA_B12 -> MediaB12ViewHolder(inflate(R.layout.card_media_b12), miscDataProvider)
            V.MEDIA_B22 -> CardMediaB22ViewHolder(inflate(R.layout.card_media_b22), loader)
            V.EVENT_H2 -> EventH2ViewHolder(inflate(R.layout.card_event_h2))
            V.EVENT_H3 -> EventH3ViewHolder(inflate(R.layout.card_event_h3))
            V.EVENT_H7 -> EventH7ViewHolder(inflate(R.layout.card_event_h7))
            V.SCHEDULE_D14 -> ScheduleD14ViewHolder(inflate(R.layout.card_schedule_d14))
            V.ROSTER_F2 -> CardRosterF2ViewHolder(inflate(R.layout.card_roster_f2))
            V.ROSTER_F35 -> CardRosterF35ViewHolder(inflate(R.layout.card_roster_f35))
            // Team stats holders receive the loader as given, which may be null.
            V.TEAM_STATS_F4 -> CardTeamStatsF4ViewHolder(inflate(R.layout.card_team_stats_f4), loader)
            V.TEAM_STATS_F5 -> CardTeamStatsF5ViewHolder(inflate(R.layout.card_team_stats_f5), loader)
            V.TEAM_STATS_F5B -> CardTeamStatsF5BViewHolder(inflate(R.layout.card_team_stats_f5b), loader)
            V.TEAM_STATS_F11 -> CardTeamStatsF11ViewHolder(inflate(R.layout.card_team_stats_f11), loader)
            V.INJURY_REPORT_G51 -> CardInjuryReportG51ViewHolder(inflate(R.layout.card_injury_report_g51))
            // This holder needs a non-null loader, so without one no holder is made and the card
            // gets the placeholder.
            V.STATS_E6 -> loader?.let { CardStatsE6ViewHolder(inflate(R.layout.card_stats_e6), it) }
            V.GAME_FLOW_G21 -> CardGameFlowG21ViewHolder(inflate(R.layout.card_game_flow_g21), loader, miscDataProvider)
            // The starting five holder also receives the holder cache, which may be null.
            V.STARTING_5_G50 -> CardStarting5G50ViewHolder(inflate(R.layout.card_starting_5_g50), loader, viewHolderCache)
            // The web holder is made only when a cache is given; otherwise the result is null.
            V.WEB -> viewHolderCache?.let { WebCardViewHolder(inflate(R.layout.card_web), it, miscDataProvider) }
            V.CAROUSEL -> NewCarouselViewHolder(inflate(R.layout.card_new_carousel), loader, viewHolderCache)
            // The popup is created only when there is an activity. Its callback asks the list's
            // adapter to redraw the item at the reported position, and does nothing when the
            // parent is not a RecyclerView or has no adapter.
            V.TOP_CATEGORIES_F6 -> TopCategoriesCardF6ViewHolder(inflate(R.layout.card_top_categories_f6), loader,
                activity?.let { RedesignCardsListPopup(it) { position -> (parent as? RecyclerView)?.adapter?.notifyItemChanged(position) } })
            // Both profile holders get the activity, scope and cache exactly as given. The form
            // holder's bind returns early when the scope is null.
            V.SSO_PROFILE_H15 -> CardSSOProfileH15ViewHolder(inflate(R.layout.card_sso_profile_h15), activity, coroutineScope, viewHolderCache)
            V.SSO_FORM_H16 -> CardSSOFormH16ViewHolder(inflate(R.layout.card_sso_form_h16), activity, coroutineScope, viewHolderCache)
            else -> null
        }
    }
}
