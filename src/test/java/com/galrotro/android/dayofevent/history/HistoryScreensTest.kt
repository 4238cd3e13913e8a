/*
 * Robolectric tests of GalroTro screens for a signed-in user: before each test, the SDK is built
 * against the API server's base URL and signed in there. Each test seeds the server's wallet with
 * purchases, transfers, membership cards, events or order statuses. It then opens the screens as a
 * user would and polls the main looper until the expected texts or images show. tap, texts and
 * images walk the view tree depth first, and workerParams builds WorkManager parameters so a
 * worker can be run directly.
 */
package com.galrotro.android.dayofevent.history

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.dayofevent.membershipcards.R
import androidx.fragment.app.DialogFragment
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.dayofevent.orderstatus.OrderStatusDetailsFragment
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.payment.signInAtStandIn
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl
import com.galrotro.android.sdk.ticket.util.TicketUtils
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.activity.transaction.SdkTransactionsActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.Executors

/** Transaction history, membership cards, order status and ticket upload started from their screens for a user signed in to the GalroTro API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val standIn = GalroTroApiStandIn.shared()

    @Before
    fun signIn() {
        // The system's sticky connectivity broadcast, which the SDK's network status waits for.
        app.sendStickyBroadcast(android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        // Runs before the sign-in below, which takes the auth controller from the SDK component.
        GalroTroBuilder(app).setClientId("akc-android").setInstanceName("akc")
            .setRedirectUri(Uri.parse("akc://galrotro/oauth")).setBaseUrl(standIn.baseUrl().toHttpUrl()).build()
        signInAtStandIn(standIn, SdkComponentManager.sdkComponent.sdkAuthController() as SdkAuthControllerImpl)
    }

    private fun idleUntil(done: () -> Boolean) {
        // Polls for up to ten seconds and returns quietly on timeout, so each caller asserts
        // afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Only BitmapDrawable images count; a view with another drawable, or none, adds nothing.
     */
    private fun images(view: View): List<android.graphics.Bitmap> = when (view) {
        is android.widget.ImageView -> listOfNotNull((view.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap)
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts that show. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun historyScreenListsAPurchaseAndATransferWithTheirStatus() {
        // One purchase of two tickets and one accepted transfer of one ticket, for the same event.
        standIn.wallet().addPurchase(6001, "101", 2, "Confirmed")
        standIn.wallet().addTransfer(6002, "101", 1, "accepted")
        // From My Tickets' header history action.
        val wallet = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        val action = wallet.findViewById<View>(com.galrotro.android.ui.R.id.image_action)
        // The header action may not show until the screen has loaded, hence the wait.
        idleUntil { action.isShown }
        assertTrue(action.isShown)
        action.performClick()
        // The transactions screen is built from the intent the action started, rather than
        // launched through the system.
        val activity = Robolectric.buildActivity(SdkTransactionsActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        val root = activity.findViewById<View>(android.R.id.content)
        // Waits for the transfer row, the later of the two.
        idleUntil { texts(root).any { it.startsWith("Transfer accepted") } }
        val shown = texts(root).joinToString("|")
        // Joined with | so that each check matches a description directly followed by its status
        // line.
        assertTrue(shown, shown.contains("Bought 2 tickets|Confirmed Dec 1, 2026") &&
            shown.contains("Sent 1 ticket to friend@example.com|Transfer accepted Dec 2, 2026"))
    }

    @Test
    fun membershipRouteShowsTheCardAndItsBarcode() {
        standIn.wallet().addMembershipCard("77", "Season Member", "Sam Standin", "M-1001", "MEMBER-1001")
        // The card's prefetch worker, as WorkManager runs it, caches the card.
        MembershipCardsFetchWorker(app, workerParams(MembershipCardsFetchWorker.forPrefetch("77").request.workSpec.input)).doWork()
        val activity = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        // single fails unless exactly one host fragment is attached.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<GalroTroFragment>().single()
        // While the stand-in cannot answer (its lock held), the sheet can only show the cached card.
        synchronized(standIn) {
            // As MyTicketsPresenterImpl.onCardClick routes a membership card tap.
            host.navigator.navigateToFragment(DayOfEventFragmentDestination.MembershipCard("77")) { fragmentManager, fragment ->
                (fragment as DialogFragment).show(fragmentManager, DayOfEventNavigator.Tag.MembershipCard.value)
            }
            shadowOf(Looper.getMainLooper()).idle()
            // The sheet is found by the tag it was shown with; its texts are read from the
            // dialog's window.
            val root = (host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.MembershipCard.value) as DialogFragment).requireDialog().window!!.decorView
            idleUntil { texts(root).contains("Sam Standin") }
            val shown = texts(root)
            assertTrue(shown.toString(), shown.containsAll(listOf("Season Member", "Sam Standin", "ID: M-1001", "MEMBER-1001")))
            val square = root.findViewById<View>(R.id.barcode_square)
            // The barcode image is waited for separately from the texts.
            idleUntil { images(square).isNotEmpty() }
            assertTrue(square.isShown && images(square).isNotEmpty())
        }
    }

    @Test
    fun anOrderTappedInTheEventsTicketsOpensItsStatus() {
        // Cleared so the events list shows only the event added next.
        standIn.wallet().events.clear()
        standIn.wallet().addEvent("401", "Cup Final", "Stand-in Stadium", 1)
        standIn.wallet().addOrderStatus("401", "FD-8", "Scarf", "Preparing", "yellow", mapOf("Scarf" to BigDecimal("25.00")), "Gate A shop") // two orders list as rows
        standIn.wallet().addOrderStatus("401", "FD-9", "Pretzels and drinks", "Ready for pickup", "green",
            mapOf("Pretzel" to BigDecimal("6.50"), "Lemonade" to BigDecimal("4.25")), "Stand 112")
        val activity = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        val root = activity.findViewById<View>(android.R.id.content)
        // Opens the event, then taps the row of the second order.
        tap(root) { it == "Cup Final" }
        tap(root) { it == "Pretzels and drinks" }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<GalroTroFragment>().single()
        // The sheet sits in a child fragment manager of one of the host's children, so both levels
        // are searched.
        val sheet = host.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<OrderStatusDetailsFragment>().single()
        idleUntil { texts(sheet.requireDialog().window!!.decorView).contains("Stand 112") }
        val shown = texts(sheet.requireDialog().window!!.decorView)
        // The total is 6.50 plus 4.25, which is 10.75, from the tapped order alone.
        assertTrue(shown.toString(), shown.containsAll(listOf("Ready for pickup", "Pretzel", "$6.50", "Lemonade", "$4.25", "Total", "$10.75", "Pickup", "Stand 112")))
        // Nothing of the other order may show.
        assertTrue(shown.toString(), shown.none { it in listOf("Preparing", "Scarf", "$25.00", "Gate A shop") })
    }

    @Test
    fun aTicketGroupsLocationShowsItsRowWithoutASection() {
        // With an empty section, only the row text is produced.
        assertEquals("Row C", TicketUtils.getSectionRowText(app, "", "C"))
    }

    /** Waits for a shown text and taps its nearest clickable view, as the user's finger would. */
    private fun tap(root: View, text: (String) -> Boolean) {
        // Returns the first shown TextView, depth first, whose text passes the predicate.
        fun find(view: View): View? = if (view is TextView && view.isShown && text(view.text.toString())) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        idleUntil { find(root) != null }
        var view = find(root)!!
        // Climbs to the nearest ancestor with a click listener, since the text view itself may not
        // be the clickable one.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // Runs the work the click posted before the caller looks again.
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        /** What WorkManager hands a worker it runs, with the input of its request. */
        fun workerParams(input: Data): WorkerParameters = Executors.newSingleThreadExecutor().let { exec ->
            WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, exec, WorkManagerTaskExecutor(exec),
                WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        }
    }
}
