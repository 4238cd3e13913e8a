/*
 * Runs the save step of the add/edit screen. It reads the card entry from the view and clears
 * earlier errors on each notification. A valid card is submitted, and an invalid entry is reported
 * back to the view as a field error. The presenter's add/edit mode picks the call: Add adds the
 * card, Edit revaults, updates or cancels, and EntryOnly vaults it. Each API call runs on the
 * presenter's api scheduler, is bound to the presenter lifecycle and delivers to a presenter-built
 * observer on the main scheduler.
 */
package com.galrotro.android.payment.mvp

import arrow.core.Either
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.payment.BillingEntryFailedRegexException
import com.galrotro.android.payment.InvalidBillingEntryException
import com.galrotro.android.payment.MissingBillingEntryException
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl.Companion.isChanged
import com.galrotro.android.payment.utilities.toPaymentMethod
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException
import com.galrotro.android.view.paymentcard.util.MissingPaymentEntryException
import com.galrotro.api.model.checkout.PaymentMethod

/**
 * The save settings are fixed at construction, and in Edit mode lastCardNumber alone decides
 * whether a revault is needed.
 */
internal class SaveOrUpdatePaymentAction(
    private val presenter: PaymentMethodsAddEditPresenterImpl,
    private val asDefault: Boolean,
    private val initialPaymentMethod: PaymentMethod?,
    private val lastCardNumber: String?
) : (PaymentMethodsAddEditUIView) -> Unit {

    override fun invoke(view: PaymentMethodsAddEditUIView) {
        // The card stream is subscribed afresh on every invoke, and clearErrors runs for every
        // notification it sends, including completion, before the result is handled.
        view.card()
            .doOnEach { view.clearErrors() }
            .subscribe {
                // Right carries a parsed card, and Left carries the validation exception that
                // blocked it.
                when (it) {
                    is Either.Right -> {
                        val card = it.b

                        when (presenter.addEditMode) {
                            // Add goes through the presenter's own addPaymentMethod, and its
                            // observer also receives asDefault.
                            AddEditMode.Add   -> {
                                presenter.addPaymentMethod(card, asDefault)
                                    .subscribeOn(presenter.rxSchedulerFactory.api())
                                    .toObservable()
                                    .compose(presenter.bindToLifecycle())
                                    .observeOn(presenter.rxSchedulerFactory.main())
                                    .subscribe(presenter.getAddPaymentMethodObserver(asDefault))
                            }
                            AddEditMode.Edit  -> {
                                // Editing needs the original method, so without one the screen
                                // closes as if cancelled and no request is sent; return@subscribe
                                // leaves only this lambda.
                                if (initialPaymentMethod == null) {
                                    view.onCancelClicked()
                                    return@subscribe
                                }

                                // Built before the branch so the update path can compare it with
                                // the original; a missing token is replaced by an empty string,
                                // and the last four digits are taken from the original.
                                val paymentMethod = card.toPaymentMethod(
                                    initialPaymentMethod.token ?: "",
                                    initialPaymentMethod.lastFourDigits
                                )

                                // A non-blank card number takes priority, so the revault runs even
                                // when nothing else differs and the change check is skipped; for
                                // example, lastCardNumber " " counts as blank and falls through to
                                // the change check.
                                if (!lastCardNumber.isNullOrBlank()) {
                                    // Edit needs a re-vault (i.e. card number entered)
                                    presenter.paymentMethods.revaultPaymentMethod(card, initialPaymentMethod)
                                        .subscribeOn(presenter.rxSchedulerFactory.api())
                                        .toObservable()
                                        .compose(presenter.bindToLifecycle())
                                        .observeOn(presenter.rxSchedulerFactory.main())
                                        .subscribe(presenter.getRevaultPaymentMethodObserver(card, initialPaymentMethod.token))
                                } else if (paymentMethod.isChanged(initialPaymentMethod)) {
                                    // Edit needs update
                                    presenter.paymentMethods.updatePaymentMethod(paymentMethod)
                                        .subscribeOn(presenter.rxSchedulerFactory.api())
                                        .toObservable()
                                        .compose(presenter.bindToLifecycle())
                                        .observeOn(presenter.rxSchedulerFactory.main())
                                        .subscribe(
                                            presenter.getUpdatePaymentMethodObserver(
                                                paymentMethod.eligibleForRecoupment,
                                                paymentMethod.token
                                            )
                                        )
                                } else {
                                    // No change, return to caller with no action
                                    view.onCancelClicked()
                                }
                            }
                            // EntryOnly only vaults the card, through its own observer, and
                            // neither adds nor updates a saved method here.
                            AddEditMode.EntryOnly -> {
                                presenter.paymentMethods.vaultCard(card)
                                    .subscribeOn(presenter.rxSchedulerFactory.api())
                                    .toObservable()
                                    .compose(presenter.bindToLifecycle())
                                    .observeOn(presenter.rxSchedulerFactory.main())
                                    .subscribe(presenter.getVaultPaymentMethodObserver(card))
                            }
                        }
                    }
                    is Either.Left  -> {
                        val error = it.a

                        // Each listed exception type maps to one view error callback, and a Left
                        // of any other type matches no branch and makes no view call.
                        when (error) {
                            is MissingPaymentEntryException -> view.onCreditCardEntryMissing(error.field)

                            is InvalidPaymentEntryException -> view.onCreditCardEntryInvalid(error.field)

                            is InvalidBillingEntryException -> view.onBillingEntryInvalid(error.type)
                            is MissingBillingEntryException -> view.onBillingEntryMissing(error.type)
                            is BillingEntryFailedRegexException -> view.onBillingEntryFailedRegex(error.type, error.errorMessage)
                        }
                    }
                }
            }
    }
}
