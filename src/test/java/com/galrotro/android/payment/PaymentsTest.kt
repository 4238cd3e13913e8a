package com.galrotro.android.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.utilities.NopPaymentMethodsAnalytics
import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.payment.vault.PaymentMethodsStoreImpl
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory2
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStoreImpl_Factory
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.sdk.payout.RxPayoutMethodStoreImpl
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.activity.verification.SdkVerificationCodeReentryActivity
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.Headers
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.api.model.response.AuthResponse
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn
import stubs.vault.PaymentVaultStandIn

/**
 * J15 and J16 against the GalroTro API and payment-vault stand-ins, through the payments module's
 * stores and vault, the payout store, and the CVV re-entry screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val api = GalroTroApiStandIn.create(0)
    private val vault = PaymentVaultStandIn.create(0)
    private val auth = SdkAuthControllerImpl_Factory.newInstance(SdkAuthCredentialsStoreImpl_Factory.newInstance(context))
    private val sdkApi = SdkApiImpl(
        "client", "test", UUID.randomUUID(), api.baseUrl().toHttpUrl(), null, null, auth,
        Schedulers.trampoline(), AndroidLogger(), 10
    )
    private val sched = SingleSchedulerRxSchedulerFactory.create(rx.schedulers.Schedulers.immediate())
    private val module = GalroTroPaymentsModule(NopPaymentMethodsAnalytics)
    private val cardVault by lazy { module.providePaymentCardVault(module.provideSpreedly()) }
    private val methodsStore by lazy { PaymentMethodsStoreImpl(sdkApi, auth, "client", RxPaymentCardVault(cardVault)) }
    private val store by lazy { module.provideRxPaymentMethodsStore(sched, methodsStore) }

    @Before
    fun signIn() {
        System.setProperty("galrotro.spreedly.base_url", vault.baseUrl())
        signInAtStandIn(api, auth)
    }

    @After
    fun stop() {
        api.stop()
        vault.stop()
    }

    private fun card(number: String, type: PaymentMethodCardType?) = Card().apply {
        firstName = "Sam"; lastName = "Standin"; cardNumber = number; verification = "123"
        expirationMonth = "12"; expirationYear = "2030"; cardType = type; postalCode = "10001"; country = "US"
    }

    @Test
    fun cardsAreVaultedListedMadeDefaultAndDeleted() {
        store.addPaymentMethod(card("4111 1111 1111 1111", PaymentMethodCardType.VISA)).toBlocking().value()
        store.addPaymentMethod(card("5555555555554444", PaymentMethodCardType.MASTERCARD)).toBlocking().value()

        var cards = store.list().toBlocking().value()
        assertEquals(listOf("1111", "4444"), cards.map { it.lastFourDigits })
        assertEquals(vault.methods().keys.toList(), cards.map { it.token })
        assertEquals(listOf(true, false), cards.map { it.isDefault })

        store.setDefaultPaymentMethod(cards[1]).toBlocking().value()
        assertEquals(listOf(false, true), store.list().toBlocking().value().map { it.isDefault })

        store.delete(cards[0]).toBlocking().value()
        cards = store.list().toBlocking().value()
        assertEquals(PaymentMethodCardType.MASTERCARD, cards.single().cardType)
        assertEquals("US", sdkApi.billingInfo("US").toBlocking().value().country)
    }

    @Test
    fun cardWithBadNumberIsNotVaulted() {
        val error = runCatching { store.addPaymentMethod(card("4111111111111112", null)).toBlocking().value() }
            .exceptionOrNull()!!

        val apiErrors = SpreedlyUtils.convertSpreedlyErrorsToApiErrors(
            SpreedlyUtils.unwrap(error)!!.spreedlyResponse, ApiErrorCategory.PAYMENT, AndroidLogger()
        )
        assertEquals(ApiErrorParameter.PAYMENT_CARD_NUMBER, apiErrors.single().parameter)
        assertTrue(vault.methods().isEmpty())
        assertTrue(store.list().toBlocking().value().isEmpty())
    }

    @Test
    fun reenteredCvvIsReturnedAndRecached() {
        val intent = Intent(context, SdkVerificationCodeReentryActivity::class.java)
            .putExtra(".extras.PaymentMethodCardType", PaymentMethodCardType.VISA.ordinal)
            .putExtra(".extras.PaymentMethodLastFourDigits", "1111")
        val screen = Robolectric.buildActivity(SdkVerificationCodeReentryActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.verification_code).setText("987")
        screen.findViewById<View>(R.id.purchase_button).performClick()
        val cvv = shadowOf(screen).resultIntent.getStringExtra("com.galrotro.android.extraKeys.VERIFICATION_CODE")!!

        val method = store.addPaymentMethod(card("4111111111111111", PaymentMethodCardType.VISA)).toBlocking().value()
        cardVault.recache(method.paymentMethod!!.token, cvv)
        assertEquals("987", vault.recachedCvv(method.paymentMethod!!.token))
    }

    @Test
    fun bankPayoutIsVaultedAndSaved() {
        val sched2 = SingleSchedulerRxSchedulerFactory2(Schedulers.trampoline())
        val online = NetworkStatus("WIFI", true, true)
        val network = object : NetworkStatusService {
            override fun currentStatus() = Single.just(online)
            override fun connected() = Single.just(online)
            override fun connectedWithTimeout(amount: Long, unit: TimeUnit) = Single.just(online)
            override fun statusUpdates() = Observable.just(online)
        }
        val payouts = RxPayoutMethodStoreImpl(sdkApi, network, sched, sched2, methodsStore)
        val request = PayoutMethodRequest(
            null, "fan@example.com", "Sam", "Standin", Date(0), "1 Main St", null, "NY", "10001", "New York", "US",
            ProtectedString("021000021"), ProtectedString("000123456789"), payoutMethodFundingType = PayoutMethodFundingType.BANK
        )

        val saved = payouts.addPayoutMethod(request).toBlocking().first().orNull()!!.single()

        assertEquals(vault.methods().keys.single(), request.token)
        assertEquals("6789", vault.methods().values.single()["account_number_last_four"].asString)
        assertEquals(PayoutMethodFundingType.BANK, saved.funding.type)
    }

    companion object {
        /** Signs the stand-in user in as the OAuth flow does and stores the token and user. */
        fun signInAtStandIn(api: GalroTroApiStandIn, auth: SdkAuthControllerImpl) {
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
    }
}
