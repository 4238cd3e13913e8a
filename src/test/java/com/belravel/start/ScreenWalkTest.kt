/*
 * Drives the app through a sequence of screens by dispatching touch events, and checks that each
 * step reaches the expected activity or view. The helpers build on each other: views flattens the
 * tree, onScreen demands a view wholly inside its visible rectangle, and withText and scrollTo
 * find such views. await polls the main looper until a lookup returns non-null, and touch sends a
 * down and up pair at a view's centre. open checks the started intent's class before building it,
 * so each screen is reached only through the previous touch. The test relies on its step order:
 * onboarding, signed-out account, signed-out wallet, then sign-in and the wallet's actions.
 */
package com.belravel.start

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belravel.galrotro.GalroTroActivity
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.SSOLandingActivity
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.payment.signInAtStandIn
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.sdk.ui.activity.transaction.SdkTransactionsActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.belravel.BelravelContentStandIn
import stubs.belravel.OnboardingStandIn
import stubs.galrotro.GalroTroApiStandIn
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The app on a phone of 360 by 740 dp, walked by touch from its start: onboarding, the home's GalroTro card (the
 * wallet signed out, then an event's tickets, Sell, Send and the history action) and the top categories' edit (the
 * sign-in landing). A control that is 0 px, not wholly on the screen or not reached by the touch fails the walk.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(qualifiers = "w360dp-h740dp-xxhdpi")
class ScreenWalkTest {

    companion object {
        private lateinit var content: BelravelContentStandIn

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            content = startContentAndApiStandIns()
            content.onboardingConfig = OnboardingStandIn.ONBOARDING_CONFIG
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = stopContentAndApiStandIns(content)
    }

    /**
     * Idles the main looper before each try so that posted work can run; after ten seconds it
     * tries once more, and checkNotNull throws IllegalStateException if that try is still null.
     */
    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(what())
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun onScreen(view: View): Boolean {
        val shown = Rect()
        // isShown rejects a view under a hidden ancestor, and comparing the visible rectangle with
        // the full size rejects a clipped view: a 300 px tall button with only 120 px showing
        // fails.
        return view.isShown && view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height
    }

    /**
     * Matches by substring, and the first match in depth-first order wins.
     */
    private fun withText(root: View, text: String): View? =
        views(root).firstOrNull { it is TextView && it.text.toString().contains(text) && onScreen(it) }

    /** Touches the view's centre in its window, as a finger does; fails on a view that is 0 px or not wholly shown. */
    private fun touch(view: View) {
        assertTrue("0 px: $view", view.width > 0 && view.height > 0)
        assertTrue("off the screen: $view", onScreen(view))
        // Coordinates are taken in the window, as the root view's dispatchTouchEvent expects; a
        // 200 by 60 px view at (40, 100) is touched at (140, 130).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // dispatchTouchEvent returns false when no view in the hierarchy handled the event, so
        // each of the two events is asserted.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            assertTrue("not reached by the touch: $view", view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0)))
        }
        // Idling lets the click's posted work, such as starting an activity, run before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scrolls the list until a view that [find] names is wholly on the screen. */
    private fun scrollTo(list: RecyclerView, find: () -> View?): View = await {
        // Each miss scrolls the list 200 px down and returns null, so await polls again; a view
        // that never appears fails after ten seconds.
        find()?.takeIf(::onScreen) ?: run { list.scrollBy(0, 200); null }
    }

    private fun <T : Activity> open(started: Intent?, type: Class<T>): T {
        // Fails if no activity was started, or if a different class was started.
        assertEquals(type.name, started!!.component!!.className)
        return Robolectric.buildActivity(type, started).setup().get()
    }

    @Test
    fun walksTheScreensByTouchFromTheStart() {
        val app = RuntimeEnvironment.getApplication()
        // as a device does at start: the system's sticky connectivity broadcast (the SDK waits for it) and Picasso's provider
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()

        // onboarding is due: its two pages, then home
        val onboarding = open(shadowOf(home).nextStartedActivity, ModernOnboardingActivity::class.java)
        // The page is looked up on every call because the fragment in the container changes from
        // page to page.
        val page = { onboarding.supportFragmentManager.findFragmentById(R.id.onboarding_container)!!.requireView() }
        // Waiting on the button's text ensures that the second touch lands on the last page, not
        // on the first page again.
        touch(await { page().findViewById<TextView>(R.id.button_one).takeIf { it.text == "Next" } })
        touch(await { page().findViewById<TextView>(R.id.button_one).takeIf { it.text == "Get started" } })
        assertTrue(onboarding.isFinishing)

        // home: the top categories' edit opens the sign-in landing for a signed-out user
        BelravelAccountManager::class.java.getDeclaredField("ticket").apply { isAccessible = true }.set(null, null)
        val list = home.findViewById<RecyclerView>(R.id.home_cards_list)
        touch(scrollTo(list) { views(list).firstOrNull { it.id == com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_container } })
        val landing = open(shadowOf(home).nextStartedActivity, SSOLandingActivity::class.java)
        touch(await { landing.findViewById<View>(R.id.galrotro_login_button) })
        // Only the intent for the OAuth receiver is checked, so the sign-in flow itself does not
        // run here.
        assertEquals(GalroTroOAuthReceiverActivity::class.java.name, shadowOf(landing).nextStartedActivityForResult.intent.component!!.className)

        // the GalroTro card opens the wallet; signed out, it offers the sign-in
        list.scrollToPosition(0)
        touch(scrollTo(list) { withText(list, "Tickets for the summer cluster are on sale") })
        val walletIntent = shadowOf(home).nextStartedActivity
        val signedOut = open(walletIntent, GalroTroActivity::class.java)
        touch(await { withText(signedOut.window.decorView, "Sign in with GalroTro") })
        assertEquals(GalroTroOAuthReceiverActivity::class.java.name, shadowOf(signedOut).nextStartedActivityForResult.intent.component!!.className)

        // signed in: the history action, then an event's tickets, Sell and Send
        val standIn = GalroTroApiStandIn.shared()
        // Clearing the events first leaves the wallet with only the event added next, so the Cup
        // Final text below matches that event.
        standIn.wallet().events.clear()
        standIn.wallet().addEvent("101", "Cup Final", "Arena", 2)
        // Signing in through the SDK's auth controller before the second open gives that wallet a
        // signed-in state from its start.
        signInAtStandIn(standIn, SdkComponentManager.sdkComponent.sdkAuthController() as SdkAuthControllerImpl)
        val wallet: FragmentActivity = open(walletIntent, GalroTroActivity::class.java)
        touch(await { wallet.findViewById<View?>(R.id.image_action)?.takeIf(::onScreen) })
        open(shadowOf(wallet).nextStartedActivity, SdkTransactionsActivity::class.java)
        touch(await { withText(wallet.window.decorView, "Cup Final") })
        // single() fails unless exactly one GalroTro fragment is hosted; its child fragment
        // manager holds the day-of-event screens.
        val host = wallet.supportFragmentManager.fragments.filterIsInstance<GalroTroFragment>().single()
        val tickets = await { wallet.findViewById<RecyclerView>(R.id.recycler_event_tickets) }
        touch(scrollTo(tickets) { wallet.findViewById(R.id.view_target_sell) })
        val sale = await { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Sale.value)?.view?.takeIf { withText(it, "You receive") != null } }
        // The price field is touched only once it is enabled and must then take focus, while the
        // send button must stay wholly visible.
        val price = await { sale.findViewById<View>(R.id.edit_price).takeIf { it.isEnabled } }
        touch(price)
        await { price.takeIf { it.hasFocus() } }
        assertTrue(onScreen(sale.findViewById(R.id.progress_send_button)))
        // Going back leaves the sale screen, so the ticket list with the Send target shows again.
        wallet.onBackPressed()
        touch(scrollTo(tickets) { wallet.findViewById(R.id.view_target_send) })
        // Send opens a dialog, so its query field is looked up in the latest dialog's window
        // rather than in the activity.
        val sheet = await { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.query_edit_text) }
        touch(sheet)
        await { sheet.takeIf { it.hasFocus() } }
    }
}
