/*
 * Shows a card with the starting five of both teams in a game, one team at a time, with two
 * selectors that switch between them. bind takes the box score from the card and hands it to
 * bindStatsCard. bindStatsCard fills the five player slots for each team, picks which team to show
 * and wires the selector taps. The chosen team is kept in a map supplied by the view holder cache
 * provider and keyed by adapter position, so a choice made on one binding is restored when that
 * position is bound again. The isInfoAvailable flag set during binding decides whether later
 * selection changes may show a team container.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import java.util.ArrayList

/**
 * The cache provider is nullable in the signature but required: init throws
 * IllegalArgumentException when it is null, and only after all views have been looked up.
 */
class CardStarting5G50ViewHolder(itemView: View,
                                      loader: RecyclerViewDataLoader?,
                                      viewHolderCache: ViewHolderCacheProvider?) : BaseStatsViewHolder(itemView, loader) {

    /**
     * While lineup data exists, only one of these two containers is visible at a time; both stay
     * hidden when either team has no starters.
     */
    private val homeTeamContainer: ViewGroup
    private val awayTeamContainer: ViewGroup
    /**
     * These act as a two-tab switch. Their backgrounds and text colors are rebuilt by
     * updateSelectorBackground on each selection, and their labels come from the team names in the
     * box score.
     */
    private val homeTeamSelector: TextView
    private val awayTeamSelector: TextView

    // Home team player views
    private val homeTeamPlayer1Image: ImageView
    private val homeTeamPlayer1Name: TextView
    private val homeTeamPlayer1Pos: TextView

    private val homeTeamPlayer2Image: ImageView
    private val homeTeamPlayer2Name: TextView
    private val homeTeamPlayer2Pos: TextView

    private val homeTeamPlayer3Image: ImageView
    private val homeTeamPlayer3Name: TextView
    private val homeTeamPlayer3Pos: TextView

    private val homeTeamPlayer4Image: ImageView
    private val homeTeamPlayer4Name: TextView
    private val homeTeamPlayer4Pos: TextView

    private val homeTeamPlayer5Image: ImageView
    private val homeTeamPlayer5Name: TextView
    private val homeTeamPlayer5Pos: TextView

    // Away team player views
    private val awayTeamPlayer1Image: ImageView
    private val awayTeamPlayer1Name: TextView
    private val awayTeamPlayer1Pos: TextView

    private val awayTeamPlayer2Image: ImageView
    private val awayTeamPlayer2Name: TextView
    private val awayTeamPlayer2Pos: TextView

    private val awayTeamPlayer3Image: ImageView
    private val awayTeamPlayer3Name: TextView
    private val awayTeamPlayer3Pos: TextView

    private val awayTeamPlayer4Image: ImageView
    private val awayTeamPlayer4Name: TextView
    private val awayTeamPlayer4Pos: TextView

    private val awayTeamPlayer5Image: ImageView
    private val awayTeamPlayer5Name: TextView
    private val awayTeamPlayer5Pos: TextView

    // No info available views
    private val noInfoContainer: ViewGroup
    private val noInfoText: TextView

    private val teamSelectorToggleCache: MutableMap<Int, Int> /* 0: Away Selected, 1: Home Selected */
    /**
     * Set in bindStatsCard before the team selection is applied. showSelectedTeamStats and the
     * selector listeners read it and only swap team containers when it is true, so the no-info
     * layout is not covered by an empty team container.
     */
    private var isInfoAvailable: Boolean = false

    init {

        homeTeamContainer = itemView.findViewById(R.id.card_starting_5_home_team_container)
        awayTeamContainer = itemView.findViewById(R.id.card_starting_5_away_team_container)
        homeTeamSelector = itemView.findViewById(R.id.card_starting_5_home_team_selector)
        awayTeamSelector = itemView.findViewById(R.id.card_starting_5_away_team_selector)

        homeTeamPlayer1Image = itemView.findViewById(R.id.card_starting_5_home_team_player_1)
        homeTeamPlayer1Name = itemView.findViewById(R.id.card_starting_5_home_team_player_1_name)
        homeTeamPlayer1Pos = itemView.findViewById(R.id.card_starting_5_home_team_player_1_pos)

        homeTeamPlayer2Image = itemView.findViewById(R.id.card_starting_5_home_team_player_2)
        homeTeamPlayer2Name = itemView.findViewById(R.id.card_starting_5_home_team_player_2_name)
        homeTeamPlayer2Pos = itemView.findViewById(R.id.card_starting_5_home_team_player_2_pos)

        homeTeamPlayer3Image = itemView.findViewById(R.id.card_starting_5_home_team_player_3)
        homeTeamPlayer3Name = itemView.findViewById(R.id.card_starting_5_home_team_player_3_name)
        homeTeamPlayer3Pos = itemView.findViewById(R.id.card_starting_5_home_team_player_3_pos)

        homeTeamPlayer4Image = itemView.findViewById(R.id.card_starting_5_home_team_player_4)
        homeTeamPlayer4Name = itemView.findViewById(R.id.card_starting_5_home_team_player_4_name)
        homeTeamPlayer4Pos = itemView.findViewById(R.id.card_starting_5_home_team_player_4_pos)

        homeTeamPlayer5Image = itemView.findViewById(R.id.card_starting_5_home_team_player_5)
        homeTeamPlayer5Name = itemView.findViewById(R.id.card_starting_5_home_team_player_5_name)
        homeTeamPlayer5Pos = itemView.findViewById(R.id.card_starting_5_home_team_player_5_pos)

        awayTeamPlayer1Image = itemView.findViewById(R.id.card_starting_5_away_team_player_1)
        awayTeamPlayer1Name = itemView.findViewById(R.id.card_starting_5_away_team_player_1_name)
        awayTeamPlayer1Pos = itemView.findViewById(R.id.card_starting_5_away_team_player_1_pos)

        awayTeamPlayer2Image = itemView.findViewById(R.id.card_starting_5_away_team_player_2)
        awayTeamPlayer2Name = itemView.findViewById(R.id.card_starting_5_away_team_player_2_name)
        awayTeamPlayer2Pos = itemView.findViewById(R.id.card_starting_5_away_team_player_2_pos)

        awayTeamPlayer3Image = itemView.findViewById(R.id.card_starting_5_away_team_player_3)
        awayTeamPlayer3Name = itemView.findViewById(R.id.card_starting_5_away_team_player_3_name)
        awayTeamPlayer3Pos = itemView.findViewById(R.id.card_starting_5_away_team_player_3_pos)

        awayTeamPlayer4Image = itemView.findViewById(R.id.card_starting_5_away_team_player_4)
        awayTeamPlayer4Name = itemView.findViewById(R.id.card_starting_5_away_team_player_4_name)
        awayTeamPlayer4Pos = itemView.findViewById(R.id.card_starting_5_away_team_player_4_pos)

        awayTeamPlayer5Image = itemView.findViewById(R.id.card_starting_5_away_team_player_5)
        awayTeamPlayer5Name = itemView.findViewById(R.id.card_starting_5_away_team_player_5_name)
        awayTeamPlayer5Pos = itemView.findViewById(R.id.card_starting_5_away_team_player_5_pos)

        noInfoContainer = itemView.findViewById(R.id.card_starting_5_no_info_container)
        noInfoText = itemView.findViewById(R.id.card_starting_5_no_info_text)

        // Failing here rather than later keeps teamSelectorToggleCache non-null for every method
        // that reads or writes it.
        if (viewHolderCache == null) {
            throw IllegalArgumentException("Must provide team toggle cache")
        } else {
            // The map is taken from the provider, not created here. Every holder built with the
            // same provider shares it, so a position's choice outlives the holder that recorded
            // it.
            teamSelectorToggleCache = viewHolderCache.g50teamSelectionCache
        }
    }


    /**
     * When the card carries no game stats item, only the base binding runs, and the player,
     * selector and title views keep whatever an earlier binding put there.
     */
    override fun bind(card: ShadowCard) {
        super.bind(card)
        val gameStatsItem = Card.getGameStatsItem(card)
        if (gameStatsItem != null) {
            bindStatsCard(gameStatsItem, card)
        }
    }

    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {
        // Replaces the minor analytics type with one built from the card's content type, analytics
        // id and carousel position plus this box score's game id.
        overrideAnalyticsTypeMinor(cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, boxScore.gameId))

        // Both lists must be non-empty. For example, 5 away starters and 0 home starters takes the
        // else branch, which hides both containers and shows the no-info message. The team
        // containers are not shown in the first branch; the selection step below shows the chosen
        // one.
        if (boxScore.awayTeamStarters.size > 0 && boxScore.homeTeamStarters.size > 0) {
            populateAwayTeamInfo(boxScore.awayTeamStarters)
            populateHomeTeamInfo(boxScore.homeTeamStarters)
            noInfoContainer.hide()
            // This must be set before showSelectedTeamStats runs below, since that call only
            // toggles containers when this flag is true.
            isInfoAvailable = true
        } else {
            awayTeamContainer.hide()
            homeTeamContainer.hide()
            noInfoContainer.show()
            isInfoAvailable = false
        }

        // Check if there's a cache for this card
        if (teamSelectorToggleCache.containsKey(adapterPosition)) {
            // The key is the adapter position, so the stored choice follows the slot in the list
            // rather than the game. A stored value other than 0 or 1 matches neither branch of
            // showSelectedTeamStats and leaves the views unchanged.
            showSelectedTeamStats(teamSelectorToggleCache.getValue(adapterPosition), card.style)
        } else {
            // Otherwise select home or away depending on boxScore.isHome
            if (boxScore.isHome) {
                showSelectedTeamStats(1, card.style)
            } else {
                showSelectedTeamStats(0, card.style)
            }
        }

        // The labels are set after the selection step; the order does not matter, since
        // showSelectedTeamStats only restyles the selectors and never reads their text.
        homeTeamSelector?.text = boxScore.homeTeam.name
        awayTeamSelector?.text = boxScore.awayTeam.name

        // A card with its own header hides the stat title. Otherwise the title shows the box
        // score's starters header, falling back to the fixed text when that header is empty.
        if (!card.hasCardHeader()) {
            if (boxScore.startersHeader.isNotEmpty()) {
                cardStatTitle?.text = boxScore.startersHeader
            } else {
                cardStatTitle?.text = "STARTING 5"
            }
        } else {
            cardStatTitle.hide()
        }

        // Listeners are set again on every bind so they capture this card's style, replacing the
        // ones from the previous binding.
        handleTeamSelection(card.style)


    }

    /**
     * Fills the five away slots in order from players[0] to players[4]; entries past index 4 are
     * ignored.
     */
    fun populateAwayTeamInfo(players: ArrayList<StatisticsPlayer>) {
        try {
            awayTeamPlayer1Name?.text = players[0].shortName
            awayTeamPlayer1Pos?.text = players[0].position
            // An empty URL skips the load and clears the image, so a recycled ImageView does not
            // keep the previous player's picture.
            if (players[0].imageUrl.isNotEmpty()) {
                // Picasso fetches and sets the image asynchronously. Loading into a view cancels
                // any pending request for that same view, so a recycled slot ends up with the
                // latest player's picture.
                Picasso.get().load(players[0].imageUrl).into(awayTeamPlayer1Image)
            } else {
                Picasso.get().cancelRequest(awayTeamPlayer1Image)
                awayTeamPlayer1Image.setImageDrawable(null)
            }

            // The listener reads players[0] when tapped. A non-blank clickthrough URL goes to the
            // URL resolver; a URL of only spaces counts as missing and opens the player screen by
            // id instead. If YCUrlResolver.get() returns null, the tap does nothing.
            awayTeamPlayer1Image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (players[0].cardData.clickthroughURL.isNotBlank()) {
                        YCUrlResolver.get()?.resolveUrl(players[0].cardData.clickthroughURL, context)
                    } else {
                        context.startActivity(PlayerActivity.getIntent(context, players[0].id))
                    }
                }

            })

            // Slots 2 to 5 repeat the slot 1 steps with the next index.
            awayTeamPlayer2Name?.text = players[1].shortName
            awayTeamPlayer2Pos?.text = players[1].position
            if (players[1].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[1].imageUrl).into(awayTeamPlayer2Image)
            } else {
                Picasso.get().cancelRequest(awayTeamPlayer2Image)
                awayTeamPlayer2Image.setImageDrawable(null)
            }

            awayTeamPlayer2Image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (players[1].cardData.clickthroughURL.isNotBlank()) {
                        YCUrlResolver.get()?.resolveUrl(players[1].cardData.clickthroughURL, context)
                    } else {
                        context.startActivity(PlayerActivity.getIntent(context, players[1].id))
                    }
                }

            })

            awayTeamPlayer3Name?.text = players[2].shortName
            awayTeamPlayer3Pos?.text = players[2].position
            if (players[2].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[2].imageUrl).into(awayTeamPlayer3Image)
            } else {
                Picasso.get().cancelRequest(awayTeamPlayer3Image)
                awayTeamPlayer3Image.setImageDrawable(null)
            }

            awayTeamPlayer3Image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (players[2].cardData.clickthroughURL.isNotBlank()) {
                        YCUrlResolver.get()?.resolveUrl(players[2].cardData.clickthroughURL, context)
                    } else {
                        context.startActivity(PlayerActivity.getIntent(context, players[2].id))
                    }
                }

            })

            awayTeamPlayer4Name?.text = players[3].shortName
            awayTeamPlayer4Pos?.text = players[3].position
            if (players[3].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[3].imageUrl).into(awayTeamPlayer4Image)
            } else {
                Picasso.get().cancelRequest(awayTeamPlayer4Image)
                awayTeamPlayer4Image.setImageDrawable(null)
            }

            awayTeamPlayer4Image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (players[3].cardData.clickthroughURL.isNotBlank()) {
                        YCUrlResolver.get()?.resolveUrl(players[3].cardData.clickthroughURL, context)
                    } else {
                        context.startActivity(PlayerActivity.getIntent(context, players[3].id))
                    }
                }

            })

            awayTeamPlayer5Name?.text = players[4].shortName
            awayTeamPlayer5Pos?.text = players[4].position
            if (players[4].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[4].imageUrl).into(awayTeamPlayer5Image)
            } else {
                Picasso.get().cancelRequest(awayTeamPlayer5Image)
                awayTeamPlayer5Image.setImageDrawable(null)
            }

            awayTeamPlayer5Image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (players[4].cardData.clickthroughURL.isNotBlank()) {
                        YCUrlResolver.get()?.resolveUrl(players[4].cardData.clickthroughURL, context)
                    } else {
                        context.startActivity(PlayerActivity.getIntent(context, players[4].id))
                    }
                }

            })



        } catch (e: IndexOutOfBoundsException) {
            // Reached when the list has fewer than five players. With 3 players, slots 1 to 3 are
            // filled, players[3] throws, and slots 4 and 5 keep their earlier text, image and
            // listener. The exception is logged and not rethrown, so binding continues.
            DLog.e("Card Staring 5", "Not enough players")
        }


    }


    /**
     * Same steps as populateAwayTeamInfo for the home slots, including the empty-URL clearing and
     * the fewer-than-five handling; a change to one should be mirrored in the other.
     */
    fun populateHomeTeamInfo(players: ArrayList<StatisticsPlayer>) {


        try {
            homeTeamPlayer1Name?.text = players[0].shortName
            homeTeamPlayer1Pos?.text = players[0].position
            if (players[0].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[0].imageUrl).into(homeTeamPlayer1Image)
            } else {
                Picasso.get().cancelRequest(homeTeamPlayer1Image)
                homeTeamPlayer1Image.setImageDrawable(null)
            }

            homeTeamPlayer1Image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (players[0].cardData.clickthroughURL.isNotBlank()) {
                        YCUrlResolver.get()?.resolveUrl(players[0].cardData.clickthroughURL, context)
                    } else {
                        context.startActivity(PlayerActivity.getIntent(context, players[0].id))
                    }
                }

            })

            homeTeamPlayer2Name?.text = players[1].shortName
            homeTeamPlayer2Pos?.text = players[1].position
            if (players[1].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[1].imageUrl).into(homeTeamPlayer2Image)
            } else {
                Picasso.get().cancelRequest(homeTeamPlayer2Image)
                homeTeamPlayer2Image.setImageDrawable(null)
            }

            homeTeamPlayer2Image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (players[1].cardData.clickthroughURL.isNotBlank()) {
                        YCUrlResolver.get()?.resolveUrl(players[1].cardData.clickthroughURL, context)
                    } else {
                        context.startActivity(PlayerActivity.getIntent(context, players[1].id))
                    }
                }

            })

            homeTeamPlayer3Name?.text = players[2].shortName
            homeTeamPlayer3Pos?.text = players[2].position
            if (players[2].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[2].imageUrl).into(homeTeamPlayer3Image)
            } else {
                Picasso.get().cancelRequest(homeTeamPlayer3Image)
                homeTeamPlayer3Image.setImageDrawable(null)
            }

            homeTeamPlayer3Image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (players[2].cardData.clickthroughURL.isNotBlank()) {
                        YCUrlResolver.get()?.resolveUrl(players[2].cardData.clickthroughURL, context)
                    } else {
                        context.startActivity(PlayerActivity.getIntent(context, players[2].id))
                    }
                }

            })


            homeTeamPlayer4Name?.text = players[3].shortName
            homeTeamPlayer4Pos?.text = players[3].position
            if (players[3].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[3].imageUrl).into(homeTeamPlayer4Image)
            } else {
                Picasso.get().cancelRequest(homeTeamPlayer4Image)
                homeTeamPlayer4Image.setImageDrawable(null)
            }

            homeTeamPlayer4Image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (players[3].cardData.clickthroughURL.isNotBlank()) {
                        YCUrlResolver.get()?.resolveUrl(players[3].cardData.clickthroughURL, context)
                    } else {
                        context.startActivity(PlayerActivity.getIntent(context, players[3].id))
                    }
                }

            })


            homeTeamPlayer5Name?.text = players[4].shortName
            homeTeamPlayer5Pos?.text = players[4].position
            if (players[4].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[4].imageUrl).into(homeTeamPlayer5Image)
            } else {
                Picasso.get().cancelRequest(homeTeamPlayer5Image)
                homeTeamPlayer5Image.setImageDrawable(null)
            }

            homeTeamPlayer5Image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (players[4].cardData.clickthroughURL.isNotBlank()) {
                        YCUrlResolver.get()?.resolveUrl(players[4].cardData.clickthroughURL, context)
                    } else {
                        context.startActivity(PlayerActivity.getIntent(context, players[4].id))
                    }
                }

            })

        } catch (e: IndexOutOfBoundsException) {
            DLog.e("Card Staring 5", "Not enough players")
        }

    }

    /**
     * Each selector tap does what showSelectedTeamStats does for its team. It reads
     * adapterPosition at tap time, so the stored choice lands under the holder's current position.
     */
    fun handleTeamSelection(style: Style) {
        homeTeamSelector?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Without lineup data, only the selector styling and the stored choice change;
                // both team containers stay hidden.
                if (isInfoAvailable) {
                    awayTeamContainer.hide()
                    homeTeamContainer.show()
                }
                updateSelectorBackground(style, true)
                teamSelectorToggleCache[adapterPosition] = 1
            }

        })

        awayTeamSelector?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isInfoAvailable) {
                    homeTeamContainer.hide()
                    awayTeamContainer.show()
                }
                updateSelectorBackground(style, false)
                teamSelectorToggleCache[adapterPosition] = 0
            }

        })
    }

    /**
     * A value of 0 shows the away team and 1 shows the home team, matching
     * teamSelectorToggleCache. Writing the value back on each call records the default chosen from
     * isHome on first bind, so the next bind at that position reads the cache instead of isHome.
     */
    fun showSelectedTeamStats(selectedTeam: Int, style: Style) {
        when (selectedTeam) {
            0 -> {
                if (isInfoAvailable) {
                    awayTeamContainer.show()
                    homeTeamContainer.hide()
                }
                updateSelectorBackground(style, false)
                teamSelectorToggleCache[adapterPosition] = 0
            }

            1 -> {
                if (isInfoAvailable) {
                    homeTeamContainer.show()
                    awayTeamContainer.hide()
                }
                updateSelectorBackground(style, true)
                teamSelectorToggleCache[adapterPosition] = 1
            }
        }
    }


    /**
     * New drawables are built on every call, so each selector gets its own instance and neither
     * shares drawable state with the other.
     */
    fun updateSelectorBackground(style: Style, isHomeSelected: Boolean) {

        val selectedDrawable = GradientDrawable()
        selectedDrawable.shape = GradientDrawable.RECTANGLE
        val unselectedDrawable = GradientDrawable()
        unselectedDrawable.shape = GradientDrawable.RECTANGLE


        if (isHomeSelected) {
            selectedDrawable.setColor(style.getCardPrimaryTintColor(context))
            // The 2dp stroke uses the fill color, so the selected tab reads as one solid block.
            // The unselected tab gets the card background with a border-colored outline.
            selectedDrawable.setStroke(UiUtils.dpToPixels(2), style.getCardPrimaryTintColor(context))
            homeTeamSelector?.background = selectedDrawable
            homeTeamSelector?.setTextColor(style.getCardPrimaryTintTextColor(context))

            unselectedDrawable.setColor(style.getCardBGColor(context))
            unselectedDrawable.setStroke(UiUtils.dpToPixels(2), style.getCardBorderColor(context))
            awayTeamSelector?.background = unselectedDrawable
            awayTeamSelector?.setTextColor(style.getCardPrimaryTextColor(context))

        } else {
            unselectedDrawable.setColor(style.getCardBGColor(context))
            unselectedDrawable.setStroke(UiUtils.dpToPixels(2), style.getCardBorderColor(context))
            homeTeamSelector?.background = unselectedDrawable
            homeTeamSelector?.setTextColor(style.getCardPrimaryTextColor(context))

            selectedDrawable.setColor(style.getCardPrimaryTintColor(context))
            selectedDrawable.setStroke(UiUtils.dpToPixels(2), style.getCardPrimaryTintColor(context))
            awayTeamSelector?.background = selectedDrawable
            awayTeamSelector?.setTextColor(style.getCardPrimaryTintTextColor(context))
        }
    }

    /**
     * Recolors every text view in the card except the two selectors, whose text colors are set by
     * updateSelectorBackground instead.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        // Home team text updates
        cardStatTitle?.setTextColor(color)
        homeTeamPlayer1Name?.setTextColor(color)
        homeTeamPlayer2Name?.setTextColor(color)
        homeTeamPlayer3Name?.setTextColor(color)
        homeTeamPlayer4Name?.setTextColor(color)
        homeTeamPlayer5Name?.setTextColor(color)

        homeTeamPlayer1Pos?.setTextColor(color)
        homeTeamPlayer2Pos?.setTextColor(color)
        homeTeamPlayer3Pos?.setTextColor(color)
        homeTeamPlayer4Pos?.setTextColor(color)
        homeTeamPlayer5Pos?.setTextColor(color)

        // Away team text updates

        awayTeamPlayer1Name?.setTextColor(color)
        awayTeamPlayer2Name?.setTextColor(color)
        awayTeamPlayer3Name?.setTextColor(color)
        awayTeamPlayer4Name?.setTextColor(color)
        awayTeamPlayer5Name?.setTextColor(color)

        awayTeamPlayer1Pos?.setTextColor(color)
        awayTeamPlayer2Pos?.setTextColor(color)
        awayTeamPlayer3Pos?.setTextColor(color)
        awayTeamPlayer4Pos?.setTextColor(color)
        awayTeamPlayer5Pos?.setTextColor(color)

        noInfoText?.setTextColor(color)
    }


}
