/*
 * Hosts a payment-method list and, on request, an add or edit form stacked above it in the same
 * container. The list fragment is created once and found again by tag after recreation, while each
 * add or edit click pushes a new form fragment onto the back stack. Results from the form are
 * pushed into the list fragment, and most outcomes then close the form through the base back
 * handling, which pops one back-stack entry. Either fragment can report an unauthorized user,
 * which logs out of the SDK and finishes the screen.
 */
package com.galrotro.android.sdk.ui.activity.payment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galrotro.android.payment.AddEditMode;
import com.galrotro.android.payment.model.Card;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.dagger.SdkComponentManager;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.activity.BaseGalroTroActivity;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView;
import com.galrotro.android.ui.utilities.FragmentUtils;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.domain.common.model.error.ApiError;

import rx.Single;

/**
 * This Activity allows the user to view, add, edit and delete payment methods from the GalroTro API
 */
public class SdkPaymentMethodsActivity extends BaseGalroTroActivity {

    /**
     * Tags let the fragment manager find both fragments again after the activity is recreated; the
     * add/edit tag also names its back-stack entry.
     */
    private static final String FRAG_TAG_PAYMENT_METHODS_ADDEDIT = "PaymentMethodsAddEdit";
    private static final String FRAG_TAG_PAYMENT_METHODS_LIST = "PaymentMethodsList";

    private SdkPaymentMethodsListFragment listFragment;
    private SdkAuthController sdkAuthController;
    /**
     * Read from the launching intent and passed to both fragments; it is never null after
     * onCreate.
     */
    private SdkPaymentMethodsListFragment.SelectionMode selectionMode;

    // Result code signalling that no recoupment was chosen.
    public static final int RESULT_NO_RECOUPMENT = 105;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply the toolbar and the sg_fragment_container that both fragments are
        // placed in.
        setContentView(R.layout.sge_sdk_activity_payment_methods);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sdkAuthController = SdkComponentManager.getSdkComponent().sdkAuthController();

        // Get the selection mode if provided in the intent extras
        selectionMode = (SdkPaymentMethodsListFragment.SelectionMode) getIntent()
                .getSerializableExtra("com.galrotro.android.extraKeys.PAYMENT_SELECTION_MODE");
        // The extra is absent when the caller sets no mode, so the screen falls back to plain
        // management of saved methods.
        if (selectionMode == null) {
            selectionMode = SdkPaymentMethodsListFragment.SelectionMode.MANAGEMENT;
        }

        // Add the list fragment
        listFragment = (SdkPaymentMethodsListFragment) getSupportFragmentManager().findFragmentByTag(SdkPaymentMethodsActivity.FRAG_TAG_PAYMENT_METHODS_LIST);
        // After recreation the fragment manager has already restored the list, so a new one is
        // only added when the tag lookup finds nothing; otherwise a second list would stack in the
        // container.
        if (listFragment == null) {
            listFragment = SdkPaymentMethodsListFragment.newInstance(selectionMode);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sg_fragment_container, listFragment, SdkPaymentMethodsActivity.FRAG_TAG_PAYMENT_METHODS_LIST)
                    .commit();
        }

        // The listener is attached on every creation, restored or new, so callbacks reach this
        // activity instance.
        listFragment.setListener(getPaymentMethodsListListener());
        // Re-wires a form restored from the back stack; when no form is open the lookup returns
        // null and setAddEditFragment returns without doing anything.
        setAddEditFragment((SdkPaymentMethodsAddEditFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_PAYMENT_METHODS_ADDEDIT));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back: with a form open it pops that form, otherwise the base
        // handling finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    ///////// PAYMENT METHODS LIST FRAGMENT

    private SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener getPaymentMethodsListListener() {
        return new SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener() {
            @Override
            public void onInitialLoad() {

            }

            @Override
            public void onPaymentMethodSelected(PaymentMethod method) {

            }

            @Override
            public void onPaymentMethodDeleted(PaymentMethod method) {

            }

            @Override
            public void onUserUnauthorized() {
                SdkPaymentMethodsActivity.this.handleUnauthorized();
            }

            @Override
            public void onEditPaymentMethodClicked(SdkPaymentMethodView view, PaymentMethod method) {
                // Edit mode is given the chosen method; the last argument is true only when the
                // screen was opened in RECOUPMENT mode.
                SdkPaymentMethodsAddEditFragment fragment = SdkPaymentMethodsAddEditFragment.invoke(
                        AddEditMode.Edit.INSTANCE,
                        method,
                        selectionMode == SdkPaymentMethodsListFragment.SelectionMode.RECOUPMENT
                );

                // The form is added rather than replacing the list, so the list keeps its state
                // underneath, and addToBackStack makes a single back press remove just this form.
                FragmentUtils.setDirectionAnimations(
                        SdkPaymentMethodsActivity.this.getSupportFragmentManager().beginTransaction(),
                        2
                )
                        .add(R.id.sg_fragment_container, fragment, FRAG_TAG_PAYMENT_METHODS_ADDEDIT)
                        .addToBackStack(FRAG_TAG_PAYMENT_METHODS_ADDEDIT)
                        .commit();

                // The listener is set on the new instance directly, so it is in place before the
                // queued commit runs.
                SdkPaymentMethodsActivity.this.setAddEditFragment(fragment);
            }

            @Override
            public void onAddPaymentClicked(View view) {
                // Add mode has no existing method, so null is passed; the recoupment flag follows
                // the same rule as edit.
                SdkPaymentMethodsAddEditFragment fragment = SdkPaymentMethodsAddEditFragment.invoke(
                        AddEditMode.Add.INSTANCE,
                        null,
                        selectionMode == SdkPaymentMethodsListFragment.SelectionMode.RECOUPMENT
                );

                FragmentUtils.setDirectionAnimations(
                        SdkPaymentMethodsActivity.this.getSupportFragmentManager().beginTransaction(),
                        2
                )
                        .add(R.id.sg_fragment_container, fragment, FRAG_TAG_PAYMENT_METHODS_ADDEDIT)
                        .addToBackStack(FRAG_TAG_PAYMENT_METHODS_ADDEDIT)
                        .commit();

                SdkPaymentMethodsActivity.this.setAddEditFragment(fragment);
            }
        };
    }

    ///////// PAYMENT METHODS ADD EDIT FRAGMENT

    private SdkPaymentMethodsAddEditFragment.Companion.Listener getPaymentMethodsAddEditFragmentListener() {
        // Each form outcome updates the list fragment first and then, where it ends the form,
        // calls complete() to pop it.
        return new SdkPaymentMethodsAddEditFragment.Companion.Listener() {
            @Override
            public void onPaymentMethodAdded(Card newCard, PaymentMethod newPaymentMethod) {
                // Pass the new payment method to the list fragment
                listFragment.addPaymentMethod(newPaymentMethod);

                complete();
            }

            @Override
            public void onPaymentMethodEdited(Card oldCard, PaymentMethod paymentMethod) {
                listFragment.updatePaymentMethod(paymentMethod);

                complete();
            }

            @Override
            public void onPaymentMethodVaulted(Card oldCard, PaymentMethod paymentMethod) {
                // no-op
            }

            @Override
            public void onPaymentMethodRevaulted(Card oldCard, String oldPaymentMethodId, PaymentMethod paymentMethod, boolean wasDefaultPaymentMethod) {
                // A revault replaces a card with a new method, so the new one is added before the
                // old id is removed; wasDefaultPaymentMethod lets the list handle losing its
                // default entry.
                listFragment.addPaymentMethod(paymentMethod);
                listFragment.removePaymentMethod(oldPaymentMethodId, wasDefaultPaymentMethod);

                complete();
            }

            @Override
            public void onPaymentMethodSetAsDefault(PaymentMethod paymentMethod) {
                // Setting a default leaves the form open, so complete() is not called here.
                listFragment.setPaymentMethodAsDefault(paymentMethod);
            }

            // The form reports onCompleted right after an add or edit, which already closed it; a
            // second back press would close this screen too.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onCancelClicked() {
                complete();
            }

            @Override
            public void onFatalError(ApiError apiError) {
                // Both error paths show the message in a red snackbar through the base activity,
                // then close the form; the verbose message is used unless it is empty.
                onFatalError(apiError, apiError.getVerboseMessageOrMessageIfEmpty());

                complete();
            }

            @Override
            public void onNonFatalError(ApiError apiError) {
                onError(apiError.getVerboseMessageOrMessageIfEmpty());

                complete();
            }

            @Override
            public void onUserUnauthorized() {
                SdkPaymentMethodsActivity.this.handleUnauthorized();
            }

            @Override
            public Single<Long> getClickId() {
                // Emits a single null value, so the form receives no click id.
                return Single.just(null);
            }

            private void complete() {
                // Runs the base back handling, which pops exactly one back-stack transaction, the
                // open form; the list stays visible beneath.
                SdkPaymentMethodsActivity.this.onBackPressed();
            }

            private void onFatalError(ApiError apiError, String message) {
                SdkPaymentMethodsActivity.this.showError(message);
            }

            private void onError(String message) {
                SdkPaymentMethodsActivity.this.showError(message);
            }
        };
    }


    /**
     * Both fragments route here on an unauthorized response.
     */
    private void handleUnauthorized() {
        // Log the user out of the SDK and close this screen
        sdkAuthController.logOut(false);
        // Once finishing, the base onBackPressed ignores later back calls, so a pending complete()
        // cannot act on a closing screen.
        finish();
    }

    private void setAddEditFragment(SdkPaymentMethodsAddEditFragment fragment) {
        if (fragment == null) return;

        fragment.setListener(getPaymentMethodsAddEditFragmentListener());
    }
}
