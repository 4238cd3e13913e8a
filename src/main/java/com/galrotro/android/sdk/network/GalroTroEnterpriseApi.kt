/*
 * Declares backend REST endpoints as a Retrofit interface; Retrofit generates the implementation
 * and builds each request from the annotations, resolving relative paths against the base URL of
 * the Retrofit instance that creates it. Most methods return Call, which sends nothing until the
 * caller executes or enqueues it. meExtended and dismissPrompt return RxJava 2 Single and
 * Completable, which need a matching call adapter registered on that Retrofit and issue the
 * request on subscribe. Bodies and response models go through that instance's converter.
 */
package com.galrotro.android.sdk.network

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.gson.Lenient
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
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransfersResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse

import io.reactivex.Completable
import io.reactivex.Single

import java.math.BigDecimal

import kotlin.Unit

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GalroTroEnterpriseApi {

  // region Ticket Management
  @GET("event_tickets/{eventId}")
  fun eventTickets(
    @Path("eventId") eventId: String,
    @Query("refresh_count") refreshCount: Long?
  ): Call<EventTicketsResponse>

  /**
   * Retrofit repeats the ticket_ids[] key once for each list element, so a list of two ids yields
   * two ticket_ids[] parameters.
   */
  @GET("google_pay_passes")
  fun googlePayPassesByTicketId(
    @Query("ticket_ids[]") ticketIds: List<String>
  ): Call<GooglePayPassesResponse>

  @GET
  fun googlePayPasses(@Url url: String): Call<GooglePayPassesResponse>

  /**
   * Path and query come wholly from the caller, so any parameters the endpoint needs must already
   * be in url.
   */
  @GET
  fun myTickets(@Url url: String): Call<MyTicketsBuzzfeedResponse>
  // endregion

  // region Auth
  @FormUrlEncoded
  @POST("oauth/access_token?grant_type=authorization_code")
  fun authenticateCode(
    @Field("code") code: String,
    @Field("code_verifier") code_verifier: String
  ): Call<AuthResponse>

  /**
   * The token goes in the Authorization header as text from the converter's string conversion,
   * which is toString unless a custom converter handles AccessToken.
   */
  @GET("me/extended")
  fun meExtended(@Header("Authorization") authorization: AccessToken): Single<AuthUser>
  // endregion

  // region Account Modification
  @FormUrlEncoded
  @PUT("users/{user_id}")
  fun updateAccount(
    @Path("user_id") userId: Int,
    @FieldMap params: Map<String, @JvmSuppressWildcards Any?>
  ): Call<AuthUser>

  /**
   * Form fields make up the request body; a null verification code is omitted from the form rather
   * than sent empty.
   */
  @FormUrlEncoded
  @POST("users/mobile-phone/verify")
  fun verifyPhone(
    @Field("mobile_phone") mobilePhone: String,
    @Field("code") verificationCode: ProtectedString?
  ): Call<AuthUser>

  /**
   * The caller learns success or failure from the response status, since no response model is
   * declared.
   */
  @FormUrlEncoded
  @POST("users/mobile-phone/resend-verify")
  fun resendVerifyPhone(
    @Field("mobile_phone") toPhone: String
  ): Call<Unit>

  /**
   * Retrofit URL-encodes the search text, so callers pass it raw.
   */
  @GET("users/suggestions")
  fun userSuggestions(@Query("q") query: String): Call<UserSuggestionsResponse>
  // endregion

  // region Payment Methods
  @GET("payment_methods")
  fun paymentMethods(@Query("sandbox") sandbox: Boolean): Call<PaymentMethodsResponse>

  /**
   * sandbox is a non-null Boolean, so every payment-method request carrying it sends it explicitly
   * as true or false.
   */
  @PATCH("payment_methods")
  fun setDefaultPaymentMethod(
    @Body request: ChangeDefaultPaymentMethodRequest,
    @Query("sandbox") sandbox: Boolean
  ): Call<ChangeDefaultPaymentMethodResponse>

  @DELETE("payment_methods")
  fun deletePaymentMethod(
    @Query("token") paymentToken: String,
    @Query("sandbox") sandbox: Boolean
  ): Call<DeletePaymentMethodResponse>

  /**
   * Fetches billing info for one country; the code is required, so the parameter is always
   * present.
   */
  @GET("payment_methods/billing_info")
  fun billingInfo(@Query("country_code") countryCode: String): Call<BillingInfoResponse>

  /**
   * Same path and body type as updatePaymentMethod; only the verb, POST here and PUT there,
   * distinguishes the two requests.
   */
  @POST("payment_methods")
  fun addPaymentMethod(
    @Body paymentMethod: PaymentMethod,
    @Query("sandbox") sandbox: Boolean
  ): Call<PaymentMethodResponse>

  @PUT("payment_methods")
  fun updatePaymentMethod(
    @Body paymentMethod: PaymentMethod,
    @Query("sandbox") sandbox: Boolean
  ): Call<PaymentMethodResponse>

  /**
   * The body is typed Any, so whatever object the caller passes is serialized by the converter
   * unchanged.
   */
  @POST("payment_methods/{token}/upgrade")
  fun upgradeToRecoupment(
    @Path("token") token: String,
    @Body `object`: Any,
    @Query("sandbox") sandbox: Boolean
  ): Call<PaymentMethodsResponse>
  // endregion

  // region Sales
  @GET("listings")
  fun marketplaceListings(
    @Query("per_page") perPage: Int?,
    @Query("page") page: Int?
  ): Call<MarketplaceListingsResponse>

  @POST("listings")
  fun createMarketplaceListing(
    @Body request: MarketplaceListingRequest
  ): Call<MarketplaceListingResponse>

  /**
   * The body is typed Any and has no request model; its contents are left to the caller.
   */
  @PUT("listings/{id}/close")
  fun closeMarketplaceListing(
    @Path("id") marketplaceListingId: String, @Body body: Any
  ): Call<MarketplaceListingResponse>

  /**
   * Like updateMarketplacesForListing, this names the listing in the path and sends one aspect of
   * it as the request body.
   */
  @PUT("listings/{id}/pricing_strategy")
  fun changeMarketplaceListingPricing(
    @Path("id") marketplaceListingId: String,
    @Body request: PricingStrategyRequest
  ): Call<PricingStrategyResponse>

  @PUT("listings/{id}/user_marketplaces")
  fun updateMarketplacesForListing(
    @Path("id") marketplaceListingId: String,
    @Body request: MarketplacesUpdateRequest
  ): Call<MarketplacesUpdateResponse>

  @GET("sales/{id}")
  fun marketplaceSale(@Path("id") marketplaceSaleId: String): Call<MarketplaceSaleResponse>

  /**
   * The id path segment refers to a ticket group, and quantity is dropped from the URL when null.
   */
  @GET("tickets/groups/{id}/pretransfer_info")
  fun preTransferInfo(
    @Path("id") ticketId: String,
    @Query("quantity") quantity: Int?
  ): Call<PreTransferInfoResponse>

  /**
   * Each nullable argument is sent only when non-null; pricePerTicket becomes text by the
   * converter's string form, so under toString 12.50 stays 12.50.
   */
  @GET("tickets/groups/{id}/prelist-info")
  fun prelistInfo(
    @Path("id") id: String,
    @Query("quantity") quantity: Int?,
    @Query("price_per_ticket") pricePerTicket: BigDecimal?,
    @Query("listing_id") existingListingId: String?,
    @Query("payout_method_id") payoutMethodId: String?
  ): Call<PrelistInfoResponse>
  // endregion

  // region Payout methods
  @GET("payout_methods")
  fun payoutMethods(): Call<PayoutMethodsResponse>

  /**
   * Shares PayoutMethodRequest with editPayoutMethod, which also names the target method in the
   * path.
   */
  @POST("payout_methods")
  fun addPayoutMethod(
    @Body request: PayoutMethodRequest
  ): Call<PayoutMethodResponse>

  @PUT("payout_methods/{id}")
  fun editPayoutMethod(
    @Path("id") payoutMethodId: String,
    @Body request: PayoutMethodRequest
  ): Call<PayoutMethodResponse>
  // endregion

  // region Transfers / Gifting
  @GET("transfers")
  fun transfers(
    @Query("incoming") incoming: Boolean?,
    @Query("meta_only") metaOnly: Boolean?,
    @Query("include_unverified_counts") includeUnverifiedCounts: Boolean?,
    @Query("status") status: String?,
    @Query("per_page") perPage: Int?,
    @Query("page") page: Int?,
    @Query("sort") sort: String?
  ): Call<TransfersResponse>

  /**
   * Posts a new transfer built from the request body and returns the resulting transfer.
   */
  @POST("transfers")
  fun sendTransfer(@Body transferRequest: TransferRequest): Call<TransferResponse>

  /**
   * The id is a Long here but a String in acceptTransfer and declineTransfer; either way, id 42
   * with signature abc yields transfers/42/abc.
   */
  @GET("transfers/{transfer_id}/{transfer_signature}")
  fun transfer(
    @Path("transfer_id") id: Long,
    @Path("transfer_signature") signature: String
  ): Call<TransferResponse>

  /**
   * The payment token travels inside a TransferPaidRequest body, not as a path or query value.
   */
  @PUT("transfers/{transfer_id}/{transfer_signature}/accept")
  fun acceptTransfer(
    @Path("transfer_id") id: String,
    @Path("transfer_signature") signature: String,
    @Body paymentMethodToken: TransferPaidRequest
  ): Call<TransferResponse>

  /**
   * The body is typed Any, so its contents are chosen by the caller; the transfer is named by id
   * and signature.
   */
  @PUT("transfers/{transfer_id}/{transfer_signature}/decline")
  fun declineTransfer(
    @Path("transfer_id") id: String,
    @Path("transfer_signature") signature: String,
    @Body body: Any
  ): Call<TransferResponse>

  /**
   * Cancel uses only the id, with no signature segment, unlike accept and decline.
   */
  @PUT("transfers/{transfer_id}/cancel")
  fun cancelTransfer(@Path("transfer_id") id: String, @Body body: Any): Call<TransferResponse>

  /**
   * A PUT to a caller-supplied URL, so one method can drive any transfer action whose endpoint the
   * caller holds.
   */
  @PUT
  fun transferAction(
    @Url url: String,
    @Body body: Any
  ): Call<TransferResponse>

  /**
   * Call<Void> makes Retrofit discard the response body; only the status tells the caller whether
   * it worked.
   */
  @POST
  fun dismissIngestion(@Url url: String): Call<Void>
  // endregion

  // region Prompts
  @PUT("prompt/{promptId}/dismiss")
  fun dismissPrompt(
    @Path("promptId") promptId: String,
    @Query("device_id") androidId: String?,
    @Query("uuid") uuid: String?,
    @Query("advertising_id") advertisingId: String?,
    @QueryMap extraQueries: Map<String, @JvmSuppressWildcards Any?>
  ): Completable
  // endregion

  // region Event Widgets
  @Lenient
  @GET("event_widgets/{eventId}")
  fun widgets(@Path("eventId") eventId: String): Call<WidgetsResponse>
  // endregion

  // region Markets
  @GET("markets/settings")
  fun markets(@Query("includes") includes: String): Call<MarketsResponse>
  // endregion
  // region Transactions
  @GET("transactions")
  fun transactions(
    @Query("per_page") perPage: Int?,
    @Query("page") page: Int?,
    @Query("sort") sort: String?
  ): Call<TransactionsGalroTroResponse>
  // endregion

  // region Membership cards
  @GET("persistent_cards/{membership_card_id}")
  fun membershipCard(@Path("membership_card_id") membershipCardId: String): Call<MembershipCardsResponse>
  // endregion

  @GET
  fun downloadPdf(@Url url: String): Call<ResponseBody>
}
