/*
 * Drives the payment-cards flow end to end under Robolectric and holds the companion helpers that
 * the other screen tests import. The card test first signs in through signedInSdk and points the
 * vault base-URL property at this test's PaymentVaultStandIn. It then seeds one card through the
 * SDK's payment-methods store and reaches SdkPaymentMethodsActivity by replaying the intent that
 * the accept screen started for a result. Every wait goes through idleUntil, which pumps the main
 * looper while worker threads answer, and every blocking SDK call goes through offMain. The
 * companion functions keep no state of their own, but signedInSdk uses the shared
 * GalroTroApiStandIn, so tests in one JVM see the same server data.
 */
package com.galrotro.android.payment

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.sdk.ui.GalroTroFragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.payment.model.Card
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.activity.payment.SdkPaymentMethodsActivity
import com.galrotro.android.sdk.ui.activity.verification.SdkVerificationCodeReentryActivity
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory
import com.galrotro.api.model.checkout.PaymentMethodCardType
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import stubs.galrotro.GalroTroApiStandIn
import stubs.vault.PaymentVaultStandIn

/**
 * Payment cards from SdkPaymentMethodsActivity, opened by a paid transfer's accept screen, for a user signed in to
 * the SDK, against the GalroTro API and payment-vault stand-ins: the saved card is listed, a new one is
 * added through the card and billing form, made the default, edited, and the old one deleted, and the
 * accept screen then lists it; the CVV re-entry screen returns what was typed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodsScreenTest {

    private val vault = PaymentVaultStandIn.create(0)

    @After
    fun stop() = vault.stop()

    /**
     * Looked up again on every call rather than cached, so waits that call it in a loop read the
     * list's current adapter and rows.
     */
    private fun rows(screen: Activity) = screen.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Opens the add-card form from the list header, fills the card and billing fields and saves.
     * It returns right after the click, so callers must wait for the list to grow and the form to
     * close. The wait on sge_city is needed because the billing fields exist only once the form is
     * shown, and setting text earlier would hit a null view. The same zip goes into both the
     * card's postal code and the address, e.g. "10002" in both for the second card.
     */
    private fun addCard(screen: Activity, number: String, zip: String) {
        screen.findViewById<View>(R.id.action_header).performClick()
        idleUntil { screen.findViewById<View>(R.id.sge_city) != null }
        screen.findViewById<EditText>(R.id.pcv__card_number).setText(number)
        screen.findViewById<EditText>(R.id.pcv__card_expiration_month).setText("12")
        screen.findViewById<EditText>(R.id.pcv__card_expiration_year).setText("30")
        screen.findViewById<EditText>(R.id.pcv__card_verification).setText("123")
        screen.findViewById<EditText>(R.id.pcv__card_postal_code).setText(zip)
        screen.findViewById<EditText>(R.id.sge_address1).setText("1 Main St")
        screen.findViewById<EditText>(R.id.sge_city).setText("New York")
        screen.findViewById<EditText>(R.id.sge_state).setText("NY")
        screen.findViewById<EditText>(R.id.sge_zip).setText(zip)
        screen.findViewById<View>(R.id.save_button).performClick()
    }

    /**
     * Clicks the options control on one row and then fires a menu item on ShadowPopupMenu's latest
     * popup, so that click must come first. row is an index into the RecyclerView's laid-out
     * children.
     */
    private fun menu(screen: Activity, row: Int, item: Int) {
        rows(screen).getChildAt(row).findViewById<View>(R.id.item_options).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
    }

    @Test
    fun cardsAreListedAddedMadeDefaultEditedAndDeleted() {
        // signedInSdk builds the SDK and signs in before any store call below.
        signedInSdk()
        // The property is set to this test's vault address before the first card is stored.
        System.setProperty("galrotro.spreedly.base_url", vault.baseUrl())
        // A card the user saved before.
        offMain { SdkComponentManager.sdkComponent.rxPaymentMethodsStore().addPaymentMethod(Card().apply {
            // Its last four digits, 1111, are what the final filter uses to tell it apart from the
            // added card.
            firstName = "Sam"; lastName = "Standin"; cardNumber = "4111111111111111"; verification = "123"; city = "New York"; cardType = PaymentMethodCardType.VISA
            expirationMonth = "12"; expirationYear = "2030"; postalCode = "10001"; country = "US"; address1 = "1 Main St"; state = "NY"
        }).toBlocking().value() }
        // Opened as the program opens it: the add-card control of an incoming paid transfer's accept screen.
        val wallet = Robolectric.buildActivity(GalroTroActivity::class.java).setup()
        // single() fails the test unless exactly one GalroTroFragment is attached to the activity.
        val host = wallet.get().supportFragmentManager.fragments.filterIsInstance<GalroTroFragment>().single()
        // The returned transfer id is spliced into the JSON below as transfer_id, as sig-<id> for
        // the signature and as in-<id> for the item id. The count 2 matches the payment quantity
        // "2".
        val id = GalroTroApiStandIn.shared().transferSale.addIncomingTransfer(2, "25.00")
        host.navigator.navigate(DayOfEventScreen.MyTickets.PaidTransferAccept(GalroTroGson.standardGson.fromJson("""{"id":"in-$id","type":"transfer_incoming",
            "data":{"transfer_id":"$id","signature":"sig-$id","display_info":{},"event":{"event_id":"101"},"payment":{"quantity":"2"},"acknowledgements":[]}}""",
            MyTicketsBuzzfeedContentTransferIncoming::class.java)))
        // A lambda rather than a value, so the fragment and its view are looked up on each call.
        // The !! throws until the navigator has added the fragment, and idleUntil treats that
        // throw as not done yet.
        val accept = { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.TransferAccept.value)!!.requireView() }
        idleUntil { accept().isShown }
        accept().findViewById<View>(R.id.button_add_payment_method).performClick()
        // The add-card control starts the cards screen for a result; peeking waits without
        // consuming the request, so the next line can take it.
        idleUntil { shadowOf(wallet.get()).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(wallet.get()).nextStartedActivityForResult
        // The later restart, start and resume calls bring this activity back to the foreground
        // once the cards screen has answered.
        wallet.pause().stop() // under the cards screen
        // Built from the very intent the accept screen asked for, so any extras it set reach
        // SdkPaymentMethodsActivity.
        val screen = Robolectric.buildActivity(SdkPaymentMethodsActivity::class.java, asked.intent).setup().get()
        idleUntil { rows(screen).adapter!!.itemCount > 0 } // the saved card is listed
        // Index of the seeded card's row, the first item count minus one. For example, a count of
        // 3 gives 2; the added card is then expected at index 3 with the count at 4.
        val before = rows(screen).adapter!!.itemCount - 1

        addCard(screen, "5555555555554444", "10002")
        // Both conditions must hold: the list has exactly one more item than at first, and
        // save_button has left the view tree, meaning the add form has closed.
        idleUntil { rows(screen).adapter!!.itemCount == before + 2 && screen.findViewById<View>(R.id.save_button) == null }
        // The vault holds the seeded card and the new one, which shows the new card reached the
        // vault and not only the list.
        assertEquals(2, vault.methods().size)

        // The new card's row sits at before + 1, right after the seeded one; setting it as default
        // then makes is_default visible on that row.
        menu(screen, before + 1, R.id.menu_set_as_default)
        idleUntil { rows(screen).getChildAt(before + 1).findViewById<View>(R.id.is_default).visibility == View.VISIBLE }
        // Editing opens the form prefilled; the wait for "New York" in the city field shows the
        // saved billing address has loaded before it is changed.
        menu(screen, before + 1, R.id.menu_edit)
        idleUntil { screen.findViewById<EditText>(R.id.sge_city).text.toString() == "New York" }
        screen.findViewById<EditText>(R.id.sge_city).setText("Brooklyn")
        screen.findViewById<View>(R.id.save_button).performClick()
        // save_button disappearing means the edit form has closed.
        idleUntil { screen.findViewById<View>(R.id.save_button) == null }
        // The seeded card is still at index before, so this deletes it, and the count drops back
        // to before + 1.
        menu(screen, before, R.id.menu_delete)
        idleUntil { rows(screen).adapter!!.itemCount == before + 1 }

        // Read back from the store off the main thread. Filtering on the two cards' last four
        // digits ignores any other cards in the store, and single() fails if the seeded card
        // survived.
        val stored = offMain { SdkComponentManager.sdkComponent.rxPaymentMethodsStore().list().toBlocking().value() }
            .filter { it.lastFourDigits == "1111" || it.lastFourDigits == "4444" }.single()
        // One assertion over four values: the new card (4444) has the edited city, is the default,
        // and the cards screen has not finished itself.
        assertEquals(listOf("4444", "Brooklyn", "true", "false"), listOf(stored.lastFourDigits, stored.city, stored.isDefault.toString(), screen.isFinishing.toString()))
        // Back on the accept screen, which lists the new card.
        shadowOf(wallet.get()).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        wallet.restart().start().resume()
        // find walks the accept screen's view tree for a TextView whose text contains 4444.
        idleUntil { find(accept()) { (it as? TextView)?.text?.contains("4444") == true } != null }
    }

    @Test
    fun cvvReentryReturnsTheTypedCode() {
        // The CVV screen is opened on its own from SdkIntentFactory's intent, with no sign-in or
        // stored card.
        val intent = SdkIntentFactory.getVerifyCardIntent(RuntimeEnvironment.getApplication(), PaymentMethodCardType.VISA, "1111", null)
        val screen = Robolectric.buildActivity(SdkVerificationCodeReentryActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.verification_code).setText("987")
        screen.findViewById<View>(R.id.purchase_button).performClick()
        // The typed code comes back as a string extra under this key in the screen's result
        // intent.
        assertEquals("987", shadowOf(screen).resultIntent.getStringExtra("com.galrotro.android.extraKeys.VERIFICATION_CODE"))
    }

    companion object {
        /** The SDK built against the shared stand-in (once a JVM), its user signed in. */
        fun signedInSdk(): GalroTro {
            val standIn = GalroTroApiStandIn.shared()
            // Built on the shared GalroTroApiStandIn's address, so every test that calls this
            // talks to the same server.
            val galroTro = GalroTroBuilder(RuntimeEnvironment.getApplication()).setClientId("akc-android").setInstanceName("akc")
                .setRedirectUri(Uri.parse("akc://galrotro/oauth")).setBaseUrl(standIn.baseUrl().toHttpUrl()).build()
            // The system's sticky connectivity broadcast, which the SDK's network status waits for.
            RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // Signs in through the SDK's own auth controller; the cast fails the test if the
            // component hands out any other implementation.
            signInAtStandIn(standIn, SdkComponentManager.sdkComponent.sdkAuthController() as SdkAuthControllerImpl)
            return galroTro
        }

        /**
         * Searches depth-first: the view is tested before its children, children go in index
         * order, and the first match wins. A non-group view that fails the test gives null.
         */
        fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

        /** Runs [block] off the main thread (the SDK's blocking clients answer on it) while the main looper runs. */
        fun <T> offMain(block: () -> T): T = java.util.concurrent.FutureTask(block).also { Thread(it).start(); idleUntil(it::isDone) }.get()

        /** Runs the main looper until [done] (requests run on worker threads). */
        fun idleUntil(done: () -> Boolean) {
            // A ten-second budget on the wall clock, since the awaited work runs on real threads.
            val end = System.currentTimeMillis() + 10_000
            // runCatching counts a throwing check, such as a missing view or a !! on null, as not
            // done, so callers may look up views that do not exist yet.
            while (!runCatching(done).getOrDefault(false)) {
                // check throws IllegalStateException("timed out") once the budget is spent.
                check(System.currentTimeMillis() < end) { "timed out" }
                // Advances the main looper's clock by 50 ms and runs whatever became due, so
                // delayed posts fire; the short sleep gives worker threads time to answer.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                Thread.sleep(10)
            }
        }
    }
}
