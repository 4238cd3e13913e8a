package com.galrotro.android.dayofevent.wallet

import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.history.TransactionsControllerImpl
import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStoreImpl_Factory
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.sdk.ticket.util.TicketUtils
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.crashing.NoopCrashReporter
import com.galrotro.barcode.SgBarcodeRenderer
import com.google.zxing.BarcodeFormat
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.api.model.transactions.TransactionTransfer
import com.galrotro.api.model.response.AuthResponse
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn
import java.util.UUID

/**
 * The day-of-event wallet of a signed-in user against the GalroTro API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletTest {

    private val standIn = GalroTroApiStandIn.shared()
    private val auth = SdkAuthControllerImpl_Factory.newInstance(SdkAuthCredentialsStoreImpl_Factory.newInstance(RuntimeEnvironment.getApplication()))
    private lateinit var api: SdkApiImpl

    private object NoLogger : Logger {
        override fun isLoggable(logLevel: Int) = false
        override fun v(tag: String, message: String?) {}
        override fun d(tag: String, message: String?) {}
        override fun i(tag: String, message: String?) {}
        override fun w(tag: String, message: String?) {}
        override fun e(tag: String, message: String?) {}
        override fun e(tag: String, message: String?, t: Throwable?) {}
    }

    /** Signs the stand-in user in through its authorize page and token exchange (plain PKCE). */
    @Before
    fun signIn() {
        standIn.wallet().events.clear()
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val code = http.newCall(Request.Builder().url(standIn.baseUrl() + "oauth2?client_id=c&redirect_uri=app%3A%2F%2Fo&code_challenge=v&response_type=code").build())
            .execute().use { it.header("Location")!!.substringAfter("code=") }
        val form = FormBody.Builder().add("code", code).add("code_verifier", "v").build()
        val token = http.newCall(Request.Builder().url(standIn.baseUrl() + "oauth/access_token").post(form).build()).execute()
            .use { GalroTroGson.standardGson.fromJson(it.body!!.string(), AuthResponse::class.java).accessToken!! }
        auth.setAuthCredentials(token, AuthUser(id = 1001))
        api = SdkApiImpl("client", "test", UUID.randomUUID(), standIn.baseUrl().toHttpUrl(), null, null, auth, Schedulers.trampoline(), NoLogger, 10)
    }

    @Test
    fun historyListsAPurchaseAndATransferWithTheirStatus() {
        standIn.wallet().addPurchase(5001, "101", 2, "Confirmed")
        standIn.wallet().addTransfer(5002, "101", 1, "accepted")
        val rx1 = rx.schedulers.Schedulers.immediate()
        val app = RuntimeEnvironment.getApplication()
        val connected = io.reactivex.Single.just(NetworkStatus("WIFI", true, true))
        val network = object : NetworkStatusService {
            override fun currentStatus() = connected
            override fun connected() = connected
            override fun connectedWithTimeout(amount: Long, unit: java.util.concurrent.TimeUnit) = connected
            override fun statusUpdates() = connected.toObservable()
        }
        val controller = TransactionsControllerImpl(auth, network, RxSchedulerFactoryImpl(rx1, rx1, rx1, rx1, rx1, rx1, rx1, rx1, rx1), api)
        controller.loadMore()
        val rows = controller.transactions().content.toBlocking().first()

        val purchase = rows.filterIsInstance<TransactionPurchase>().single().data
        val transfer = rows.filterIsInstance<TransactionTransfer>().single().data
        assertEquals("Confirmed", purchase.statusDetails!!.displayStatus)
        assertEquals(1, transfer.quantity)
        assertEquals("Transfer accepted", TicketUtils.getDisplayStatus(app.resources, transfer))
    }

    @Test
    fun membershipCardShowsItsQrBarcode() {
        standIn.wallet().addMembershipCard("77", "Season Member", "Sam Standin", "M-1001", "MEMBER-1001")
        val card = MembershipCardsApiService(api).response("77").blockingGet() as MembershipCardsResponse.MembershipCard
        val header = MembershipCardHeaderUiModel.fromMembershipCard(card)

        assertEquals("M-1001", card.data.memberId)
        assertEquals(EventTicketGroup.DisplayMode.BARCODE_SQUARE, header.barcodeDisplayMode)
        val bitmap = SgBarcodeRenderer(300, 300, NoopCrashReporter()).createBarcodeBitmap(header.barcode!!.value!!, BarcodeFormat.QR_CODE)
        assertEquals(300, bitmap.width)
    }
}
