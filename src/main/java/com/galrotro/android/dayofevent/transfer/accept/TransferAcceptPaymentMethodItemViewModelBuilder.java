/*
 * Declares the chained setters for a list row that shows one payment method. Each call returns the
 * builder, so a row can be configured in one expression: its six attributes, its id, its span
 * size, and its bind, unbind and visibility callbacks. TransferAcceptPaymentMethodItemViewModel_
 * implements this contract and returns itself from every call.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.api.model.checkout.PaymentMethod;

/**
 * Builder for a {@link TransferAcceptPaymentMethodItemViewModel_} with chained methods.
 */
public interface TransferAcceptPaymentMethodItemViewModelBuilder
    {
    // Attribute setters // @formatter:off
    TransferAcceptPaymentMethodItemViewModelBuilder paymentMethod( PaymentMethod paymentMethod);
    /**
     * Display flags for the row; in the implementing model each stays false unless set here.
     */
    TransferAcceptPaymentMethodItemViewModelBuilder checked(boolean checked);
    TransferAcceptPaymentMethodItemViewModelBuilder showSelection(boolean showSelection);
    TransferAcceptPaymentMethodItemViewModelBuilder recoupment(boolean recoupment);
    TransferAcceptPaymentMethodItemViewModelBuilder showLoading(boolean showLoading);
    /**
     * In the implementing model only whether a listener is present counts toward equality and
     * rebinding, not which listener it is.
     */
    TransferAcceptPaymentMethodItemViewModelBuilder listener( TransferAcceptPaymentMethodItemView.Listener listener);
    // @formatter:on

    // Id, span size and model listener setters // @formatter:off
    TransferAcceptPaymentMethodItemViewModelBuilder id(long id);

    /**
     * Each id overload combines its arguments into the model's identity in the list, so two rows
     * built with the same arguments are treated as the same item.
     */
    TransferAcceptPaymentMethodItemViewModelBuilder id( Number... ids);

    TransferAcceptPaymentMethodItemViewModelBuilder id(long id, long secondaryId);

    TransferAcceptPaymentMethodItemViewModelBuilder id( CharSequence id);

    TransferAcceptPaymentMethodItemViewModelBuilder id( CharSequence key, long secondaryKey);

    TransferAcceptPaymentMethodItemViewModelBuilder id( CharSequence key, CharSequence... otherKeys);

    /**
     * When set, this callback decides the row's span width; otherwise the implementing model makes
     * the row span every column.
     */
    TransferAcceptPaymentMethodItemViewModelBuilder spanSizeOverride( EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Runs after the row's attributes are pushed onto the view, with the model, the view and the
     * adapter position.
     */
    TransferAcceptPaymentMethodItemViewModelBuilder onBind( OnModelBoundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener);

    TransferAcceptPaymentMethodItemViewModelBuilder onUnbind( OnModelUnboundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener);

    /**
     * The visibility callbacks receive the model and view plus the new state or the visible sizes
     * and percentages.
     */
    TransferAcceptPaymentMethodItemViewModelBuilder onVisibilityStateChanged( OnModelVisibilityStateChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener);

    TransferAcceptPaymentMethodItemViewModelBuilder onVisibilityChanged( OnModelVisibilityChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener);
    // @formatter:on
    }
