/*
 * Declares the client calls for markets, tickets, payment and payout methods, account updates and
 * verification, marketplace listings and sales, transactions and ticket transfers. Each call
 * returns a reactive type to subscribe to, except downloadPdf, which returns a Retrofit Call. Most
 * calls use RxJava 1 rx.Single. meExtended and membershipCard use RxJava 2 io.reactivex.Single,
 * and dismissPrompt and resetPassword return RxJava 2 Completable, so callers combining them must
 * bridge the two libraries.
 */
package com.galrotro.android.contract

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.MarketplacesUpdateRequest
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
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransferType
import com.galrotro.domain.common.model.transfers.TransfersResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse

import io.reactivex.Completable

import java.io.File
import java.math.BigDecimal

import okhttp3.ResponseBody

import retrofit2.Call

import rx.Single

interface CoreGalroTroApi {

  fun markets(
    csInfo: Boolean,
    logos: Boolean,
    characteristics: Boolean,
  ): Single<MarketsResponse>

  fun eventTickets(
    eventId: String,
    refreshCount: Long?,
  ): Single<EventTicketsResponse>

  /**
   * Two overloads yield GooglePayPassesResponse: this one takes a full apiUrl, and the next takes
   * a list of ticket ids.
   */
  fun googlePayPasses(
    apiUrl: String,
  ): Single<GooglePayPassesResponse>

  fun googlePayPasses(
    ticketIds: List<String>,
  ): Single<GooglePayPassesResponse>

  fun billingInfo(
    countryCode: String,
  ): Single<BillingInfoResponse>

  /**
   * Each payment-method call from here through upgradePaymentMethodToRecoupment takes its own
   * sandbox flag, and nothing in this contract ties the flag across calls.
   */
  fun paymentMethods(
    sandbox: Boolean,
  ): Single<PaymentMethodsResponse>

  /**
   * Selects the new default by its payment token string rather than by a PaymentMethod object.
   */
  fun setDefaultPaymentMethod(
    paymentToken: String,
    sandbox: Boolean,
  ): Single<ChangeDefaultPaymentMethodResponse>

  fun addPaymentMethod(
    paymentMethod: PaymentMethod,
    sandbox: Boolean,
  ): Single<PaymentMethodResponse>

  fun updatePaymentMethod(
    paymentMethod: PaymentMethod,
    sandbox: Boolean,
  ): Single<PaymentMethodResponse>

  fun deletePaymentMethod(
    paymentMethod: PaymentMethod,
    sandbox: Boolean,
  ): Single<DeletePaymentMethodResponse>

  /**
   * Unlike the single-method add, update and delete calls, this one answers with the list type
   * PaymentMethodsResponse.
   */
  fun upgradePaymentMethodToRecoupment(
    payment: PaymentMethod,
    sandbox: Boolean,
  ): Single<PaymentMethodsResponse>

  /**
   * Takes the token explicitly rather than reading stored auth. It returns an RxJava 2 Single, so
   * it fits the AuthController chains without bridging.
   */
  fun meExtended(
    accessToken: AccessToken,
  ): io.reactivex.Single<AuthUser>

  /**
   * Takes a full URL instead of ids.
   */
  fun myTickets(
    url: String
  ): Single<MyTicketsBuzzfeedResponse>

  fun widgets(
    eventId: String
  ): Single<WidgetsResponse>

  /**
   * Returns an RxJava 2 Single, unlike the calls around it.
   */
  fun membershipCard(
    id: String,
  ): io.reactivex.Single<MembershipCardsResponse>

  /**
   * Retrieves inventory information for a marketplace listing that is ready to be prelisted.
   *
   * @param ticketGroupId  The ticket group associated with the listing upload.
   * @param quantity       Quantity for the listing.
   * @param pricePerTicket The price per ticket
   * @param listingId      The listing id
   * @param payoutMethodId The payout method associated with the upload.
   */
  fun prelistInfo(
    ticketGroupId: String,
    quantity: Int?,
    pricePerTicket: BigDecimal?,
    listingId: String?,
    payoutMethodId: String?,
  ): Single<PrelistInfoResponse>

  /**
   * Both listing edits, this one and updateMarketplacesForListing, address the listing by
   * marketplaceListingId and send a request object.
   */
  fun changeMarketplaceListingPricing(
    marketplaceListingId: String,
    request: PricingStrategyRequest
  ): Single<PricingStrategyResponse>

  fun updateMarketplacesForListing(
    marketplaceListingId: String,
    request: MarketplacesUpdateRequest,
  ): Single<MarketplacesUpdateResponse>

  /**
   * Paged by perPage and page; transactions and transfers use the same pair.
   */
  fun marketplaceListings(
    perPage: Int,
    page: Int,
  ): Single<MarketplaceListingsResponse>

  fun marketplaceSale(
    marketplaceSaleId: String,
  ): Single<MarketplaceSaleResponse>

  fun dismissPrompt(
    promptId: String,
    androidId: String?,
    advertisingId: String?,
    extraQueries: Map<String, @JvmSuppressWildcards Any?>?,
  ): Completable

  /**
   * Updates the user's account with the provided data.
   * @param userId the user's SG user id
   * @param params a map of parameter names and values to be applied to the user
   */
  fun updateAccount(
    userId: Int,
    params: Map<String, *>?,
  ): Single<AuthUser>

  /**
   * All three verification inputs are nullable, and the signature is held as ProtectedString.
   */
  fun verifyEmail(
    email: String?,
    timestamp: String?,
    signature: ProtectedString?,
  ): Single<AuthUser>

  /**
   * Both resend calls emit Unit, so only success or failure carries information.
   */
  fun resendVerifyEmail(
    email: String,
  ): Single<Unit>

  /**
   * Unlike the resend calls, phone verification answers with an AuthUser.
   */
  fun verifyPhone(
    phoneNumber: String,
    verificationCode: ProtectedString,
  ): Single<AuthUser>

  fun resendVerifyPhone(
    phoneNumber: String,
  ): Single<Unit>

  /**
   * Both password changes take ProtectedString secrets and answer with UserAuthResponse. The reset
   * variant below takes a recovery code in place of the email and old password.
   */
  fun changePassword(
    email: String?,
    oldPassword: ProtectedString?,
    newPassword: ProtectedString?,
  ): Single<UserAuthResponse>

  fun changePasswordReset(
    recoveryCode: ProtectedString?,
    newPassword: ProtectedString?,
  ): Single<UserAuthResponse>

  /**
   * The out projection means the emitted value may be any AuthUser subtype, and every argument is
   * nullable.
   */
  fun uploadProfilePhoto(
    sgUserId: Int?,
    profileImage: File?,
    fileExtensionFromUrl: String?,
  ): Single<out AuthUser>

  /**
   * Sends the password as ProtectedString alongside the new email.
   */
  fun updateEmail(
    email: String?,
    password: ProtectedString?,
  ): Single<AuthUser>

  /**
   * Sends an email to reset a user's password
   */
  fun resetPassword(
    email: String?,
  ): Completable

  fun addPayoutMethod(
    payoutMethodRequest: PayoutMethodRequest
  ): Single<PayoutMethodResponse>

  /**
   * Editing addresses the payout method by id and reuses the request type used for adding.
   */
  fun editPayoutMethod(
    payoutMethodId: String,
    request: PayoutMethodRequest,
  ): Single<PayoutMethodResponse>

  fun payoutMethods(): Single<PayoutMethodsResponse>

  /**
   * Closing and creating a listing both answer with MarketplaceListingResponse.
   */
  fun closeMarketplaceListing(
    marketplaceListingId: String,
  ): Single<MarketplaceListingResponse>

  fun createMarketplaceListing(
    request: MarketplaceListingRequest
  ): Single<MarketplaceListingResponse>

  /**
   * Returns a Retrofit Call, so nothing is sent until the caller executes or enqueues it. The
   * ResponseBody must be closed after reading.
   */
  fun downloadPdf(
    url: String
  ): Call<ResponseBody>

  /**
   * Retrieves the user's transactions.
   */
  fun transactions(
    perPage: Int,
    page: Int,
  ): Single<TransactionsGalroTroResponse>

  /**
   * Gets a page of transfers for the authenticated user.
   */
  fun transfers(
    incoming: Boolean?,
    metaOnly: Boolean?,
    includeUnverifiedCounts: Boolean?,
    status: TransferType,
    perPage: Int,
    page: Int,
    sort: String?,
  ): Single<TransfersResponse>

  /**
   *
   * @param transferId The transfer ID
   */
  fun transfer(
    transferId: Long,
    signature: String,
  ): Single<TransferResponse>

  /**
   * Gets details necessary to transfer (deliver) tickets to the buyer.
   * @param listingId
   * @param quantity
   */
  fun preTransferInfo(
    listingId: String,
    quantity: Int,
  ): Single<PreTransferInfoResponse>

  /**
   * Takes the transfer id as a String, while transfer() takes a Long. paymentMethodToken and
   * acknowledgements may be null.
   */
  fun acceptTransfer(
    transferId: String,
    signature: String,
    paymentMethodToken: String?,
    acknowledgements: List<Acknowledgement>?,
  ): Single<TransferResponse>

  /**
   * Declining needs the signature, while cancelling below takes only the id.
   */
  fun declineTransfer(
    transferId: String,
    signature: String,
  ): Single<TransferResponse>

  fun cancelTransfer(
    transferId: String,
  ): Single<TransferResponse>

  /**
   * Sends a whole TransferRequest, while the other transfer calls address an existing transfer by
   * id.
   */
  fun sendTransfer(
    transferRequest: TransferRequest
  ): Single<TransferResponse>

  /**
   * Void has no instances, so callers can rely only on success or error, not on an emitted value.
   */
  fun dismissIngestion(
    id: String,
  ): Single<Void>

  /**
   * Performs the transfer sale action at the given url
   */
  fun transferSaleAction(
    url: String
  ): Single<TransferResponse>

  /**
   * Users suggested for the given query
   */
  fun userSuggestions(
    query: String,
  ): Single<UserSuggestionsResponse>
}
