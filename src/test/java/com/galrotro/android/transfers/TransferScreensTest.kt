/*
 * Drives the SDK's wallet screens end to end under Robolectric against
 * GalroTroApiStandIn.shared(). Each test first calls openWallet, which builds the SDK, signs in
 * and stores the access token that the raw OkHttp calls later send. Screens are read by walking
 * the view tree (views, texts, click). Time moves forward through idle, which pumps the main
 * looper and polls a condition until a deadline, and through submit, which retaps a send button.
 * Assertions check both what the screens show and the JSON records standIn keeps for transfers,
 * listings and payment checks. Tests that need a known wallet or seller clear those first.
 */
package com.galrotro.android.transfers

import com.galrotro.api.gson.ProtectedString
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belravel.galrotro.GalroTroActivity
import androidx.appcompat.widget.Toolbar
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.payment.signInAtStandIn
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.api.model.Headers
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.math.BigDecimal
import java.util.Date
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.galrotro.GalroTroApiStandIn
import stubs.vault.PaymentVaultStandIn
import com.galrotro.android.sdk.ui.activity.verification.SdkVerificationCodeReentryActivity
import com.galrotro.domain.common.model.transfers.Transfer

/**
 * Transfers and sales from the SDK's screens for a signed-in user: the wallet host (GalroTroActivity) and the
 * navigator the event tickets screen's actions go through, against the GalroTro API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransferScreensTest {

    /**
     * One instance serves every test in the class, so tests that depend on its wallet or seller
     * state reset it themselves.
     */
    private val standIn = GalroTroApiStandIn.shared()

    /** Builds the SDK, signs the stand-in user in and opens the wallet host. */
    private fun openWallet(): GalroTroFragment {
        val app = RuntimeEnvironment.getApplication()
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) // as the system does: the SDK waits for it
        // Pointing the base URL at standIn sends every SDK request to it; the SDK is built anew on
        // each openWallet call.
        GalroTroBuilder(app).setClientId("akc-android").setInstanceName("akc")
            .setRedirectUri(Uri.parse("akc://galrotro/oauth")).setBaseUrl(standIn.baseUrl().toHttpUrl()).build()
        // The token goes into the lateinit field below, so any test that sends it in headers must
        // call openWallet first.
        token = signInAtStandIn(standIn, SdkComponentManager.sdkComponent.sdkAuthController() as SdkAuthControllerImpl)
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached; single() fails unless exactly one GalroTroFragment is present.
        val activity = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<GalroTroFragment>().single()
    }

    private val gson = GalroTroGson.standardGson
    /**
     * Reading this before openWallet has run throws UninitializedPropertyAccessException.
     */
    private lateinit var token: com.galrotro.api.model.auth.AccessToken

    /**
     * Because of the do-while, at least one pass always runs; with the default condition that is
     * exactly one looper drain plus a 20 ms sleep. The sleep lets background threads talking to
     * standIn make progress. On timeout it simply returns, so callers assert afterwards.
     */
    private fun idle(ms: Long = 5_000, until: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + ms
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /** Scrolls the event tickets screen's list until done: rows below the fold are not laid out. */
    private fun GalroTroFragment.scrollEventTicketsUntil(done: () -> Boolean) = idle {
        // If done already holds, the loop stops. Otherwise the list scrolls 100 px and the lambda
        // returns false, so idle keeps looping until its 5 s default runs out.
        done() || run {
            // Only the first RecyclerView found in the screen's tree is scrolled.
            childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.EventTickets.value)?.view?.let(::views)
                ?.filterIsInstance<androidx.recyclerview.widget.RecyclerView>()?.firstOrNull()?.scrollBy(0, 100)
            false
        }
    }

    /** Taps the screen's send button until the stand-in shows the result (a tap first refetches a stale prelist). */
    private fun submit(view: () -> View, done: () -> Boolean) {
        // There are at most six rounds of tap, 600 ms sleep and up to 1 s of polling, about 10 s
        // in all, and the test fails at the end if done still does not hold.
        repeat(6) {
            if (done()) return
            view().findViewById<View>(R.id.progress_send_button).performClick()
            Thread.sleep(600)
            idle(1_000, done)
        }
        assertTrue(done())
    }

    /**
     * EditTexts and Buttons are TextViews too, so their texts are included.
     */
    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * This is a depth-first, pre-order walk with the root first; click and first() depend on that
     * order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks the nearest clickable view holding the text. */
    private fun click(root: View, text: String) {
        // The first view in walk order whose text contains the substring wins, and first throws
        // NoSuchElementException if none matches.
        var view: View = views(root).first { (it as? TextView)?.text?.toString()?.contains(text) == true }
        // If no ancestor is clickable, the walk reaches the window root, whose parent is not a
        // View, and the cast throws.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    @Test
    fun sendsTransfersToAPhoneAndAnEmailFromTheSendActionThenCancelsOneInItsDetails() {
        standIn.wallet().events.clear()
        // Event 101 has two tickets, which standIn names 101-1 and 101-2, both in Section 214, Row
        // C.
        standIn.wallet().addEvent("101", "Cup Final", "Arena", 2)
        standIn.wallet().seats("101", "214", "C")
        val host = openWallet()
        standIn.transferSale.resetSeller()
        // The event's tickets from My Tickets: the actions bar offers what the group allows, selling and sending.
        idle { texts(host.requireView()).contains("Cup Final") }
        click(host.requireView(), "Cup Final")
        // Each call looks the views up again, since the screen rebuilds its rows as data changes.
        val tickets = { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.EventTickets.value)?.view?.let(::views).orEmpty() }
        // Sell comes before send in this list, so bar()[1] is the send action, and a size of 2
        // means both are on screen.
        val bar = { listOf(R.id.view_target_sell, R.id.view_target_send).mapNotNull { id -> tickets().firstOrNull { it.id == id && it.isShown } } }
        val pending = { tickets().count { it is TextView && it.text.toString() == "Transfer pending" } }
        /** Opens the Send sheet (suggesting the past recipient), picks the typed recipient and shows the event's summary as the stand-in holds it. */
        fun sendTo(recipient: String, past: String? = null, beforePick: () -> Unit = {}): Pair<TransferSendFlowFragment, () -> View> {
            host.scrollEventTicketsUntil { bar().size == 2 } // past the pending transfers, once there are some
            bar()[1].performClick()
            idle()
            val sheet = host.childFragmentManager.findFragmentByTag(TransferSendFlowFragment.TAG) as TransferSendFlowFragment
            val root = { sheet.dialog!!.window!!.decorView }
            // The past recipient must be suggested before anything is typed, so the first send to
            // the phone number is what this checks.
            past?.let { idle { it in texts(root()) }; assertTrue(it in texts(root())) }
            root().findViewById<EditText>(R.id.query_edit_text).setText(recipient)
            // The EditText is excluded, so this waits for a suggestion row that shows the typed
            // recipient.
            idle { views(root()).any { (it as? TextView)?.text?.contains(recipient) == true && it !is EditText } }
            beforePick()
            // The search is limited to the RecyclerView so it cannot match the query field, which
            // holds the same text.
            click(views(root()).first { it is androidx.recyclerview.widget.RecyclerView }, recipient)
            val summary = listOf("Cup Final", "Arena · New York, NY")
            idle { root().findViewById<View>(R.id.send_button)?.isShown == true && texts(root()).containsAll(summary) }
            assertTrue(texts(root()).containsAll(summary))
            return sheet to root
        }
        val (phoneSheet, phoneRoot) = sendTo("2125550123")
        phoneRoot().findViewById<android.widget.Spinner>(R.id.quantity_spinner).setSelection(1) // 1 ticket of the 2
        idle()
        phoneRoot().findViewById<View>(R.id.send_button).performClick()
        // A dismissed sheet's dialog becomes null.
        idle { phoneSheet.dialog == null }
        assertEquals(null, phoneSheet.dialog)
        // The phone transfer's JSON object is kept and read again after the cancel, because the
        // check there expects standIn to update this same object.
        val phone = standIn.transferSale.transfers.values.last()
        assertEquals(listOf("101-1"), phone.getAsJsonArray("ticket_ids").map { it.asString })
        // This refetch of event 101 lets the screen show the ticket as pending.
        SdkComponentManager.sdkComponent.eventTicketsRepository().fetch("101", false).blockingGet()
        idle { pending() == 1 } // the screen holds the ticket left to send
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS) // else the sheet asks for it in place of the recents
        // The summary's payout methods wait for the network, so they arrive after the price is typed.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The current NetworkInfo is saved so it can be restored after the sheet has opened
        // offline.
        val (connectivity, network) = shadowOf(manager) to manager.activeNetworkInfo
        // Dropping the network just before the pick means the summary's payout methods are still
        // waiting when the price is typed.
        val (sheet, root) = sendTo("friend@example.com", past = "2125550123") { connectivity.setActiveNetworkInfo(null) }
        // A priced transfer asks for a payout method (the user has none); a free one does not.
        val price = root().findViewById<EditText>(R.id.price_edit_text)
        price.setText("40")
        // A price of 40 shows the payout method view, since the user has no payout method.
        idle { root().findViewById<View>(R.id.payout_method_view).isShown }
        connectivity.setActiveNetworkInfo(network)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // This waits up to 2 s for a change that should not happen: the payout methods that arrive
        // after the network returns must not hide the view.
        idle(2_000) { !root().findViewById<View>(R.id.payout_method_view).isShown } // the payout methods keep the price
        assertTrue(root().findViewById<View>(R.id.payout_method_view).isShown)
        // Emptying the price makes the transfer free, and the view goes away.
        price.setText("")
        idle { !root().findViewById<View>(R.id.payout_method_view).isShown }
        assertFalse(root().findViewById<View>(R.id.payout_method_view).isShown)
        root().findViewById<View>(R.id.send_button).performClick()
        idle { sheet.dialog == null }
        assertEquals(null, sheet.dialog)

        val sent = standIn.transferSale.transfers.values.last()
        assertEquals("pending", sent.getAsJsonObject("status").get("type").asString)
        // The second send takes the ticket the first one left, 101-2.
        assertEquals(listOf("101-2"), sent.getAsJsonArray("ticket_ids").map { it.asString })
        // The sent transfer reloads My Tickets, which queues the event's prefetch (its worker's fetch, run here): the
        // open screen shows the pending transfers in place of the sent tickets.
        SdkComponentManager.sdkComponent.eventTicketsRepository().fetch("101", false).blockingGet()
        idle { pending() == 2 }
        assertEquals(2, pending())

        // The screen's transfer manager lists each with its recipient and seats; a tap opens the first one's details sheet, where it is canceled.
        val screen = host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.EventTickets.value)!!.requireView()
        // Both recipients and the seat label of the two pending transfers must appear on the
        // screen.
        val shown = listOf("2125550123", "friend@example.com", "Section 214, Row C")
        host.scrollEventTicketsUntil { texts(screen).containsAll(shown) }
        assertTrue(texts(screen).containsAll(shown))
        views(screen).first { it is TransferableTicketView }.findViewById<View>(R.id.content_layout).performClick() // the row under its texts
        idle()
        val details = host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.TransferDetails.value) as com.galrotro.android.transfers.details.TransferDetailsFragment
        // The first row opens the phone transfer's details, so the details sheet shows its number.
        assertTrue("2125550123" in texts(details.dialog!!.window!!.decorView))
        details.dialog!!.findViewById<View>(R.id.cancel_button).performClick()
        idle { details.dialog == null }
        // The phone object saved earlier now reads canceled, because standIn changed it in place.
        assertEquals("canceled", phone.getAsJsonObject("status").get("type").asString)
        // The cancel reloads My Tickets; the prefetch worker's fetch brings the ticket back to the event's group.
        SdkComponentManager.sdkComponent.eventTicketsRepository().fetch("101", false).blockingGet()
        // After the reload, one transfer is left pending and both actions show again, since a
        // ticket is back in the group.
        idle { pending() == 1 && bar().size == 2 }
        assertEquals(1, pending())
        assertEquals(2, bar().size)
    }

    /** The chosen card needs its CVV again (error 40031): the CVV re-entry screen, a recache at the vault, then the retry. */
    @Test
    fun acceptsAPaidTransferWithTheChosenCardAfterItsCvvIsRecached() {
        val host = openWallet()
        // The vault client inside the SDK finds this server through the system property set on the
        // next line.
        val vault = PaymentVaultStandIn.create(0)
        System.setProperty("galrotro.spreedly.base_url", vault.baseUrl())
        // standIn uses the vault to check whether a card's CVV has been recached.
        standIn.transferSale.vault = vault
        val json = "application/json".toMediaType()
        OkHttpClient().newCall(Request.Builder().url(vault.baseUrl() + "/v1/payment_methods.json?environment_key=k").post(
            """{"payment_method":{"credit_card":{"number":"4000056655665556","month":3,"year":2030}}}""".toRequestBody(json)).build()).execute().close()
        // The method just posted is the last key in the vault's map, which is how its token is
        // found.
        val cardToken = vault.methods().keys.last()
        // While this flag is set, a payment with this card gets the CVV error named in the test's
        // doc comment.
        standIn.transferSale.recacheNeeded[cardToken] = true
        val card = """{"token":"$cardToken","card_type":"visa","last_four_digits":"5556","first_name":"Sam","last_name":"Standin","expiration_month":3,"expiration_year":2030}"""
        // The card is saved as the user's payment method under the vault token, so the accept
        // screen offers it by its last four digits.
        OkHttpClient().newCall(Request.Builder().url(standIn.baseUrl() + "payment_methods").header(Headers.AUTHORIZATION, Headers.buildGalroTroAuthorizationTokenHeader(token))
            .post(card.toRequestBody(json)).build()).execute().close()
        // This creates an incoming transfer of 2 tickets at 25.00. Its id is reused in the feed
        // item's id, transfer_id and signature so the screen can find it at standIn.
        val id = standIn.transferSale.addIncomingTransfer(2, "25.00")
        val content = gson.fromJson("""{"id":"in-$id","type":"transfer_incoming","data":{"transfer_id":"$id","signature":"sig-$id","display_info":{},
            "event":{"event_id":"101"},"payment":{"quantity":"2"},"acknowledgements":[]}}""", MyTicketsBuzzfeedContentTransferIncoming::class.java)
        host.navigator.navigate(DayOfEventScreen.MyTickets.PaidTransferAccept(content))
        val screen = { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.TransferAccept.value)!!.requireView() }
        // The radio button is matched through its parent's texts, picking the row that shows the
        // last four digits 5556.
        val radio = { views(screen()).firstOrNull { it.id == R.id.radio_selection && texts(it.parent as View).any { t -> t.contains("5556") } } }
        idle { radio() != null }
        radio()!!.performClick()
        idle()
        // The accept call gets the CVV error, and the wallet activity then starts the re-entry
        // screen for a result.
        screen().findViewById<View>(R.id.progress_send_button).performClick()
        val wallet = shadowOf(host.requireActivity())
        idle { wallet.peekNextStartedActivityForResult() != null }
        val asked = wallet.nextStartedActivityForResult
        // Robolectric only records the started activity, so the test builds it from the same
        // intent, fills in the CVV and passes the activity's result back to the wallet by hand.
        val reentry = Robolectric.buildActivity(SdkVerificationCodeReentryActivity::class.java, asked.intent).setup().get()
        reentry.findViewById<EditText>(R.id.verification_code).setText("321")
        reentry.findViewById<View>(R.id.purchase_button).performClick()
        wallet.receiveResult(asked.intent, shadowOf(reentry).resultCode, shadowOf(reentry).resultIntent)
        // This waits for standIn's retry to move the transfer out of pending.
        idle { standIn.transferSale.transfers[id]!!.getAsJsonObject("status").get("type").asString != "pending" }
        assertEquals("321", vault.recachedCvv(cardToken))
        assertEquals("accepted", standIn.transferSale.transfers[id]!!.getAsJsonObject("status").get("type").asString)
        vault.stop()
    }

    /** Three tickets of an event listed from its Sell action, then the listing's actions: edit the price, another marketplace, a partner code, delist. */
    @Test
    fun listsThreeTicketsFromTheSellActionThenEditsThePriceListsOnAnotherMarketplaceAndClosesTheListing() {
        standIn.wallet().events.clear()
        // Event 301 has three tickets, 301-1 to 301-3, and the sale lists all of them.
        standIn.wallet().addEvent("301", "Title Game", "Arena", 3)
        val host = openWallet()
        standIn.transferSale.resetSeller()
        // A payout method added up front keeps the sale from stopping to ask for one; only the
        // phone check remains.
        SdkComponentManager.sdkComponent.sdkApi().addPayoutMethod(PayoutMethodRequest(null, "fan@example.com", "Sam", "Standin", Date(0),
            "1 Main St", null, "NY", "10001", "New York", "US", null, null, payoutMethodFundingType = PayoutMethodFundingType.EMAIL)).toBlocking().value()
        val screen = { host.requireActivity().window.decorView }
        idle { texts(screen()).contains("Title Game") }
        click(screen(), "Title Game")
        val sell = { views(screen()).firstOrNull { it.id == R.id.view_target_sell && it.isShown } }
        idle { sell() != null }
        sell()!!.performClick()
        /** The sale screen, opened at the price (none for a new sale), given a new price. */
        fun sale(price: String, opensAt: BigDecimal? = null): () -> View {
            val view = { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Sale.value)!!.requireView() }
            idle { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Sale.value)?.view?.let { "You receive" in texts(it) } == true }
            view().findViewById<EditText>(R.id.edit_price).apply {
                // The field's text, such as "$80", loses its "$" and becomes 80. compareTo ignores
                // scale, unparsable text counts as zero, and the message shows the raw text.
                opensAt?.let { assertEquals(text.toString(), 0, it.compareTo(text.toString().removePrefix("$").toBigDecimalOrNull() ?: BigDecimal.ZERO)) }
                requestFocus(); setText(price)
            }
            return view
        }
        val sale = sale("80")
        val phone = { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Sale.value)!!.childFragmentManager.fragments.firstOrNull { it is PhoneVerificationFragment }?.view }
        // The first tap on send does not list; it opens phone verification inside the sale screen.
        submit(sale) { phone()?.findViewById<View>(R.id.phone_number_edit)?.isShown == true }
        phone()!!.findViewById<EditText>(R.id.phone_number_edit).setText("5550100")
        phone()!!.findViewById<View>(R.id.phone_number_submit).performClick()
        idle { standIn.phoneCode("5550100") != null && phone()!!.findViewById<View>(R.id.input_display).isShown }
        val input = phone()!!.findViewById<View>(R.id.input_display).apply { requestFocus() }
        // The code, followed by Enter, is typed as virtual keyboard key events into the focused
        // input.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("${standIn.phoneCode("5550100")}\n".toCharArray()).forEach { input.dispatchKeyEvent(it) }
        idle { standIn.phoneCode("5550100") == null } // the stand-in drops a code once it verifies it
        views(views(phone()!!).first { it is Toolbar }).first { it is android.widget.ImageButton }.performClick() // its close button
        idle { phone() == null }
        // With the phone verified, a tap now creates the listing.
        submit(sale) { standIn.transferSale.listings.isNotEmpty() }
        val stored = standIn.transferSale.listings.values.last()
        assertEquals(listOf("301-1", "301-2", "301-3"), stored.getAsJsonArray("ticket_ids").map { it.asString })
        assertEquals(3, stored.get("quantity").asInt)
        // compareTo is used because the stored price may carry a scale, such as 80.00.
        assertEquals(0, stored.get("price_per_ticket").asBigDecimal.compareTo(BigDecimal(80)))

        /** The listing on the event's tickets: its Edit button opens its actions; a tap on one. */
        fun action(text: String) {
            // The refetch puts the listing's row on the event screen before its Edit button is
            // looked for.
            SdkComponentManager.sdkComponent.eventTicketsRepository().fetch("301", false).blockingGet()
            val row = { views(screen()).filterIsInstance<EventTicketsListingTransferView>().firstOrNull() }
            // The header is built from standIn's stored price string, so after the edit it follows
            // the new price.
            val header = "Listed at ${stored.get("price_per_ticket").asString} a ticket"
            host.scrollEventTicketsUntil { row()?.let { header in texts(it) } == true }
            assertTrue(header, header in texts(row()!!))
            row()!!.findViewById<View>(R.id.button_second).performClick()
            idle { ShadowDialog.getLatestDialog()?.isShowing == true && text in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
            click(ShadowDialog.getLatestDialog().window!!.decorView, text)
            idle()
        }
        action("Edit")
        val edit = sale("90", opensAt = BigDecimal(80))
        // The edit is confirmed on the same stored object, which shows standIn changes the listing
        // in place.
        submit(edit) { stored.get("price_per_ticket").asBigDecimal.compareTo(BigDecimal(90)) == 0 }
        action("List on more marketplaces")
        idle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.list_tickets) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.list_tickets).performClick()
        idle { stored.getAsJsonArray("user_marketplace_ids").size() == 2 }
        // After the list action, the listing is on GalroTro as well as the NFL exchange.
        assertEquals(listOf("galrotro_open", "nfl_ticket_exchange"), stored.getAsJsonArray("user_marketplace_ids").map { it.asString })
        // On every marketplace now: the list action opens the partner codes; a tap copies one.
        action("List on more marketplaces")
        idle { ShadowDialog.getLatestDialog()?.window?.decorView?.let { v -> texts(v).any { it.startsWith("PC-") } } == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, "PC-")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)
        // Each copied code is PC-, then the listing id, then the ticket id, here 301-1.
        assertEquals("PC-${stored.get("id").asString}-301-1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        action("Delist")
        // Delisting closes the listing at standIn rather than removing it.
        idle { stored.get("status").asString == "closed" }
        assertEquals("closed", stored.get("status").asString)
    }

    /** Tickets listed on the NFL Ticket Exchange alone (the group's required-first marketplace) then go on GalroTro from its sheet. */
    @Test
    fun aListingOnTheNflExchangeAloneGoesOnGalroTroFromTheListOnGalroTroSheet() {
        val host = openWallet()
        val galroTro = SdkComponentManager.sdkComponent.galroTro()
        // The phone is verified directly through the client, with the code read from standIn, so
        // the sale does not stop for verification.
        galroTro.userClient.resendVerificationCode("5550101")
        galroTro.userClient.verifyUserPhone("5550101", ProtectedString(standIn.phoneCode("5550101")))
        SdkComponentManager.sdkComponent.sdkApi().addPayoutMethod(PayoutMethodRequest(null, "fan@example.com", "Sam", "Standin", Date(0),
            "1 Main St", null, "NY", "10001", "New York", "US", null, null, payoutMethodFundingType = PayoutMethodFundingType.EMAIL)).toBlocking().value()
        // The event response and ticket group are parsed from JSON for event 502. The group's one
        // marketplace is the NFL exchange, shown as required_first.
        val parent = gson.fromJson("""{"id":"502","event_id":"502","schedule":{},"notifications":[]}""", EventTicketsResponse::class.java)
        val group = gson.fromJson("""{"id":"g2","event_id":"502","tickets":[{"id":"t3"}],"ticket_meta":[{"type":"section","value":"102","label":"Section"}],
            "user_marketplaces":[{"id":"nfl_ticket_exchange","display_mode":"required_first"}]}""", EventTicketGroup::class.java)
        host.navigator.navigate(DayOfEventScreen.Sell.Ticket(parent, group, group.tickets))
        val sale = { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Sale.value)!!.requireView() }
        idle { texts(sale()).contains("You receive") }
        sale().findViewById<EditText>(R.id.edit_price).apply { requestFocus(); setText("70") }
        // Comparing against the count before the sale finds the new listing without clearing other
        // listings.
        val before = standIn.transferSale.listings.size
        submit(sale) { standIn.transferSale.listings.size > before }
        val listing = standIn.transferSale.listings.values.last()
        // The first listing goes only to the group's required_first marketplace.
        assertEquals(listOf("nfl_ticket_exchange"), listing.getAsJsonArray("user_marketplace_ids").map { it.asString })
        idle { ShadowDialog.getLatestDialog() is com.galrotro.android.dayofevent.ticketsale.TicketSaleNFLSuccessBottomSheetDialog }
        ShadowDialog.getLatestDialog().dismiss() // the NFL success sheet; the list-on-GalroTro sheet follows
        idle { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.ListOnGalrotro.value)?.view != null }
        // Confirming the list-on-GalroTro sheet adds galrotro_open to the same listing.
        host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.ListOnGalrotro.value)!!.requireView().findViewById<View>(R.id.button_positive).performClick()
        idle { listing.getAsJsonArray("user_marketplace_ids").size() == 2 }
        assertEquals(listOf("galrotro_open", "nfl_ticket_exchange"), listing.getAsJsonArray("user_marketplace_ids").map { it.asString })
    }

    /** More than three pending transfers of an event's tickets: the manager block's "view all" opens the manager sheet listing each. */
    @Test
    fun theTransferManagerSheetFromViewAllListsEachPendingTransfer() {
        standIn.wallet().events.clear()
        // Event 104 has five tickets; four are sent, so one stays in the group.
        standIn.wallet().addEvent("104", "Derby Day", "Arena", 5)
        val host = openWallet()
        val recipients = (1..4).map { "fan$it@example.com" }
        recipients.forEachIndexed { i, to -> // four sends, one ticket each, at the stand-in's POST transfers
            OkHttpClient().newCall(Request.Builder().url(standIn.baseUrl() + "transfers").header(Headers.AUTHORIZATION, Headers.buildGalroTroAuthorizationTokenHeader(token))
                .post("""{"ticket_ids":["104-${i + 1}"],"recipient_email":"$to"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        // The refetch makes the event screen show the four pending transfers.
        SdkComponentManager.sdkComponent.eventTicketsRepository().fetch("104", false).blockingGet()
        idle { texts(host.requireView()).contains("Derby Day") }
        click(host.requireView(), "Derby Day")
        val screen = { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.EventTickets.value)?.view?.let(::views).orEmpty() }
        val viewAll = { screen().firstOrNull { it.id == R.id.view_all_button && it.isShown } }
        // The manager block shows its view-all button only further down the list, so the screen
        // scrolls until it appears.
        host.scrollEventTicketsUntil { viewAll() != null }
        viewAll()!!.performClick()
        idle { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.TransferManager.value) != null }
        val manager = host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.TransferManager.value) as com.galrotro.android.transfers.manager.TransferManagerFragment
        idle { recipients.all { it in texts(manager.dialog!!.window!!.decorView) } }
        // Keeping only recipient texts, in walk order, checks that each appears exactly once and
        // in the order sent.
        assertEquals(recipients, texts(manager.dialog!!.window!!.decorView).filter { it in recipients })
    }

    /** A transfer comes back whole from a parcel (a screen's saved state). */
    @Test
    fun aTransferComesBackFromAParcel() {
        val transfer = Transfer(id = 7, createdAt = null, quantity = 2, total = BigDecimal("90"), sender = null,
            recipient = null, signature = "signed", event = null, ticketGroup = null, status = null)
        // setDataPosition(0) rewinds after writing; without it, reading would start at the end of
        // the written data.
        val parcel = Parcel.obtain().apply { transfer.writeToParcel(this, 0); setDataPosition(0) }
        // The round trip is checked with Transfer's equals against the original.
        assertEquals(transfer, Transfer.CREATOR.createFromParcel(parcel))
    }
}
