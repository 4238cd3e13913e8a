/*
 * Presents the add/edit payment method screen. It loads billing information and pushes it to the
 * view, and it builds the observers for add, update, revault and vault results. A billing load
 * first resolves a country code from a prefill method, an explicit ISO code or the country
 * determiner. It then fetches billing info from the core API on the API scheduler, pairs it with
 * billing details, and delivers it on the main scheduler to ReloadBillingInfoSubscriber. Only one
 * billing load is live at a time, because each reload cancels the previous subscription.
 */
package com.galrotro.android.payment.mvp

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.SupportedCountry
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.rx.SpreedlyApiSubscriber
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.rx.util.toV1
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import kotlin.Pair
import rx.Observer
import rx.Single
import rx.Subscription

public class PaymentMethodsAddEditPresenterImpl(
    private val countryDeterminer: CountryDeterminer,
    private val coreGalroTroApi: CoreGalroTroApi,
    val rxSchedulerFactory: RxSchedulerFactory,
    val paymentMethods: RxPaymentMethodsStore,
    val authController: AuthController,
    val logger: Logger
) : BasePresenter<PaymentMethodsAddEditUIView>(rxSchedulerFactory.main()), PaymentMethodsAddEditPresenter {

    /**
     * When true, initBillingInfo returns without loading; the loadBillingInfo overloads ignore
     * this flag.
     */
    internal var billingInfoLoaded = false
    /**
     * Holds the current billing load and is unsubscribed before each new load, so a stale response
     * cannot reach the view.
     */
    private var billingInfoSub: Subscription? = null

    /**
     * In reloadBillingInfo, Add takes billing details from the signed-in user; any other mode
     * takes them from the prefill payment method.
     */
    override var addEditMode: AddEditMode = AddEditMode.Add

    override fun initBillingInfo() {
        if (billingInfoLoaded) {
            return
        }

        reloadBillingInfo()
    }

    /**
     * In a non-Add mode the given method supplies both the country, when it is supported, and the
     * billing details.
     */
    override fun loadBillingInfo(prefillFromPaymentMethod: PaymentMethod?) {
        reloadBillingInfo(prefillFromPaymentMethod = prefillFromPaymentMethod)
    }

    /**
     * No prefill is passed here, so this ISO code always wins over the country determiner.
     */
    override fun loadBillingInfo(isoCode: String) {
        reloadBillingInfo(isoCode = isoCode)
    }

    private fun reloadBillingInfo(prefillFromPaymentMethod: PaymentMethod? = null, isoCode: String? = null) {
        billingInfoSub?.unsubscribe()

        // a supported country of the prefill payment method takes precedence over the given iso code
        val targetCountryCode: Single<String> = run {
            // A prefill whose country matches a SupportedCountry gives that ISO code. A null
            // prefill with isoCode "X" gives Single.just("X"). With both missing, the chain falls
            // back to the determiner's first emitted country, mapped through
            // CountryToSupportedCountry and SupportedCountryToIsoCode.
            val country = SupportedCountry.matching(prefillFromPaymentMethod?.country)
            (country?.countryIsoCode ?: isoCode)?.let { Single.just(it) } ?: countryDeterminer.country()
                .toV1()
                .map(CountryToSupportedCountry)
                .map(SupportedCountryToIsoCode)
                .first()
                .toSingle()
        }

        // The country code drives the billing info request, and the response is paired with
        // Option<BillingDetails> before reaching the subscriber.
        // ReloadBillingInfoOnSubscribeAction is sent to the view when the chain is subscribed.
        billingInfoSub = targetCountryCode
            .flatMap { countryCode ->
                coreGalroTroApi.billingInfo(countryCode = countryCode)
            }
            .flatMap { response -> // map response to pair(response, billDetails)
                if (addEditMode == AddEditMode.Add) {
                    // Add mode: the auth user, which may be absent, is turned into billing details
                    // by BillingInfoWithDetailsFunc.
                    authController.authUser()
                        .toNullableV1()
                        .map(BillingInfoWithDetailsFunc(response))
                } else {
                    // Other modes copy names and address from the prefill method; a null prefill
                    // gives None.
                    Single.just(response to prefillFromPaymentMethod.toBillingDetails())
                }
            }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .doOnSubscribe { sendToView(ReloadBillingInfoOnSubscribeAction) }
            .subscribe(
                ReloadBillingInfoSubscriber(presenter = this, prefillFromPaymentMethod = prefillFromPaymentMethod)
            )
    }

    override fun saveOrUpdatePayment(
        asDefault: Boolean,
        initialPaymentMethod: PaymentMethod?,
        lastCardNumber: String?
    ) {
        // No saving work happens here; SaveOrUpdatePaymentAction is handed to sendToView with this
        // presenter and the caller's inputs.
        sendToView(SaveOrUpdatePaymentAction(presenter = this, asDefault = asDefault, initialPaymentMethod = initialPaymentMethod,
            lastCardNumber = lastCardNumber))
    }

    /**
     * Adds the card and pairs it with the response. A response without a payment method yields
     * null. Example: with asDefault=false and a method present, (card, response) is emitted
     * unchanged.
     */
    internal fun addPaymentMethod(card: Card, asDefault: Boolean): Single<Pair<Card, PaymentMethodResponse>?> = paymentMethods
        .addPaymentMethod(card = card)
        .map { response -> card to response }
        .flatMap { pair ->
            if (pair?.second?.paymentMethod == null) {
                Single.just(null)
            } else if (asDefault) {
                // The pair is emitted only after the default call succeeds, and that call's own
                // result is discarded.
                paymentMethods.setDefaultPaymentMethod(pair.second.paymentMethod!!)
                    .map { pair }
            } else {
                Single.just(pair)
            }
        }

    /**
     * Each builder gives a fresh observer per call, wired to this presenter, the logger, the
     * PAYMENT error category and ApiErrorsResponseApiError.
     */
    internal fun getAddPaymentMethodObserver(asDefault: Boolean): SpreedlyApiSubscriber<
            Pair<Card, PaymentMethodResponse>> = AddPaymentMethodObserver(
        presenter = this,
        asDefault = asDefault,
        c = ApiErrorsResponseApiError::class.java,
        logger = logger,
        category = ApiErrorCategory.PAYMENT
    )

    /**
     * Recoupment eligibility and token are fixed when the observer is created and passed in
     * alongside the presenter.
     */
    internal fun getUpdatePaymentMethodObserver(eligibleForRecoupment: Boolean, token: String?): SpreedlyApiSubscriber<
            PaymentMethodResponse> = UpdatePaymentMethodObserver(
        presenter = this,
        eligibleForRecoupment = eligibleForRecoupment,
        token = token,
        c = ApiErrorsResponseApiError::class.java,
        logger = logger,
        category = ApiErrorCategory.PAYMENT
    )

    /**
     * Passes the card and the previous token into the observer.
     */
    internal fun getRevaultPaymentMethodObserver(card: Card, oldToken: String?): SpreedlyApiSubscriber<PaymentMethodResponse> = RevaultPaymentMethodObserver(
        presenter = this,
        card = card,
        oldToken = oldToken,
        c = ApiErrorsResponseApiError::class.java,
        logger = logger,
        category = ApiErrorCategory.PAYMENT
    )

    /**
     * Unlike the other builders, this returns a plain rx Observer of a nullable PaymentMethod and
     * uses differently named constructor parameters.
     */
    internal fun getVaultPaymentMethodObserver(card: Card): Observer<PaymentMethod?> = VaultPaymentMethodObserver(
        presenter = this,
        card = card,
        logClazz = ApiErrorsResponseApiError::class.java,
        logger = logger,
        analyticsErrorCategory = ApiErrorCategory.PAYMENT
    )

    companion object {

        // Inside the companion, this refers to the companion object, so the name is that of the
        // companion class rather than the presenter.
        internal val TAG: String = this::class.java.simpleName

        // A null user gives None; otherwise only first and last name are filled.
        fun AuthUser?.toBillingDetails(): Option<BillingDetails> = when (val user = toOption()) {
            is None -> None
            is Some -> Some(BillingDetails(firstName = user.t.firstName, lastName = user.t.lastName))
        }

        // Copies name and address fields, mapping postalCode to zip; a null method gives None.
        fun PaymentMethod?.toBillingDetails(): Option<BillingDetails> = when (val info = toOption()) {
            is None -> None
            is Some -> Some(
                BillingDetails(
                    firstName = info.t.firstName,
                    lastName = info.t.lastName,
                    address1 = info.t.address1,
                    address2 = info.t.address2,
                    city = info.t.city,
                    state = info.t.state,
                    zip = info.t.postalCode,
                    country = info.t.country
                )
            )
        }

        // True when any billing field differs. A null other counts as changed unless every
        // compared field here is also null, since each comparison is then against null.
        fun PaymentMethod.isChanged(other: PaymentMethod?): Boolean =
            firstName != other?.firstName ||
                    lastName != other?.lastName ||
                    address1 != other?.address1 ||
                    address2 != other?.address2 ||
                    city != other?.city ||
                    state != other?.state ||
                    postalCode != other?.postalCode ||
                    country != other?.country

    }
}
