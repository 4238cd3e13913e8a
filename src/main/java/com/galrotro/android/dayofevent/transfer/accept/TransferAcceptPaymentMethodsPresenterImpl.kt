/*
 * Shows a user's saved payment methods on the transfer-accept screen and builds one view state
 * from three streams: the loaded list, the latest error and the auth user. A single reusable
 * request loads the list and pushes it into a behavior relay, while its failures go to a second
 * relay. Delete and set-default first mark a token as loading and re-emit the current list so the
 * view can show progress. When the store call succeeds, they patch the list locally and reload.
 * start wires the state stream to the view, and every reload re-executes the same request.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.Request
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.rx.util.toV2
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError

import java.util.Collections

import rx.Observable
import rx.Single

internal class TransferAcceptPaymentMethodsPresenterImpl(
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val authController: AuthController,
    private val paymentMethodsStore: RxPaymentMethodsStore,
    private val logger: Logger
) : TransferAcceptPaymentMethodsPresenter(rxSchedulerFactory) {

    /**
     * Holds the last list; null means it has not loaded yet or the user is logged out.
     */
    private val paymentMethodsRelay = BehaviorRelay.create<List<PaymentMethod>?>(null as List<PaymentMethod>?)
    /**
     * Holds the error shown with the list; reload clears it, while reloadKeepError leaves it in
     * place.
     */
    private val errorRelay = BehaviorRelay.create<PaymentMethodsError?>(null as PaymentMethodsError?)
    /**
     * Emits one PaymentMethodsError per ApiError, so when there are several, only the last stays
     * as the relay's current value.
     */
    private val apiErrorAction = { _: ApiErrorsResponseApiError, apiErrors: List<ApiError> ->
        apiErrors.forEach { errorRelay.call(PaymentMethodsError(textResource = null, apiError = it)) }
    }

    /**
     * Tokens of methods with a delete or set-default call in flight; start copies the set into
     * each state it builds, so a state already emitted is not changed by later adds or removes.
     */
    private val loadingTokens = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * Resolves the auth user first, then lists methods from the store; a missing user
     * short-circuits to a null list instead of calling the store.
     */
    private val request: Request<List<PaymentMethod>?> = RequestImpl(
        authController.authUser()
            .toNullableV1()
            .flatMap { user ->
                // if logged in, load payment methods; else emit null
                when (user) {
                    // A null list from a logged-out user never reaches Loading, because start
                    // checks the user before the list.
                    null -> Single.just(null)
                    else -> paymentMethodsStore.list()
                }
            },
        rxSchedulerFactory.api(),
        rxSchedulerFactory.main()
    )

    init {
        // handle result
        request.result().subscribe(paymentMethodsRelay)
        // API error bodies become one error entry per ApiError; any other failure becomes the
        // generic loading-error text.
        request.errors()
            .toV2()
            .subscribe(
                GalroTroErrorSubscriber2
                    .builder(javaClass.simpleName, logger)
                    .onApiErrorsWithErrors(consumeError = true, onApiErrors = apiErrorAction)
                    .onError(consumeError = true) {
                        onGeneralError(R.string.sg_payment_methods_error_loading)
                    }
                    .build()
            )
    }

    override fun start() {
        super.start()

        // combineLatest emits only after all three sources have emitted; both relays start with
        // null, so the first state waits for the auth stream.
        Observable.combineLatest(
            paymentMethodsRelay,
            errorRelay.distinctUntilChanged(),
            authController.authUserUpdates().toNullableV1(),
            ::Triple
        )
            .compose(bindToLifecycle())
            .onBackpressureLatest()
            .observeOn(rxSchedulerFactory.main())
            .map { (paymentMethods, error, user) ->
                when {
                    // Order matters, for example: a null user gives LoggedOut whatever the list; a
                    // null list with an error gives Error; an empty list with no error gives
                    // Empty; two methods plus an error give ContentAndError.
                    user == null -> TransferAcceptPaymentMethodsUiView.State.LoggedOut()
                    paymentMethods == null -> when (error) {
                        null -> TransferAcceptPaymentMethodsUiView.State.Loading()
                        else -> TransferAcceptPaymentMethodsUiView.State.Error(error)
                    }

                    paymentMethods.isEmpty() -> when (error) {
                        null -> TransferAcceptPaymentMethodsUiView.State.Empty()
                        else -> TransferAcceptPaymentMethodsUiView.State.Error(error)
                    }

                    else -> when (error) {
                        null -> TransferAcceptPaymentMethodsUiView.State.Content(
                            paymentMethods = paymentMethods,
                            loadingTokens = loadingTokens.toMutableSet()
                        )
                        else -> TransferAcceptPaymentMethodsUiView.State.ContentAndError(
                            paymentMethods = paymentMethods,
                            loadingTokens = loadingTokens.toMutableSet(),
                            error = error
                        )
                    }
                }
            }
            .distinctUntilChanged()
            .subscribe {
                getView()?.setState(it)
            }

        // Each auth user emission reloads the list but keeps the current error.
        authController.authUserUpdates().toNullableV1()
            .compose(bindToLifecycle())
            .subscribe {
                reloadKeepError()
            }
    }

    override fun reload() {
        // Clears the error before loading, so the view falls back to Loading or Content rather
        // than staying on Error.
        errorRelay.call(null)
        reloadKeepError()
    }

    override fun add(paymentMethod: PaymentMethod) {
        // Does nothing if no list is loaded yet; the token's loading flag is then left as it is.
        val paymentMethods = paymentMethodsRelay.value ?: return
        loadingTokens.remove(paymentMethod.token)

        val updated = paymentMethods
            .map { it.copy() } // copy each item so the current value isn't mutated
            .toMutableList()

        // A new default clears the flag on the copies, so only one method is marked default.
        if (paymentMethod.isDefault) {
            updated.forEach { it.isDefault = false }
        }
        updated.add(paymentMethod)

        // manually update UI with changes, then reload
        paymentMethodsRelay.call(updated)
        reload()
    }

    override fun update(paymentMethod: PaymentMethod) {
        val paymentMethods = paymentMethodsRelay.value ?: return
        loadingTokens.remove(paymentMethod.token)

        val updated = paymentMethods
            .map { it.copy() } // copy each item so the current value isn't mutated
            .toMutableList()
        // indexOfFirst gives -1 when the token is absent; the list is then left as it was, apart
        // from the default fallback below.
        val index = updated.indexOfFirst { it.token == paymentMethod.token }

        when {
            index >= 0 -> {
                if (paymentMethod.isDefault) {
                    updated.forEach { it.isDefault = false }
                }
                updated[index] = paymentMethod
            }
        }

        // if list contains payment methods and none are set as default,
        // then default to first
        when {
            // Example: if the updated method is no longer default and no other copy is, the first
            // method in the list becomes default.
            updated.isNotEmpty() && updated.none { it.isDefault } -> updated.firstOrNull()?.isDefault = true
        }

        // manually update UI with changes, then reload
        paymentMethodsRelay.call(updated)
        reload()
    }

    override fun remove(token: String?) {
        val paymentMethods = paymentMethodsRelay.value ?: return
        loadingTokens.remove(token)

        // Example: removing default A from [A, B] leaves [B], which the next step marks as
        // default.
        val updated = paymentMethods
            .filter { it.token != token }
            .map { it.copy() } // copy each item so the current value isn't mutated

        // if list contains payment methods and none are set as default,
        // then default to first
        when {
            updated.isNotEmpty() && updated.none { it.isDefault } -> updated.firstOrNull()?.isDefault = true
        }

        // manually update UI with changes, then reload
        paymentMethodsRelay.call(updated)
        reload()
    }

    override fun delete(paymentMethod: PaymentMethod) {
        // Flags the token before the call so the re-emitted list's state shows it as loading.
        loadingTokens.add(paymentMethod.token)

        // call with the same value to trigger UI update
        paymentMethodsRelay.call(paymentMethodsRelay.value)

        paymentMethodsStore
            .delete(paymentMethod)
            .toObservable()
            .toV2()
            .subscribe(
                GalroTroSubscriber2
                    .builder<DeletePaymentMethodResponse>(javaClass.simpleName, logger)
                    .onApiErrors(consumeError = false) {
                        // Because consumeError is false, this handler only clears the token, and
                        // the error is recorded by the consuming handler that follows.
                        loadingTokens.remove(paymentMethod.token)
                    }
                    .onApiErrorsWithErrors(consumeError = true, onApiErrors = apiErrorAction)
                    .onError(consumeError = false) {
                        loadingTokens.remove(paymentMethod.token)
                    }
                    .onError(consumeError = true) {
                        onGeneralError(R.string.sg_payment_methods_error_delete)
                    }
                    .onCompleted {
                        // On success, drops the method from the local list, then reloads to
                        // confirm it against the store.
                        remove(paymentMethod.token)
                    }
                    .build()
            )
    }

    override fun setDefault(paymentMethod: PaymentMethod) {
        loadingTokens.add(paymentMethod.token)

        // call with the same value to trigger UI update
        paymentMethodsRelay.call(paymentMethodsRelay.value)

        paymentMethodsStore
            .setDefaultPaymentMethod(paymentMethod)
            .toObservable()
            .toV2()
            .subscribe(
                GalroTroSubscriber2
                    .builder<ChangeDefaultPaymentMethodResponse>(javaClass.simpleName, logger)
                    .onApiErrors(consumeError = false) {
                        // Clears the token on failure without consuming the error, so the
                        // following handler still records it.
                        loadingTokens.remove(paymentMethod.token)
                    }
                    .onApiErrorsWithErrors(consumeError = true, onApiErrors = apiErrorAction)
                    .onError(consumeError = false) {
                        loadingTokens.remove(paymentMethod.token)
                    }
                    .onError(consumeError = true) {
                        onGeneralError(R.string.sg_payment_methods_error_set_default)
                    }
                    .onCompleted {
                        // Passes a default copy, so update clears the flag on every other method
                        // before the reload.
                        update(paymentMethod.copy(isDefault = true))
                    }
                    .build()
            )
    }

    private fun reloadKeepError() {
        // Reruns the full auth-then-list pipeline; its result overwrites the locally patched list
        // in the relay.
        request.execute()
    }

    private fun onGeneralError(resource: Int) {
        // Holds only a text resource and no API error, so the view shows a generic message.
        errorRelay.call(PaymentMethodsError(textResource = resource, apiError = null))
    }
}
