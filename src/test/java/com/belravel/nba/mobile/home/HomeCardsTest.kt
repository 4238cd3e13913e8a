/*
 * Starts the home activity against a BelravelContentStandIn server shared by the class and checks
 * the cards it renders. launchHome sets up Picasso's provider, builds NBAHomeActivity and waits
 * until the cards list's adapter has items. cards then binds every position into a fresh view
 * holder, so checks reach cards beyond the screen. texts gathers a view's visible text, and
 * cardShowing picks the first card containing a phrase, which the tests then inspect, click or
 * follow to the activity it starts.
 */
package com.belravel.nba.mobile.home

import android.os.Looper
import com.belravel.galrotro.GalroTroActivity
import com.belravel.galrotro.GalroTroIntegration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.SSOLandingActivity
import com.belravel.nba.mobile.application.NBAMobileApplication
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.web.WebActivity
import com.squareup.picasso.PicassoProvider
import org.akc.akcmtb.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import stubs.belravel.BelravelContentStandIn
import stubs.galrotro.GalroTroApiStandIn

/**
 * The app starts to the cards home screen, which shows the stand-in's feed.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = NBAMobileApplication::class)
class HomeCardsTest {

    companion object {
        private lateinit var server: BelravelContentStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves the whole class, while each test still launches its own home
            // activity.
            server = BelravelContentStandIn.start(0)
            System.setProperty(Config.BASE_URL_PROPERTY, server.baseUrl())
            System.setProperty(GalroTroIntegration.BASE_URL_PROPERTY, GalroTroApiStandIn.shared().baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(Config.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun homeShowsTheFeedsCards() {
        val (_, list) = launchHome()
        // the app's start: config from the settings, link resolver, geofencing
        assertEquals(server.baseUrl() + "cards/home.xml", Config.CARDS_URL)
        assertTrue(com.belravel.nba.mobile.util.urlresolver.YCUrlResolver.get() != null)
        assertTrue(com.belravel.nba.mobile.geofence.GeofenceManager.isEnabled())
        // header, twelve cards with data, and the web card
        assertEquals(14, list.adapter!!.itemCount)
        assertTrue(list.childCount > 0)
        assertTrue(texts(list).contains("Top Stories"))
        // requests records each call as method and path, which shows the feed came from this
        // server.
        assertTrue(server.requests.contains("GET /cards/home.xml"))
    }

    @Test
    fun mediaCardShowsItsItem() {
        val (_, list) = launchHome()
        // cardShowing binds every card anew on each call, so each lookup gets fresh views.
        val card = cardShowing(list, "Best in Show crowned at the national championship")
        assertTrue(texts(card).contains("VIDEO"))
        // Only checks that the card exists: first throws when no card contains the text.
        cardShowing(list, "Tickets for the summer cluster are on sale")
        // the A14 card shows two items
        assertTrue(texts(cardShowing(list, "Judges on the new breed standards")).contains("Puppy class highlights"))
    }

    @Test
    fun mediaCardPlaysItsVideoInline() {
        val (_, list) = launchHome()
        val card = cardShowing(list, "Best in Show crowned at the national championship")
        // Tapping the media image makes the card put a video view in its inline container.
        card.findViewById<View>(com.belravel.nba.mobileapp.R.id.card_media_image).performClick()
        val container = card.findViewById<ViewGroup>(com.belravel.nba.mobileapp.R.id.card_media_inline_container)
        // The cast fails the test if the first child is not an ImaVideoView.
        val video = container.getChildAt(0) as com.belravel.nba.mobile.video.ima.ImaVideoView
        val deadline = System.currentTimeMillis() + 10_000
        // The path is set later, so the looper is idled for up to 10 s before asserting.
        while (shadowOf(video).videoPath == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(server.baseUrl() + "media/m1.mp4", shadowOf(video).videoPath)
        assertEquals(View.VISIBLE, container.visibility)
    }

    @Test
    fun eventAndScheduleCardsShowTheirItems() {
        val (_, list) = launchHome()
        assertTrue(texts(cardShowing(list, "Agility Trials")).contains("TICKETS"))
        val schedule = texts(cardShowing(list, "W 3-1"))
        // The joined texts are the failure message, showing what the card held.
        assertTrue(schedule.joinToString(" "), schedule.any { it.contains("vs WKC") })
    }

    @Test
    fun rosterAndLeaderCardsShowTheirItems() {
        val (_, list) = launchHome()
        assertTrue(texts(cardShowing(list, "#7 1-8, 40")).contains("Max Border"))
        val leaders = texts(cardShowing(list, "Ribbons"))
        assertTrue(leaders.containsAll(listOf("Max Border", "Bella Setter", "Rex Terrier", "12")))
        val scorers = texts(cardShowing(list, "Daisy Pointer"))
        assertTrue(scorers.joinToString(), scorers.containsAll(listOf("Top Scorers", "Rex Terrier", "#11 F", "PTS", "27")))
        // the game flow shows the final score until a moment is chosen
        assertTrue(texts(cardShowing(list, "GAME FLOW")).contains("88 - 96"))
    }

    @Test
    fun webCardLoadsItsPage() {
        val (activity, list) = launchHome()
        // cards binds every position, the web card included; after that the map must hold exactly
        // one WebView, as single() requires.
        cards(list)
        val web = activity.webViewMap.values.single()
        assertEquals(server.baseUrl() + "web/promo.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun cardTapFollowsItsLink() {
        val (activity, list) = launchHome()
        cardShowing(list, "Best in Show crowned at the national championship").performClick()
        // The click starts WebActivity at once, so nothing is idled before reading it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertEquals(server.baseUrl() + "web/m1.html", started.getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun topCategoriesCardListsItsCategoriesAndOpensOne() {
        val (activity, list) = launchHome()
        // Cast so its children can be searched for the row that shows the category.
        val card = cardShowing(list, "Dog Shows") as ViewGroup
        assertTrue(texts(card).containsAll(listOf("Breeds", "Training", "EDIT")))
        (0 until card.childCount).map { card.getChildAt(it) }.first { texts(it).contains("Dog Shows") }.performClick()
        // The row opens WebActivity with that category's page from the feed.
        assertEquals(server.baseUrl() + "web/shows.html", shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun topCategoriesEditOpensTheSignInLandingForASignedOutUser() {
        // the sign-in stays in the account manager's statics, which a test class run before this one may have set
        BelravelAccountManager::class.java.getDeclaredField("ticket").apply { isAccessible = true }.set(null, null)
        // With the ticket cleared, the edit button treats the user as signed out.
        val (activity, list) = launchHome()
        cardShowing(list, "Dog Shows").findViewById<View>(com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_container).performClick()
        val landing = shadowOf(activity).nextStartedActivity
        assertEquals(SSOLandingActivity::class.java.name, landing.component!!.className)
        // The landing gets the id of the feature that asked as an extra.
        assertEquals("TOP_CATEGORY", landing.getStringExtra(SSOLandingActivity.EXTRA_FEATURE_ID))
    }

    @Test
    fun galroTroLinkOpensTheSdkScreen() {
        val (activity, list) = launchHome()
        cardShowing(list, "Tickets for the summer cluster are on sale").performClick()
        // A link to the SDK opens GalroTroActivity, not WebActivity.
        assertEquals(GalroTroActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

internal fun launchHome(): Pair<NBAHomeActivity, RecyclerView> {
    // A device creates the manifest's providers at start, Robolectric only on first use: Picasso's gives it its context.
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    val activity = Robolectric.buildActivity(NBAHomeActivity::class.java).setup().get()
    val list = activity.findViewById<RecyclerView>(R.id.home_cards_list)
    // A null adapter or zero items both keep it waiting, for up to 20 s.
    idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
    return activity to list
}

/**
 * Only visible TextViews count, Buttons included, and the walk is depth-first, so texts follow
 * child order.
 */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every card of the list, each bound in a view of its own (the screen shows only the first few). */
internal fun cards(list: RecyclerView): List<View> {
    // Each position gets a new holder from the adapter, so these views are separate from the
    // list's own; with the 14 items of this feed, every call builds 14 views.
    val adapter = list.adapter!!
    return (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView
    }
}

/**
 * Matches substrings, and the first matching card wins.
 */
internal fun cardShowing(list: RecyclerView, text: String): View =
    cards(list).first { card -> texts(card).any { it.contains(text) } }

/** Runs the main looper until the condition holds (at most 20 s). */
internal fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // A last idle runs whatever was posted in the pass that met the condition, so views are
    // current before the caller reads them.
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(done())
}
