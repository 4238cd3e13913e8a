/*
 * Builds the home list once per creation and then fills it asynchronously. onCreate wires a
 * RecyclerView to a CardsAdapter and may start onboarding and a smart-link dialog. It then calls
 * loadCards, which downloads the feed, loads every source concurrently and hands the transformed
 * cards to the adapter. The RecyclerViewDataLoader callbacks either load a single card's own
 * source and rebind its row, or open game stats. All coroutines run in one main-thread scope that
 * onDestroy cancels.
 */
package com.belravel.nba.mobile.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.activity.YinzActivity
import com.belravel.common.android.application.BaseApplication
import com.belravel.common.android.network.CoroutineNetworkingManager
import com.belravel.common.android.ui.DynamicTitlebarInflater
import com.belravel.nba.mobile.application.IntegrationInitializer
import com.belravel.nba.mobile.application.smartlinking.SmartLinkingDialogFragment
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.CardsListResponse
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.pager.CustomViewPagerAdapter
import com.belravel.nba.mobile.home.cards.transformations.CardTransformer
import com.belravel.nba.mobile.home.cards.transformations.internal.numItemsToExtract
import com.belravel.nba.mobile.home.recycler.CardsAdapter
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.home.sources.Source
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.akc.akcmtb.R

/**
 * The cards home screen: opens onboarding first when the app says so, then downloads the cards
 * feed, loads its sources, orders the cards with [CardTransformer] and shows them.
 */
open class NBAHomeActivity : YinzActivity(), RecyclerViewDataLoader, ViewHolderCacheProvider, MiscDataProvider {

    /**
     * SupervisorJob keeps a failure in one launched coroutine, such as a single card's load, from
     * cancelling the scope and the other coroutines. Dispatchers.Main lets each coroutine touch
     * views directly between suspensions.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private lateinit var adapter: CardsAdapter
    private lateinit var status: TextView

    /**
     * These caches are exposed through the implemented provider interfaces and keyed by Int. They
     * are plain HashMaps created with the activity, so their entries do not outlive it or survive
     * recreation.
     */
    override val webViewMap: MutableMap<Int, WebView> = HashMap()
    override val viewPagerAdapterMap: MutableMap<Int, CustomViewPagerAdapter> = HashMap()
    override val viewPagerScrollPositionMap: MutableMap<Int, Int> = HashMap()
    override val h15ProfileImageCache: MutableMap<Int, Bitmap>? = HashMap()
    override val h16SSOFormCache: MutableMap<Int, MutableMap<String, String>>? = HashMap()
    override val g50teamSelectionCache: MutableMap<Int, Int> = HashMap()
    override val f22teamSelectionCache: MutableMap<Int, Int> = HashMap()
    override val f13StatsSelectionCache: MutableMap<Int, Int> = HashMap()

    override val activityRef: Activity?
        get() = this
    /**
     * No extra parameters are injected on this screen, so every reader gets null.
     */
    override val injectedParameters: Map<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nba_home)
        IntegrationInitializer().init(this)
        setTitle(R.string.home_title)
        status = findViewById(R.id.home_status)
        // The activity itself is passed three times, once for each interface it implements,
        // together with the screen's analytics name and the scope.
        adapter = CardsAdapter(this, this, this, ANALYTICS_MAJOR, scope)
        val list = findViewById<RecyclerView>(R.id.home_cards_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        val app = application as? BaseApplication
        // Onboarding and the smart-link dialog start only on a fresh creation with no saved state,
        // so a rotation does not open them again. The safe cast leaves app null when the
        // application is not a BaseApplication, which skips onboarding.
        if (savedInstanceState == null && app != null && app.onboardingNeedsShown()) {
            startActivity(app.getOnboardingIntent(this))
        }
        // a smart link opened in the app: the dialog fetches it and opens the screen it names
        if (savedInstanceState == null && intent?.action == Intent.ACTION_VIEW) {
            intent.data?.let { SmartLinkingDialogFragment.newInstance(it.toString()).show(supportFragmentManager, "smart link") }
        }
        // This runs on every creation, including after recreation, so the feed is downloaded again
        // each time.
        loadCards()
    }

    override fun onDestroy() {
        // Cancelling before super stops pending loads, so none of them reach the status view, the
        // list or the adapter after the activity is gone.
        scope.cancel()
        super.onDestroy()
    }

    private fun loadCards() {
        scope.launch {
            val response = CoroutineNetworkingManager.Builder(Config.CARDS_URL).build()
                .fetchDataFromUrl(CardsListResponse::class.java)
            // A null response ends the load with only the failure text visible; the list stays
            // empty and nothing retries.
            if (response == null) {
                status.setText(R.string.home_load_failed)
                status.visibility = View.VISIBLE
                return@launch
            }
            // Each source loads in its own async child. awaitAll suspends until every one has
            // finished, so the title bar, background and cards are set only once all sources are
            // loaded.
            response.sources.map { source -> async { source.load() } }.awaitAll()
            showTitleBar(response)
            findViewById<View>(R.id.home_cards_list).setBackgroundColor(response.style.getBackgroundColor(this@NBAHomeActivity))
            // Assigning the transformed list replaces whatever the adapter held before.
            adapter.cards = CardTransformer().transform(response, null)
        }
    }

    private fun showTitleBar(response: CardsListResponse) {
        // Without title bar data the slot is left empty. The inflater can also return null, in
        // which case nothing is added either.
        val data = response.dynamicTitleBarData ?: return
        val slot = findViewById<ViewGroup>(R.id.home_title_bar)
        DynamicTitlebarInflater(this, data).constructTitlebar(
            slot, getString(R.string.home_title), response.style.getCardPrimaryTextColor(this),
            ContextCompat.getColor(this, R.color.team_primary), 0, null
        )?.let { slot.addView(it) }
    }

    /**
     * Loads the data of a card that names its own path, then shows the card again.
     */
    override fun loadDataFor(card: ShadowCard, position: Int) {
        val path = card.parameters.path
        // A blank path means the card has no source of its own, and NO_POSITION means there is no
        // adapter position to rebind, so nothing is loaded in either case.
        if (path.isBlank() || position == RecyclerView.NO_POSITION) return
        scope.launch {
            val source = Source(card.contentType, path)
            source.load()
            // At least one item is requested, so numItemsToExtract returning 0 still extracts one
            // item.
            val count = numItemsToExtract(card.cardType, card.parameters, card.resolvedPreset).coerceAtLeast(1)
            card.data = source.extractItems(count)
            // The position was captured at call time; once data is set, notifying that position
            // rebinds the row so it shows the loaded items.
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * The game stats screen for a box score (R.id.nav_gamestats); other ids open nothing.
     */
    override fun loadGeneric(navId: Int, data: Any, title: String?) {
        // Only the game stats id paired with BoxScoreData opens a screen, passing just the game
        // id; the title plays no part here.
        if (navId == R.id.nav_gamestats && data is BoxScoreData) {
            startActivity(Intent(this, GameStatsTabActivity::class.java).putExtra(YCUrlResolver.EXTRA_GAME_ID, data.gameId))
        }
    }

    companion object {
        const val ANALYTICS_MAJOR = "HOME"
    }
}
