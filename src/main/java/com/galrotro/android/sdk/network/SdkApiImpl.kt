/*
 * Implements SdkApi as a thin layer over Retrofit. At construction it builds one OkHttpClient with
 * an optional disk cache, timeouts and a chain of interceptors, builds one Retrofit instance on
 * top of it, and creates enterpriseApi and the support info repository from that instance. Most
 * methods forward their arguments to enterpriseApi and pass the returned call through
 * CallMapper.fromCallCompat to get an rx.Single. A few methods return RxJava 2 types or a raw Call
 * instead, and some reshape arguments first (enum to serialized name, null map to empty map, flags
 * to an expand list, request wrapper objects). Property initializers run top to bottom, so
 * retrofit must stay declared before the two APIs that are created from it.
 */
package com.galrotro.android.sdk.network

import android.util.Log
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.GalroTroApiTwoPrefixNetworkInterceptor
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.rx.CallMapper
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.support.api.SupportInfoApiService
import com.galrotro.android.support.api.SupportInfoRetrofitRepository
import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.api.model.SupportSource
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.AuthResponse
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.api.model.response.MarketsResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.MarketplaceListingResponse
import com.galrotro.api.model.sales.MarketplaceListingsResponse
import com.galrotro.api.model.sales.MarketplaceSaleResponse
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.api.model.sales.PayoutMethodResponse
import com.galrotro.api.model.sales.PayoutMethodsResponse
import com.galrotro.api.model.sales.PreTransferInfoResponse
import com.galrotro.api.model.sales.PrelistInfoResponse
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.PricingStrategyResponse
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransferType
import com.galrotro.domain.common.model.transfers.TransfersResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse
import com.galrotro.retrofit.GalroTroConverter
import com.galrotro.retrofit.GalroTroDateConverterFactory
import com.galrotro.retrofit.GalroTroSecureParameterConverterFactory

import io.reactivex.Completable

import java.io.File
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import rx.Single

/**
 * getOkHttpClient reads timeout as seconds. cacheFile and cacheSize enable a cache only when both
 * are given and the size is positive. apiScheduler is handed to the RxJava 2 call adapter, so
 * calls returning RxJava 2 types are subscribed on it.
 */
public class SdkApiImpl(
    public val clientId: String,
    public val sdkVersion: String,
    public val sessionId: UUID,
    endpoint: HttpUrl,
    cacheFile: File?,
    cacheSize: Long?,
    public val accessTokenProvider: AccessTokenProvider,
    apiScheduler: io.reactivex.Scheduler,
    public val logger: Logger,
    public val timeout: Long
) : SdkApi {

    /**
     * Built once per instance with endpoint as the base URL. The initializer calls
     * getOkHttpClient, which reads timeout, clientId, sdkVersion, sessionId, accessTokenProvider
     * and logger. These are constructor properties, so they are assigned before this body
     * initializer runs.
     */
    override val retrofit: Retrofit = newRetrofit(
        cacheFile = cacheFile,
        cacheSize = cacheSize,
        rxScheduler = apiScheduler
    )
        .baseUrl(endpoint)
        .build()

    /**
     * Created from retrofit, so every enterprise call shares the same client, interceptors, cache
     * and converters.
     */
    private val enterpriseApi: GalroTroEnterpriseApi = retrofit.create(GalroTroEnterpriseApi::class.java)
    /**
     * Support info goes through a repository wrapped around a second Retrofit service created from
     * the same instance, not through enterpriseApi.
     */
    private val supportInfoApi: SupportInfoRetrofitRepository = SupportInfoRetrofitRepository(retrofit.create(SupportInfoApiService::class.java))

    /**
     * Builds the OkHttp client first and hands it to the overload below, which attaches the Rx
     * adapter and converters. The caller still has to add the base URL and call build.
     */
    private fun newRetrofit(cacheFile: File?, cacheSize: Long?, rxScheduler: io.reactivex.Scheduler): Retrofit.Builder {
        return newRetrofit(getOkHttpClient(cacheFile, cacheSize), rxScheduler)
    }

    private fun newRetrofit(client: OkHttpClient, rxScheduler: io.reactivex.Scheduler): Retrofit.Builder {
        // Converter factories are consulted in the order they are added, so GalroTroConverter gets
        // the first chance at each type, ahead of the date and secure parameter factories.
        return Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rxScheduler))
            .addConverterFactory(GalroTroConverter())
            .addConverterFactory(GalroTroDateConverterFactory())
            .addConverterFactory(GalroTroSecureParameterConverterFactory())
    }

    /**
     * Interceptors added with addInterceptor run in the order they are added. The logging
     * interceptor comes last, so it sees the request after the token, prefix and client id
     * interceptors have changed it.
     */
    private fun getOkHttpClient(cacheFile: File?, cacheSize: Long?): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                // All three conditions must hold. For example, a null file, a null size or a size
                // of 0 leaves the client with no cache at all, rather than a zero-sized one.
                if (cacheFile != null && cacheSize != null && cacheSize > 0) {
                    cache(Cache(cacheFile, cacheSize))
                }
            }
            .apply {
                // The same value applies to connect, read and write. A timeout of 30 gives each
                // phase 30 seconds, so a slow upload and a slow download are limited separately.
                connectTimeout(timeout, TimeUnit.SECONDS)
                readTimeout(timeout, TimeUnit.SECONDS)
                writeTimeout(timeout, TimeUnit.SECONDS)
            }
            .addInterceptor(AccessTokenInterceptor(accessTokenProvider))
            .addInterceptor(GalroTroApiTwoPrefixNetworkInterceptor())
            .addInterceptor(ClientIdAndAppVersionInterceptor(clientId, sdkVersion, sessionId.toString()))
            .addInterceptor(HttpLoggingInterceptor().apply {
                // The log level is chosen once, while the client is built. If the logger's debug
                // setting changes later, this client keeps its level: BODY logs full request and
                // response bodies, BASIC logs only the request and response lines.
                level = when (logger.isLoggable(Log.DEBUG)) {
                    true -> HttpLoggingInterceptor.Level.BODY
                    else -> HttpLoggingInterceptor.Level.BASIC
                }
            })
            .build()
    }

    // Auth
    override fun authenticate(codeVerifier: String, code: String): Single<AuthResponse> {
        // The code and codeVerifier are passed under the service's own parameter names. The
        // resulting call is converted to an RxJava 1 Single like most methods here.
        return CallMapper.fromCallCompat(
            enterpriseApi.authenticateCode(
                code = code,
                code_verifier = codeVerifier
            )
        )
    }

    /**
     * Unlike most methods, this returns the service's RxJava 2 Single directly, so it goes through
     * the RxJava2CallAdapterFactory and apiScheduler, not CallMapper. The access token is passed
     * explicitly instead of coming only from the token interceptor.
     */
    override fun meExtended(accessToken: AccessToken): io.reactivex.Single<AuthUser> {
        return enterpriseApi.meExtended(accessToken)
    }

    // Transfers
    override fun transfers(
        incoming: Boolean?,
        metaOnly: Boolean?,
        includeUnverifiedCounts: Boolean?,
        status: TransferType,
        perPage: Int,
        page: Int,
        sort: String?,
    ): Single<TransfersResponse> {
        // status is sent as its serializedName string rather than the enum. The nullable flags and
        // sort are forwarded as given, and perPage and page always have a value.
        return CallMapper.fromCallCompat(
            enterpriseApi.transfers(
                incoming = incoming,
                metaOnly = metaOnly,
                includeUnverifiedCounts = includeUnverifiedCounts,
                status = status.serializedName,
                perPage = perPage,
                page = page,
                sort = sort,
            )
        )
    }

    /**
     * The transfer id is a Long here, while cancel, accept and decline take a String id.
     */
    override fun transfer(transferId: Long, signature: String): Single<TransferResponse> {
        return CallMapper.fromCallCompat(enterpriseApi.transfer(transferId, signature))
    }

    override fun cancelTransfer(transferId: String): Single<TransferResponse> {
        // A new Any() is passed as the second argument. declineTransfer, transferSaleAction,
        // upgradePaymentMethodToRecoupment and closeMarketplaceListing do the same.
        return CallMapper.fromCallCompat(enterpriseApi.cancelTransfer(transferId, Any()))
    }

    override fun acceptTransfer(
        transferId: String,
        signature: String,
        paymentMethodToken: String?,
        acknowledgements: List<Acknowledgement>?,
    ): Single<TransferResponse> {
        // The payment token and acknowledgements are wrapped together in one TransferPaidRequest,
        // which goes in the service argument named paymentMethodToken. Either field may be null
        // and is placed in the wrapper as is.
        return CallMapper.fromCallCompat(
            enterpriseApi.acceptTransfer(
                id = transferId,
                signature = signature,
                paymentMethodToken = TransferPaidRequest(
                    paymentMethodToken = paymentMethodToken,
                    acknowledgements = acknowledgements,
                )
            )
        )
    }

    override fun declineTransfer(transferId: String, signature: String): Single<TransferResponse> {
        return CallMapper.fromCallCompat(enterpriseApi.declineTransfer(transferId, signature, Any()))
    }

    /**
     * Takes a whole URL supplied by the caller rather than an id, so the target depends on the
     * URL, not on a fixed path.
     */
    override fun transferSaleAction(url: String): Single<TransferResponse> {
        return CallMapper.fromCallCompat(enterpriseApi.transferAction(url, Any()))
    }

    override fun sendTransfer(transferRequest: TransferRequest): Single<TransferResponse> {
        return CallMapper.fromCallCompat(enterpriseApi.sendTransfer(transferRequest))
    }

    /**
     * Forwards the listing id and ticket quantity to fetch information before a transfer is sent.
     */
    override fun preTransferInfo(listingId: String, quantity: Int): Single<PreTransferInfoResponse> {
        return CallMapper.fromCallCompat(enterpriseApi.preTransferInfo(listingId, quantity))
    }

    override fun userSuggestions(
        query: String,
    ): Single<UserSuggestionsResponse> {
        return CallMapper.fromCallCompat(enterpriseApi.userSuggestions(query))
    }

    // Payment methods
    override fun paymentMethods(sandbox: Boolean): Single<PaymentMethodsResponse> {
        // The sandbox flag is forwarded on every payment method call, so sandbox and live methods
        // are requested separately.
        return CallMapper.fromCallCompat(enterpriseApi.paymentMethods(sandbox))
    }

    override fun addPaymentMethod(
        paymentMethod: PaymentMethod,
        sandbox: Boolean,
    ): Single<PaymentMethodResponse> {
        // This writes into the caller's PaymentMethod object, so the flag stays set on it after
        // the call returns. The flag is also sent as a separate argument.
        paymentMethod.sandbox = sandbox
        return CallMapper.fromCallCompat(enterpriseApi.addPaymentMethod(paymentMethod, sandbox))
    }

    override fun deletePaymentMethod(
        paymentMethod: PaymentMethod,
        sandbox: Boolean
    ): Single<DeletePaymentMethodResponse> {
        // Requires paymentMethod.token to be non-null. A null token throws NullPointerException
        // here, before any request is made.
        return CallMapper.fromCallCompat(enterpriseApi.deletePaymentMethod(paymentMethod.token!!, sandbox))
    }

    override fun updatePaymentMethod(
        paymentMethod: PaymentMethod,
        sandbox: Boolean
    ): Single<PaymentMethodResponse> {
        // Like addPaymentMethod, this sets sandbox on the caller's object before sending it.
        paymentMethod.sandbox = sandbox
        return CallMapper.fromCallCompat(enterpriseApi.updatePaymentMethod(paymentMethod, sandbox))
    }

    override fun setDefaultPaymentMethod(
        paymentToken: String,
        sandbox: Boolean
    ): Single<ChangeDefaultPaymentMethodResponse> {
        // Only the token is set on a fresh ChangeDefaultPaymentMethodRequest. Any other fields
        // keep the defaults from its constructor.
        val body = ChangeDefaultPaymentMethodRequest()
        body.paymentMethodToken = paymentToken
        return CallMapper.fromCallCompat(enterpriseApi.setDefaultPaymentMethod(body, sandbox))
    }

    override fun upgradePaymentMethodToRecoupment(
        payment: PaymentMethod,
        sandbox: Boolean
    ): Single<PaymentMethodsResponse> {
        // Needs a non-null token like deletePaymentMethod. The response type is the full
        // PaymentMethodsResponse rather than a single payment method.
        return CallMapper.fromCallCompat(enterpriseApi.upgradeToRecoupment(payment.token!!, Any(), sandbox))
    }

    // Payouts methods
    override fun payoutMethods(): Single<PayoutMethodsResponse> {
        return CallMapper.fromCallCompat(enterpriseApi.payoutMethods())
    }

    override fun addPayoutMethod(payoutMethodRequest: PayoutMethodRequest): Single<PayoutMethodResponse> {
        return CallMapper.fromCallCompat(enterpriseApi.addPayoutMethod(payoutMethodRequest))
    }

    override fun editPayoutMethod(payoutMethodId: String, request: PayoutMethodRequest): Single<PayoutMethodResponse> {
        // Named arguments keep the id and the request body from being swapped, since both are
        // forwarded in a single call.
        return CallMapper.fromCallCompat(enterpriseApi.editPayoutMethod(payoutMethodId = payoutMethodId, request = request))
    }

    // Phone/email
    override fun verifyPhone(phoneNumber: String, verificationCode: ProtectedString): Single<AuthUser> {
        // The verification code stays a ProtectedString all the way to the service call and is
        // never turned into a plain String here.
        return CallMapper.fromCallCompat(enterpriseApi.verifyPhone(phoneNumber, verificationCode))
    }

    override fun resendVerifyPhone(phoneNumber: String): Single<Unit> {
        // The response maps to Unit, so subscribers learn only whether the call succeeded or
        // failed.
        return CallMapper.fromCallCompat(enterpriseApi.resendVerifyPhone(phoneNumber))
    }

    override fun updateEmail(email: String?, password: ProtectedString?): Single<AuthUser> {
        throw NotImplementedError()
    }

    // Email
    override fun resendVerifyEmail(email: String): Single<Unit> {
        throw NotImplementedError()
    }

    override fun verifyEmail(
        email: String?,
        timestamp: String?,
        signature: ProtectedString?
    ): Single<AuthUser> {
        throw NotImplementedError()
    }

    // Auth
    override fun changePassword(
        email: String?,
        oldPassword: ProtectedString?,
        newPassword: ProtectedString?
    ): Single<UserAuthResponse> {
        throw NotImplementedError()
    }

    override fun resetPassword(email: String?): Completable {
        throw NotImplementedError()
    }

    override fun changePasswordReset(
        recoveryCode: ProtectedString?,
        newPassword: ProtectedString?
    ): Single<UserAuthResponse> {
        throw NotImplementedError()
    }

    // Profile Photo
    override fun uploadProfilePhoto(
        sgUserId: Int?,
        profileImage: File?,
        fileExtensionFromUrl: String?
    ): Single<out AuthUser> {
        throw NotImplementedError()
    }

    // Account
    override fun updateAccount(userId: Int, params: Map<String, *>?): Single<AuthUser> {
        // A null params map is sent as an empty map, so the service always gets a map.
        return CallMapper.fromCallCompat(enterpriseApi.updateAccount(userId, params.orEmpty()))
    }

    // Transactions
    override fun transactions(perPage: Int, page: Int): Single<TransactionsGalroTroResponse> {
        // The sort order is fixed to created_at descending, so callers can choose page size and
        // page but not the order.
        return CallMapper.fromCallCompat(enterpriseApi.transactions(perPage, page, "created_at.desc"))
    }

    override fun markets(
        csInfo: Boolean,
        logos: Boolean,
        characteristics: Boolean,
    ): Single<MarketsResponse> {
        // Builds a comma-terminated expand list in a fixed order. For example, csInfo and
        // characteristics true with logos false gives "csinfo,characteristics,". With all three
        // false, nothing is appended.
        val expand = StringBuilder()
        if (csInfo) {
            expand.append("csinfo,")
        }
        if (logos) {
            expand.append("logos,")
        }
        if (characteristics) {
            expand.append("characteristics,")
        }
        return CallMapper.fromCallCompat(enterpriseApi.markets(expand.toString()))
    }

    // Listings
    override fun marketplaceSale(marketplaceSaleId: String): Single<MarketplaceSaleResponse> {
        // Fetches one sale by its id through the same CallMapper path as the other listing calls.
        return CallMapper.fromCallCompat(enterpriseApi.marketplaceSale(marketplaceSaleId))
    }

    override fun marketplaceListings(
        perPage: Int,
        page: Int,
    ): Single<MarketplaceListingsResponse> {
        // Paging is passed straight through with no sort or filter arguments.
        return CallMapper.fromCallCompat(enterpriseApi.marketplaceListings(perPage, page))
    }

    override fun prelistInfo(
        ticketGroupId: String,
        quantity: Int?,
        pricePerTicket: BigDecimal?,
        listingId: String?,
        payoutMethodId: String?
    ): Single<PrelistInfoResponse> {
        // Only ticketGroupId is required. Quantity, price, existing listing id and payout method
        // may be null and are forwarded under the service's parameter names.
        return CallMapper.fromCallCompat(
            enterpriseApi.prelistInfo(
                id = ticketGroupId,
                quantity = quantity,
                pricePerTicket = pricePerTicket,
                existingListingId = listingId,
                payoutMethodId = payoutMethodId
            )
        )
    }

    override fun createMarketplaceListing(
        request: MarketplaceListingRequest,
    ): Single<MarketplaceListingResponse> {
        // The request object is sent unchanged, with nothing added to it here.
        return CallMapper.fromCallCompat(enterpriseApi.createMarketplaceListing(request))
    }

    override fun changeMarketplaceListingPricing(
        marketplaceListingId: String,
        request: PricingStrategyRequest,
    ): Single<PricingStrategyResponse> {
        // The listing id and new pricing request are forwarded positionally.
        return CallMapper.fromCallCompat(
            enterpriseApi.changeMarketplaceListingPricing(
                marketplaceListingId,
                request
            )
        )
    }

    override fun closeMarketplaceListing(marketplaceListingId: String): Single<MarketplaceListingResponse> {
        // Closing a listing sends a new Any() along with the id.
        return CallMapper.fromCallCompat(
            enterpriseApi.closeMarketplaceListing(
                marketplaceListingId,
                Any()
            )
        )
    }

    override fun updateMarketplacesForListing(
        marketplaceListingId: String,
        request: MarketplacesUpdateRequest,
    ): Single<MarketplacesUpdateResponse> {
        // Forwards the listing id and the marketplaces update request together.
        return CallMapper.fromCallCompat(enterpriseApi.updateMarketplacesForListing(marketplaceListingId, request))
    }

    override fun billingInfo(countryCode: String): Single<BillingInfoResponse> {
        // Billing info is looked up by the country code alone.
        return CallMapper.fromCallCompat(enterpriseApi.billingInfo(countryCode))
    }

    // Day of Event
    override fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse> {
        // This overload follows a URL given by the caller. The overload below builds its request
        // from ticket ids through a separate service method.
        return CallMapper.fromCallCompat(enterpriseApi.googlePayPasses(apiUrl))
    }

    override fun googlePayPasses(ticketIds: List<String>): Single<GooglePayPassesResponse> {
        // The whole id list goes into a single call instead of one request per ticket.
        return CallMapper.fromCallCompat(enterpriseApi.googlePayPassesByTicketId(ticketIds))
    }

    override fun myTickets(
        url: String
    ): Single<MyTicketsBuzzfeedResponse> {
        // Like transferSaleAction, the endpoint comes from a URL passed by the caller.
        return CallMapper.fromCallCompat(enterpriseApi.myTickets(url))
    }

    override fun eventTickets(eventId: String, refreshCount: Long?): Single<EventTicketsResponse> {
        // refreshCount may be null and is forwarded unchanged.
        return CallMapper.fromCallCompat(enterpriseApi.eventTickets(eventId, refreshCount))
    }

    override fun membershipCard(id: String): io.reactivex.Single<MembershipCardsResponse> {
        // Wraps the service call into an RxJava 1 Single first, then converts it to RxJava 2 with
        // toV2 to match the declared return type.
        return CallMapper.fromCallCompat(enterpriseApi.membershipCard(id)).toV2()
    }

    override fun downloadPdf(url: String): Call<ResponseBody> {
        // Returns the raw Retrofit Call without wrapping it. The caller must execute or enqueue it
        // and close the ResponseBody.
        return enterpriseApi.downloadPdf(url)
    }

    override fun widgets(eventId: String): Single<WidgetsResponse> {
        // Widgets are fetched for a single event id.
        return CallMapper.fromCallCompat(enterpriseApi.widgets(eventId))
    }

    override fun dismissIngestion(id: String): Single<Void> {
        // The Single carries Void, so it only reports whether the dismissal succeeded.
        return CallMapper.fromCallCompat(enterpriseApi.dismissIngestion(id))
    }

    override fun dismissPrompt(
        promptId: String,
        androidId: String?,
        advertisingId: String?,
        extraQueries: Map<String, Any?>?
    ): Completable {
        // The service returns a Completable directly, so no CallMapper step is needed. A null
        // extraQueries map is sent as an empty map.
        return enterpriseApi.dismissPrompt(promptId, androidId, androidId, advertisingId, extraQueries.orEmpty())
    }

    override fun supportInfo(source: SupportSource): io.reactivex.Single<SupportInfoResponse> {
        // Delegates to the repository built in the initializer, which returns an RxJava 2 Single.
        return supportInfoApi.supportInfo(source)
    }

    companion object {
        const val TAG = "SdkApiImpl"
    }
}
