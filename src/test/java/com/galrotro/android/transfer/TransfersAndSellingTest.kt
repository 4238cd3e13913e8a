package com.galrotro.android.transfer

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.dayofevent.transfer.R
import com.galrotro.android.dayofevent.transfer.TransferAnalytics
import com.galrotro.android.dayofevent.transfer.TransferPresenter
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.payment.vault.PaymentMethodsStore
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory
import com.galrotro.android.rx.broadcast.BroadcastObservable
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory2
import com.galrotro.android.rx.network.NetworkStatusServiceImpl
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStoreImpl_Factory
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.sdk.payout.RxPayoutMethodStoreImpl
import com.galrotro.android.sdk.sale.MarketplaceControllerImpl
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.api.service.retrofit.TransfersApiService
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.Headers
import com.galrotro.api.model.response.AuthResponse
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferType
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.galrotro.GalroTroApiStandIn

/**
 * J12 send and cancel, J13 accept and J14 listing against the GalroTro API stand-in, through the
 * transfers repository, the SDK's transfer and marketplace controllers and the send presenter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransfersAndSellingTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val api = GalroTroApiStandIn.create(0)
    private val auth = SdkAuthControllerImpl_Factory.newInstance(SdkAuthCredentialsStoreImpl_Factory.newInstance(context))
    private val sdkApi = SdkApiImpl(
        "client", "test", UUID.randomUUID(), api.baseUrl().toHttpUrl(), null, null, auth,
        Schedulers.trampoline(), AndroidLogger(), 10
    )
    private val sched = SingleSchedulerRxSchedulerFactory.create(rx.schedulers.Schedulers.immediate())
    private val sched2 = SingleSchedulerRxSchedulerFactory2(Schedulers.io())
    private val network = NetworkStatusServiceImpl(
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, sched2,
        BroadcastObservable.create(context, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    )
    private val transfers = SdkTransfersControllerImpl(sdkApi, auth, DayOfEventUpdateNotifierImpl(), network, sched, AndroidLogger())
    private val marketplace = MarketplaceControllerImpl(AndroidLogger(), null, null, network, sched, sdkApi, DayOfEventUpdateNotifierImpl())

    @Before
    fun signIn() {
        context.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val authorize = api.baseUrl() + "oauth2?client_id=c&redirect_uri=app%3A%2F%2Fo&code_challenge=v&response_type=code"
        val code = http.newCall(Request.Builder().url(authorize).build()).execute()
            .use { Uri.parse(it.header("Location")).getQueryParameter("code")!! }
        val form = FormBody.Builder().add("code", code).add("code_verifier", "v").build()
        val token = http.newCall(Request.Builder().url(api.baseUrl() + "oauth/access_token").post(form).build()).execute()
            .use { GalroTroGson.standardGson.fromJson(it.body!!.string(), AuthResponse::class.java).accessToken!! }
        val me = Request.Builder().url(api.baseUrl() + "me/extended")
            .header(Headers.AUTHORIZATION, Headers.buildGalroTroAuthorizationTokenHeader(token)).build()
        auth.setAuthCredentials(token, http.newCall(me).execute().use {
            GalroTroGson.standardGson.fromJson(it.body!!.string(), AuthUser::class.java)
        })
    }

    @After
    fun stop() = api.stop()

    private fun request(price: BigDecimal?) = TransferRequest(null, "friend@example.com", null, listOf("t1", "t2"), 2, price)

    private fun presenter(): TransferPresenter {
        val payouts = RxPayoutMethodStoreImpl(sdkApi, network, sched, sched2, Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(PaymentMethodsStore::class.java)) { _, _, _ -> null } as PaymentMethodsStore)
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransferAnalytics::class.java)) { _, _, _ -> null }
        return TransferPresenter(marketplace, transfers, PayoutMethodController(payouts), analytics as TransferAnalytics, AndroidLogger(), "g1")
    }

    private fun addPayoutMethod() = sdkApi.addPayoutMethod(PayoutMethodRequest(
        null, "fan@example.com", "Sam", "Standin", Date(0), "1 Main St", null, "NY", "10001", "New York", "US",
        null, null, payoutMethodFundingType = PayoutMethodFundingType.EMAIL
    )).toBlocking().value()

    private fun awaitState(presenter: TransferPresenter, seconds: Int = 5): TransferPresenter.TransferState {
        repeat(seconds * 20) {
            val state = presenter.transferState.value!!
            if (state != TransferPresenter.TransferState.Loading) return state
            Thread.sleep(50)
        }
        return presenter.transferState.value!!
    }

    @Test
    fun sentTransferIsPendingAndCancelReturnsTheTickets() {
        val repository = TransfersRepository.create(sdkApi, sdkApi.retrofit.create(TransfersApiService::class.java))
        val sent = repository.sendTransfer(request(null)).blockingGet().transfer!!
        assertEquals(TransferType.PENDING, sent.status!!.type)
        assertEquals(2, sent.quantity)

        val canceled = sdkApi.cancelTransfer(sent.id.toString()).toBlocking().value().transfer!!
        assertEquals(TransferType.CANCELED, canceled.status!!.type)
    }

    @Test
    fun pricedTransferAsksForAPayoutMethodWhereAFreeOneDoesNot() {
        val free = presenter()
        free.sendTransfer(request(null), TicketScreenData())
        assertTrue(awaitState(free) is TransferPresenter.TransferState.Success)
        repeat(100) { if (free.preTransferState.value == TransferPresenter.PreTransferState.Loading) Thread.sleep(50) }
        assertEquals(4, (free.preTransferState.value as TransferPresenter.PreTransferState.Success).preTransferInfo.maxQuantity)

        val priced = presenter()
        priced.sendTransfer(request(BigDecimal("40")), TicketScreenData())
        assertEquals(TransferPresenter.TransferState.Error(R.string.sg_payout_no_active_payout), awaitState(priced))
        assertEquals(1, api.transferSale.transfers.size)
    }

    @Test
    fun paidTransferNeedsARecachedCardToBeAccepted() {
        val id = api.transferSale.addIncomingTransfer(2, "25.00")
        val transfer = sdkApi.transfer(id.toLong(), "sig-$id").toBlocking().value().transfer!!
        api.transferSale.recacheNeeded["card-1"] = true
        val error = runCatching { transfers.accept(transfer, "card-1", emptyList()).toBlocking().first() }.exceptionOrNull()
        assertTrue(error.toString(), error is HttpException)

        api.transferSale.recacheNeeded["card-1"] = false
        assertEquals(TransferType.ACCEPTED, transfers.accept(transfer, "card-1", emptyList()).toBlocking().first().status!!.type)
    }

    @Test
    fun listingNeedsAVerifiedPhoneThenIsPricedAndClosed() {
        val request = MarketplaceListingRequest("g1", 7, 2, BigDecimal("80"), "per_ticket", listOf("t1", "t2"), null, listOf("galrotro_open"), "pm-1")
        val failure = runCatching { marketplace.createListing(request).toBlocking().first() }.exceptionOrNull()
        val error = generateSequence(failure) { it.cause }.filterIsInstance<HttpException>().first()
        assertTrue(error.response()!!.errorBody()!!.string().contains("${ErrorCode.USER_LISTINGS_VERIFIED_MOBILE_PHONE_NUMBER_REQUIRED.code}"))

        sdkApi.resendVerifyPhone("5550100").toBlocking().value()
        sdkApi.verifyPhone("5550100", ProtectedString(api.phoneCode("5550100"))).toBlocking().value()
        addPayoutMethod()
        val listing = marketplace.createListing(request).toBlocking().first()
        assertEquals(BigDecimal("80"), listing.pricePerTicket)
        val prelist = marketplace.prelistInfo("g1", 2, BigDecimal("80"), listing.id!!, "pm-1").toBlocking().first()
        assertEquals(3, prelist.lineItems!!.size)
    }
}
