package com.galrotro.android.payment

import android.content.Context
import android.net.Uri
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.utilities.NopPaymentMethodsAnalytics
import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.payment.vault.PaymentMethodsStoreImpl
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStoreImpl_Factory
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.Headers
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.response.AuthResponse
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn
import stubs.vault.PaymentVaultStandIn

/**
 * The payments module's store and vault against the GalroTro API and payment-vault stand-ins: a
 * card with a bad number is refused by the vault and never saved (the screens are in
 * PaymentMethodsScreenTest).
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
    private val module = GalroTroPaymentsModule(NopPaymentMethodsAnalytics)

    @After
    fun stop() {
        api.stop()
        vault.stop()
    }

    @Test
    fun cardWithBadNumberIsNotVaulted() {
        System.setProperty("galrotro.spreedly.base_url", vault.baseUrl())
        signInAtStandIn(api, auth)
        val methodsStore = PaymentMethodsStoreImpl(sdkApi, auth, "client", RxPaymentCardVault(module.providePaymentCardVault(module.provideSpreedly())))
        val store = module.provideRxPaymentMethodsStore(SingleSchedulerRxSchedulerFactory.create(rx.schedulers.Schedulers.immediate()), methodsStore)
        val card = Card().apply {
            firstName = "Sam"; lastName = "Standin"; cardNumber = "4111111111111112"; verification = "123"
            expirationMonth = "12"; expirationYear = "2030"; postalCode = "10001"; country = "US"
        }
        val error = runCatching { store.addPaymentMethod(card).toBlocking().value() }.exceptionOrNull()!!

        val apiErrors = SpreedlyUtils.convertSpreedlyErrorsToApiErrors(
            SpreedlyUtils.unwrap(error)!!.spreedlyResponse, ApiErrorCategory.PAYMENT, AndroidLogger()
        )
        assertEquals(ApiErrorParameter.PAYMENT_CARD_NUMBER, apiErrors.single().parameter)
        assertTrue(vault.methods().isEmpty())
        assertTrue(store.list().toBlocking().value().isEmpty())
    }

    companion object {
        /** Signs the stand-in user in as the OAuth flow does, stores the token and user in [auth] if given, and returns the token. */
        fun signInAtStandIn(api: GalroTroApiStandIn, auth: SdkAuthControllerImpl? = null): AccessToken {
            val http = OkHttpClient.Builder().followRedirects(false).build()
            val authorize = api.baseUrl() + "oauth2?client_id=c&redirect_uri=app%3A%2F%2Fo&code_challenge=v&response_type=code"
            val code = http.newCall(Request.Builder().url(authorize).build()).execute()
                .use { Uri.parse(it.header("Location")).getQueryParameter("code")!! }
            val form = FormBody.Builder().add("code", code).add("code_verifier", "v").build()
            val token = http.newCall(Request.Builder().url(api.baseUrl() + "oauth/access_token").post(form).build()).execute()
                .use { GalroTroGson.standardGson.fromJson(it.body!!.string(), AuthResponse::class.java).accessToken!! }
            val me = Request.Builder().url(api.baseUrl() + "me/extended")
                .header(Headers.AUTHORIZATION, Headers.buildGalroTroAuthorizationTokenHeader(token)).build()
            auth?.setAuthCredentials(token, http.newCall(me).execute().use {
                GalroTroGson.standardGson.fromJson(it.body!!.string(), AuthUser::class.java)
            })
            return token
        }
    }
}
