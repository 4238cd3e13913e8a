/*
 * Runs the payment-method screens inside one container view: a list fragment that stays at the
 * bottom and an add/edit fragment pushed on the back stack above it, both found again by tag.
 * Fragment callbacks arrive through anonymous listeners built here, which update the list, record
 * the last chosen or vaulted method and pass the event to the manager listener. onCreate adds the
 * list, while onRestore only rebinds listeners to fragments the FragmentManager already holds.
 * Field-level API errors go to the add/edit fragment and all others to the injected receiver.
 */
package com.galrotro.android.sdk.ui.payment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.payment.AddEditMode;
import com.galrotro.android.payment.model.Card;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView;
import com.galrotro.android.ui.utilities.FragmentUtils;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.domain.common.model.error.ApiError;

import org.jetbrains.annotations.NotNull;

import rx.Single;

public final class SdkPaymentMethodsManagerImpl implements SdkPaymentMethodsManager {

    /**
     * Id of the view that both the list and add/edit fragments are added into.
     */
    private final int containerId;
    private final ApiErrorReceiver errorReceiver;
    /**
     * Cached by setLoggedInState; it stays null when no list fragment was found or created, and
     * then addPaymentMethod and editPaymentMethod do nothing.
     */
    private SdkPaymentMethodsListFragment paymentMethodsListFragment;
    /**
     * Last method selected, vaulted or restored; getPaymentMethod returns it, and showError uses
     * it to prefill a new edit fragment when a field error arrives.
     */
    private @Nullable PaymentMethod lastPaymentMethod;
    private PaymentMethodManagerListener managerListener;
    private FragmentManager fragmentManager;

    public SdkPaymentMethodsManagerImpl(
            int containerId,
            ApiErrorReceiver errorReceiver,
            PaymentMethodManagerListener managerListener,
            FragmentManager fragmentManager) {
        this.containerId = containerId;
        this.errorReceiver = errorReceiver;
        this.managerListener = managerListener;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onCreate() {
        // Adds the list fragment only if none is registered under its tag, so a repeated call does
        // not stack a duplicate.
        showInitialFragment();
    }

    @Override
    public void onRestore(@Nullable PaymentMethod savedPaymentMethod) {
        lastPaymentMethod = savedPaymentMethod;
        // The listener is told first, with restored set to true, so it can tell a replayed
        // selection from a new tap; nothing is sent when no method was saved.
        if (lastPaymentMethod != null) {
            onPaymentMethodSelected(lastPaymentMethod, true);
        }
        // Runs after the replay and never creates fragments; it only gives the fragments already
        // held by the FragmentManager listeners that call back into this instance.
        restoreListeners();
    }

    private void showInitialFragment() {
        setLoggedInState(true);
    }

    private void restoreListeners() {
        setLoggedInState(false);
        // With addFragment false, this only rebinds an existing add/edit fragment that is not in
        // Add mode to the edit listener.
        setUpEditPaymentFragment(null, false);
        // Rebinds the add listener only when the found fragment is in Add mode; the previous call
        // leaves an Add-mode fragment for this one.
        setAddPaymentFragment(false);
    }
    /**
     * Looks up the list fragment by tag and, when addFragment is true and none exists, adds a new
     * one in radio selection mode; the found or created fragment is cached and gets a new list
     * listener.
     */
    private void setLoggedInState(boolean addFragment) {

        paymentMethodsListFragment = (SdkPaymentMethodsListFragment) fragmentManager
                .findFragmentByTag(FRAG_TAG_PAYMENT_METHODS_LIST);

        if (paymentMethodsListFragment == null && addFragment) {
            paymentMethodsListFragment = SdkPaymentMethodsListFragment.newInstance(SdkPaymentMethodsListFragment.SelectionMode.RADIO);
            // Added without a back-stack entry, so back presses never remove the list; the commit
            // is asynchronous, so the fragment may not be attached yet when this method returns.
            fragmentManager.beginTransaction()
                    .add(containerId, paymentMethodsListFragment, FRAG_TAG_PAYMENT_METHODS_LIST)
                    .commit();
        }

        if (paymentMethodsListFragment != null) {
            paymentMethodsListFragment.setListener(getPaymentListListener());
        }

    }

    /**
     * Bridges list events: a tap becomes a non-restored selection, an add tap opens the add form,
     * and load, delete and unauthorized events go straight to the manager listener.
     */
    private SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener getPaymentListListener() {
        return new SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener() {
            @Override
            public void onPaymentMethodSelected(@NotNull PaymentMethod paymentMethod) {
                SdkPaymentMethodsManagerImpl.this.onPaymentMethodSelected(paymentMethod, false);
            }

            @Override
            public void onUserUnauthorized() {
                managerListener.onUserUnauthorized();
            }

            @Override
            public void onEditPaymentMethodClicked(@NotNull SdkPaymentMethodView view, @Nullable PaymentMethod paymentMethodToEdit) {
            }

            @Override
            public void onInitialLoad() {
                managerListener.onInitialLoad();
            }

            @Override
            public void onAddPaymentClicked(@NotNull View view) {
                setAddPaymentFragment(true);
            }

            @Override
            public void onPaymentMethodDeleted(@NotNull PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodDeleted(paymentMethod);
            }
        };
    }

    /**
     * Finds the add/edit fragment by tag or, when addFragment is true and none exists, pushes a
     * new Add-mode one; it binds the add listener to a new fragment or to an existing one in Add
     * mode and leaves an Edit-mode fragment alone.
     */
    private void setAddPaymentFragment(boolean addFragment) {
        boolean isFragmentNew = false;
        SdkPaymentMethodsAddEditFragment addEditFragment = getAddEditFragment();
        if (addEditFragment == null && addFragment) {
            addEditFragment = SdkPaymentMethodsAddEditFragment.invoke(AddEditMode.Add.INSTANCE, null, false);
            isFragmentNew = true;
            // Pushed on the back stack under its own tag, so back, onCompleted or a pop by name
            // removes it and shows the list again.
            FragmentUtils.setDirectionAnimations(fragmentManager.beginTransaction(), 1)
                    .add(containerId, addEditFragment, FRAG_TAG_PAYMENT_METHODS_ADD_EDIT)
                    .addToBackStack(FRAG_TAG_PAYMENT_METHODS_ADD_EDIT)
                    .commit();
        }

        if (addEditFragment != null && (isFragmentNew || addEditFragment.getAddEditMode() == AddEditMode.Add.INSTANCE)) {
            addEditFragment.setListener(getAddPaymentListener());
        }

        // Runs pending commits so a new fragment is attached before this returns; it also runs
        // when nothing was added here.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Unlike the edit listener, this one also updates the list fragment on add, edit, set-default
     * and revault, and closes the form by popping the top back-stack entry.
     */
    private SdkPaymentMethodsAddEditFragment.Companion.Listener getAddPaymentListener() {
        return new SdkPaymentMethodsAddEditFragment.Companion.Listener() {
            @Override
            public void onPaymentMethodVaulted(@Nullable Card creditCard, @NonNull PaymentMethod paymentMethod) {
                SdkPaymentMethodsManagerImpl.this.onPaymentMethodVaulted(creditCard, paymentMethod);
            }

            @Override
            public void onPaymentMethodRevaulted(@Nullable Card creditCard, @NonNull String oldToken, @NonNull PaymentMethod paymentMethod, boolean wasDefault) {
                // A revault updates the list entry but, unlike a first vault, leaves
                // lastPaymentMethod unchanged.
                editPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodVaulted(creditCard, paymentMethod);
            }

            @Override
            public void onPaymentMethodAdded(@NonNull Card creditCard, @NonNull PaymentMethod paymentMethod) {
                // The cached list fragment, if any, gets the method before the manager listener is
                // notified.
                SdkPaymentMethodsManagerImpl.this.addPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodAdded(paymentMethod);
            }

            @Override
            public void onPaymentMethodEdited(@NonNull Card creditCard, @NonNull PaymentMethod paymentMethod) {
                editPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override
            public void onPaymentMethodSetAsDefault(@NonNull PaymentMethod paymentMethod) {
                editPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override
            public void onNonFatalError(@NonNull ApiError error) {
                managerListener.showError(error.getMessage());
            }

            @Override
            public void onFatalError(@NonNull ApiError error) {
                managerListener.showFatalError(error, error.getMessage());
            }

            @Override
            public void onUserUnauthorized() {
                managerListener.onUserUnauthorized();
            }

            @Override
            public void onCompleted() {
                // Pops the top back-stack entry asynchronously; that entry is the add form when it
                // was the last one pushed.
                fragmentManager.popBackStack();
            }

            @Override
            public void onCancelClicked() {
                // Cancel closes the form the same way a completed save does.
                onCompleted();
            }

            @NonNull
            @Override
            public Single<Long> getClickId() {
                // No click id is tracked here; the Single emits null.
                return Single.just(null);
            }
        };
    }

    /**
     * Edit-mode counterpart of setAddPaymentFragment, prefilled with paymentMethodToEdit; an
     * add/edit fragment that already exists is reused whatever its mode, not replaced.
     */
    private void setUpEditPaymentFragment(@Nullable PaymentMethod paymentMethodToEdit, boolean addFragment) {
        boolean isFragmentNew = false;
        SdkPaymentMethodsAddEditFragment editFragment = getAddEditFragment();
        if (editFragment == null && addFragment) {
            editFragment = SdkPaymentMethodsAddEditFragment.invoke(AddEditMode.Edit.INSTANCE, paymentMethodToEdit, false);
            editFragment.setListener(getEditPaymentListener());
            isFragmentNew = true;
            FragmentUtils.setDirectionAnimations(fragmentManager.beginTransaction(), 1)
                    .add(containerId, editFragment, FRAG_TAG_PAYMENT_METHODS_ADD_EDIT)
                    .addToBackStack(FRAG_TAG_PAYMENT_METHODS_ADD_EDIT)
                    .commit();
            // Executed only when a fragment was added, so showError can fetch it by tag right
            // after this call.
            fragmentManager.executePendingTransactions();
        }

        // A new fragment already got its listener before the commit; an existing one not in Add
        // mode is switched to the edit listener here.
        if (editFragment != null && (!isFragmentNew) && editFragment.getAddEditMode() != AddEditMode.Add.INSTANCE) {
            editFragment.setListener(getEditPaymentListener());
        }

    }

    /**
     * Passes events to the manager listener without touching the list fragment; only a first vault
     * also records lastPaymentMethod.
     */
    private SdkPaymentMethodsAddEditFragment.Companion.Listener getEditPaymentListener() {
        return new SdkPaymentMethodsAddEditFragment.Companion.Listener() {
            @Override
            public void onPaymentMethodVaulted(@Nullable Card creditCard, @NonNull PaymentMethod paymentMethod) {
                SdkPaymentMethodsManagerImpl.this.onPaymentMethodVaulted(creditCard, paymentMethod);
            }

            @Override
            public void onPaymentMethodRevaulted(@Nullable Card creditCard, @NonNull String oldToken, @NonNull PaymentMethod paymentMethod, boolean wasDefault) {
                managerListener.onPaymentMethodVaulted(creditCard, paymentMethod);
            }

            @Override
            public void onPaymentMethodAdded(@NonNull Card creditCard, @NonNull PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodAdded(paymentMethod);
            }

            @Override
            public void onPaymentMethodEdited(@NonNull Card creditCard, @NonNull PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override
            public void onPaymentMethodSetAsDefault(@NonNull PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override
            public void onNonFatalError(@NonNull ApiError error) {
                managerListener.showError(error.getMessage());
            }

            @Override
            public void onFatalError(@NonNull ApiError error) {
                managerListener.showFatalError(error, error.getMessage());
            }

            @Override
            public void onUserUnauthorized() {
                managerListener.onUserUnauthorized();
            }

            @Override
            public void onCompleted() {
                // Pops the entry named by the add/edit tag, which removes the edit fragment.
                fragmentManager.popBackStack(SdkPaymentMethodsManager.FRAG_TAG_PAYMENT_METHODS_ADD_EDIT, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            @Override
            public void onCancelClicked() {
                // Cancel pops the same back-stack entry as a finished edit.
                onCompleted();
            }

            @NonNull
            @Override
            public Single<Long> getClickId() {
                return Single.just(null);
            }

        };
    }

    /**
     * Shared by list taps and the restore replay; the choice is recorded before notifying, so
     * getPaymentMethod already returns it inside the callback.
     */
    private void onPaymentMethodSelected(@NotNull PaymentMethod paymentMethod, boolean isRestored) {
        lastPaymentMethod = paymentMethod;
        managerListener.onPaymentMethodSelected(paymentMethod, isRestored);
    }

    /**
     * Used by both the add and the edit listener for a first vault, so either form updates the
     * remembered method.
     */
    private void onPaymentMethodVaulted(@Nullable Card creditCard, @NotNull PaymentMethod paymentMethod) {
        lastPaymentMethod = paymentMethod;
        managerListener.onPaymentMethodVaulted(creditCard, paymentMethod);
    }

    @Nullable
    @Override
    public PaymentMethod getPaymentMethod() {
        return lastPaymentMethod;
    }

    @Override
    public void showError(@NotNull ApiError apiError) {
        // An error with no parameter is general and goes to the injected receiver; an error that
        // names a parameter is treated as a field error.
        if (apiError.getParameter() == null) {
            errorReceiver.showError(apiError);
        } else {
            // Field errors go to the add/edit fragment, which is added here if it is not present yet
            setUpEditPaymentFragment(lastPaymentMethod, true);
            // Not null here, because the call above either found an add/edit fragment or added and
            // attached one; if an Add-mode form is open, the error lands in it rather than in a
            // new edit form.
            getAddEditFragment().getErrorReceiver().showError(apiError);
        }
    }

    /**
     * Clears errors in both places showError can send them, starting with the add/edit fragment
     * when one is present.
     */
    @Override
    public void resetError() {
        SdkPaymentMethodsAddEditFragment addEditFragment = getAddEditFragment();
        if (addEditFragment != null) {
            addEditFragment.getErrorReceiver().resetError();
        }
        errorReceiver.resetError();
    }

    /**
     * Returns null when no fragment is registered under the add/edit tag.
     */
    @Nullable
    protected SdkPaymentMethodsAddEditFragment getAddEditFragment() {
        return (SdkPaymentMethodsAddEditFragment) fragmentManager.findFragmentByTag(FRAG_TAG_PAYMENT_METHODS_ADD_EDIT);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only if a back-stack entry was popped; with only the list showing there is
        // nothing to pop, so it returns false and the caller handles back itself.
        return fragmentManager.popBackStackImmediate();
    }

    @Override
    public void addPaymentMethod(PaymentMethod paymentMethod) {
        if (paymentMethodsListFragment != null) {
            paymentMethodsListFragment.addPaymentMethod(paymentMethod);
        }
    }

    /**
     * Public but not part of the interface; the add listener calls it after an edit, a set-default
     * or a revault.
     */
    public void editPaymentMethod(PaymentMethod paymentMethod) {
        if (paymentMethodsListFragment != null) {
            paymentMethodsListFragment.editPaymentMethod(paymentMethod);
        }
    }
}
