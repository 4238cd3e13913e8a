package com.galrotro.android.payoutmethods

import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.find
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.idleUntil
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.offMain
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.signedInSdk
import com.galrotro.android.payment.signInAtStandIn
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.ui.view.AddressView
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.Headers
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodAddress
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.api.model.sales.PayoutMethodStatus
import com.google.android.material.textfield.TextInputLayout
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.galrotro.GalroTroApiStandIn
import stubs.vault.PaymentVaultStandIn

/**
 * Payout methods from the sale screen's payout row (GalroTroActivity's GalroTroFragment) for a seller with no payout
 * method: personal info, the bank row, a routing number the payment-vault stand-in refuses (its error on the
 * field), then a bank account vaulted there, saved at the GalroTro API stand-in, and the sale screen shows it
 * as the listing's payout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayoutMethodScreenTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own vault. Its methods count
     * therefore starts at zero.
     */
    private val vault = PaymentVaultStandIn.create(0)

    @After
    fun stop() = vault.stop()

    /** A signed-in seller with no payout method and a verified phone, on the SDK's screen. */
    private fun sellerOnTheSdkScreen(): Triple<GalroTro, GalroTroActivity, GalroTroFragment> {
        val galroTro = signedInSdk()
        // The vault's base URL goes into a system property before the payout screen is opened.
        System.setProperty("galrotro.spreedly.base_url", vault.baseUrl())
        val host = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        val standIn = GalroTroApiStandIn.shared().apply { transferSale.resetSeller() }
        offMain { galroTro.userClient.resendVerificationCode("5550102"); galroTro.userClient.verifyUserPhone("5550102", ProtectedString(standIn.phoneCode("5550102"))) }
        return Triple(galroTro, host, host.supportFragmentManager.fragments.filterIsInstance<GalroTroFragment>().single())
    }

    /**
     * Finds the TextView whose text equals `text` and clicks the nearest clickable view, starting
     * with the TextView itself. A missing text fails at `!!`. If no ancestor has a click listener,
     * `first` throws NoSuchElementException.
     */
    private fun click(root: View, text: CharSequence) =
        find(root) { it is TextView && it.text.toString() == text.toString() }!!.let {
            generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick()
        }

    @Test
    fun aBankPayoutAddedFromTheSaleScreenBecomesTheListingsPayout() {
        val (galroTro, host, sdk) = sellerOnTheSdkScreen()
        val gson = GalroTroGson.standardGson
        // Minimal JSON that gives the sell screen an event and a group with one ticket. Fields
        // left out fall back to the models' defaults.
        val parent = gson.fromJson("""{"id":"601","event_id":"601","schedule":{},"notifications":[]}""", EventTicketsResponse::class.java)
        val group = gson.fromJson("""{"id":"g6","event_id":"601","tickets":[{"id":"t6"}],"ticket_meta":[]}""", EventTicketGroup::class.java)
        sdk.navigator.navigate(DayOfEventScreen.Sell.Ticket(parent, group, group.tickets))
        // These lambdas look the fragment up again on every call, so later reads never use a stale
        // view.
        val sale = { sdk.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Sale.value)!!.requireView() }
        val payoutRow = { sale().findViewById<TextView>(R.id.text_payout_method).text.toString() }
        // Waits for both the add-payout prompt and the "You receive" text, so the sale screen has
        // finished its first load.
        idleUntil { payoutRow() == host.getString(R.string.sg_listing_add_payout_method) && find(sale()) { it is TextView && it.text == "You receive" } != null }
        sale().findViewById<View>(R.id.layout_payout_method).performClick()
        val payouts = { sdk.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Payout.value) }
        // The email field fills in only once the account has loaded, so a filled field marks the
        // form as ready for input.
        idleUntil { payouts()!!.requireView().findViewById<EditText>(R.id.email).text.isNotEmpty() }

        val root = payouts()!!.requireView()
        // The date is formatted by DateHelper, so the field holds text in the form the screen
        // parses.
        root.findViewById<EditText>(R.id.date_of_birth).setText(DateHelper.getDateOfBirth(host, Date(315532800000)))
        root.findViewById<AddressView>(R.id.address).setAddress("1 Main St", null, "New York", "NY", "10001", "US")
        root.findViewById<View>(R.id.continue_button).performClick()
        idleUntil { find(root) { it is TextView && it.text == "Bank account" } != null } // the prelist's eligible types
        click(root, "Bank account")
        // One bank attempt: fill the routing and account numbers, connect, confirm the dialog,
        // wait for "use" to become enabled, then tap it.
        val useBank = { routing: String ->
            idleUntil { root.findViewById<View>(R.id.routing_number) != null }
            root.findViewById<EditText>(R.id.routing_number).setText(routing)
            root.findViewById<EditText>(R.id.account_number).setText("000123456789")
            root.findViewById<View>(R.id.bank_connect).performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            click(ShadowDialog.getLatestDialog().window!!.decorView, host.getString(R.string.sg_confirm))
            idleUntil { root.findViewById<View>(R.id.use_payout_button)?.isEnabled == true }
            root.findViewById<View>(R.id.use_payout_button).performClick()
        }
        useBank("12345") // the vault refuses the routing number: the bank entry shows its error
        // The routing field's wrapper shows the vault's message, "is invalid".
        idleUntil { root.findViewById<TextInputLayout>(R.id.routing_number_wrap)?.error?.toString() == "is invalid" }
        // After the refusal the screen has no "use" button.
        assertEquals(null, root.findViewById<View>(R.id.use_payout_button))
        Thread.sleep(500) // the user's retry comes after the screen's 500 ms guard against a double tap on "use"
        useBank("021000021")
        // The payout fragment is removed once the accepted account has been used.
        idleUntil { payouts() == null }

        idleUntil { payoutRow() == "Bank account" }
        assertEquals("Bank account", payoutRow()) // the listing's payout now
        // The seller now has exactly one saved payout method.
        val saved = offMain { galroTro.payoutClient.getPayoutMethod() }.orNull()!!.single()
        assertEquals(PayoutMethodFundingType.BANK, saved.funding.type)
        // The vault keeps the last four digits of "000123456789", which are "6789".
        assertEquals("6789", vault.methods().values.single()["account_number_last_four"].asString)
    }

    /**
     * A seller with an email payout method that holds only its email and a bank account: the email method's details
     * show no missing parts; a bank edit entered and then left for the email method uses the email method as it is;
     * the payout store edits an email method without vaulting a bank account.
     */
    @Test
    fun anEmailPayoutMethodIsUsedAndEditedAsItIsBesideAnEditedBankAccount() {
        val (galroTro, host, sdk) = sellerOnTheSdkScreen()
        val standIn = GalroTroApiStandIn.shared()
        // Creates the email method directly with an HTTP POST, using the token from a fresh
        // sign-in. `close()` releases the response.
        OkHttpClient().newCall(Request.Builder().url(standIn.baseUrl() + "payout_methods").header(Headers.AUTHORIZATION, Headers.buildGalroTroAuthorizationTokenHeader(signInAtStandIn(standIn)))
            .post("""{"email":"fan@example.com","funding_type":"email"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // Builds a request in which the routing and account numbers are set only when `account` is
        // given, both as ProtectedString. Without `account` the request is email-only.
        fun request(email: String, type: PayoutMethodFundingType, account: String? = null) = PayoutMethodRequest(null, email, "Sam", "Standin", Date(0),
            "1 Main St", null, "NY", "10001", "New York", "US", account?.let { ProtectedString("021000021") }, account?.let(::ProtectedString), payoutMethodFundingType = type)
        // A second method, a bank account, is added through the SDK API and waited on with
        // `toBlocking`.
        SdkComponentManager.sdkComponent.sdkApi().addPayoutMethod(request("sam@example.com", PayoutMethodFundingType.BANK, "000111112222")).toBlocking().value()
        val parent = GalroTroGson.standardGson.fromJson("""{"id":"602","event_id":"602","schedule":{},"notifications":[]}""", EventTicketsResponse::class.java)
        val group = GalroTroGson.standardGson.fromJson("""{"id":"g7","event_id":"602","tickets":[{"id":"t7"}],"ticket_meta":[]}""", EventTicketGroup::class.java)
        sdk.navigator.navigate(DayOfEventScreen.Sell.Ticket(parent, group, group.tickets))
        val sale = { sdk.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Sale.value)!!.requireView() }
        idleUntil { find(sale()) { it is TextView && it.text == "You receive" } != null }
        sale().findViewById<View>(R.id.layout_payout_method).performClick()
        val payouts = { sdk.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Payout.value) }
        // The edit control counts only while it is shown.
        val edit = { payouts()?.view?.let { find(it) { v -> v.id == R.id.edit_payout && v.isShown } } }
        idleUntil { edit() != null }

        val root = payouts()!!.requireView()
        edit()!!.performClick() // the bank account's edit: new numbers, confirmed
        idleUntil { root.findViewById<View>(R.id.routing_number) != null }
        root.findViewById<EditText>(R.id.routing_number).setText("021000021")
        root.findViewById<EditText>(R.id.account_number).setText("000123456789")
        root.findViewById<View>(R.id.bank_connect).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, host.getString(R.string.sg_confirm))
        idleUntil { root.findViewById<View>(R.id.use_payout_button)?.isEnabled == true }
        click(root, "Email") // then the email method after all
        idleUntil { root.findViewById<TextView>(R.id.text_email).text.toString() == "fan@example.com" }
        // The email method's name and address rows are empty texts.
        assertEquals(listOf("", ""), listOf(R.id.text_name, R.id.text_address).map { root.findViewById<TextView>(it).text.toString() })
        root.findViewById<View>(R.id.use_payout_button).performClick()
        idleUntil { payouts() == null }
        val saved = offMain { galroTro.payoutClient.getPayoutMethod() }.orNull()!!
        // Both methods come back, email first. Switching away from the bank edit saved no new bank
        // account.
        assertEquals(listOf(PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.BANK), saved.map { it.funding.type })
        // The bank numbers entered in the edit never reached the vault.
        assertEquals(0, vault.methods().size)

        val store = SdkComponentManager.sdkComponent.rxPayoutMethodsStore()
        // Edits the first saved method, the email one, through the RxJava store, waiting for its
        // first emission.
        val edited = offMain { store.editPayoutMethod(saved[0], request("new@example.com", PayoutMethodFundingType.EMAIL)).toBlocking().first() }
        // The result lists only the edited method, with the new email and the same funding type.
        assertEquals(listOf("new@example.com" to PayoutMethodFundingType.EMAIL), edited.orNull()!!.map { it.email to it.funding.type })
        assertEquals(0, vault.methods().size)
    }

    /** A payout method with an address and a status comes back whole from a parcel (a screen's saved state). */
    @Test
    fun aPayoutMethodWithAnAddressAndAStatusComesBackFromAParcel() {
        val method = PayoutMethod.createNew("pm-1").copy(
            address = PayoutMethodAddress("1 Main St", city = "Springfield", state = "IL", postalCode = "62701", country = "US"),
            status = PayoutMethodStatus.ACTIVE, displayName = "Checking")
        // `setDataPosition(0)` rewinds the parcel after writing. Without it, reading would start
        // at the end of the data.
        val parcel = Parcel.obtain().apply { method.writeToParcel(this, 0); setDataPosition(0) }
        val back = PayoutMethod.CREATOR.createFromParcel(parcel)
        // Compares the address, status and display name of the original and the restored method.
        assertEquals(listOf(method.address, method.status, method.displayName), listOf(back.address, back.status, back.displayName))
    }
}
