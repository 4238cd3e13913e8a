package com.galrotro.android.dayofevent.transfer.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.tickets.Ticket;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Fluent builder for {@link TransferManagerViewModel_} instances.
 */
public interface TransferManagerViewModelBuilder {

    /**
     * Set value for attribute event. It is compared with equals when rebinding, so a different but
     * equal Event does not reach the view again.
     */
    TransferManagerViewModelBuilder event(Event event);

    /**
     * Set value for attribute ticketGroups. The list is compared with equals on rebind, so
     * changing the same list instance in place and passing it again does not push it to the view.
     */
    TransferManagerViewModelBuilder ticketGroups(List<? extends TicketGroup> ticketGroups);

    /**
     * Set value for attribute viewAllClickListener. Only whether it is null takes part in
     * equality, so swapping one non-null lambda for another does not count as a change.
     */
    TransferManagerViewModelBuilder viewAllClickListener(Function0<Unit> viewAllClickListener);

    /**
     * Set value for attribute itemClickListener. Like viewAllClickListener, only null versus
     * non-null is compared, and the listener receives the event and the clicked ticket.
     */
    TransferManagerViewModelBuilder itemClickListener(Function2<? super Event, ? super Ticket, Unit> itemClickListener);

    /**
     * Set value for attribute {@code spanSizeOverride}.
     *
     * @param spanSizeOverride                  Override the {@link com.airbnb.epoxy.EpoxyModel#getSpanSize(int, int, int)}
     * method, allowing you to customize this view's span size.
     */
    TransferManagerViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Set value for attribute {@code id}.
     *
     * @param id                  {@link EpoxyModel} added in a {@link com.airbnb.epoxy.EpoxyController} must
     * have a stable and unique id.
     */
    TransferManagerViewModelBuilder id(long id);

    /**
     * Set value for attribute {@code id}.
     *
     * @param key1                  {@link EpoxyModel} added in a {@link com.airbnb.epoxy.EpoxyController} must
     * have a stable and unique id.
     * @param key2                  Used to avoid collisions if you have multiple items in a single
     * controller.
     */
    TransferManagerViewModelBuilder id(long key1, long key2);

    /**
     * Set value for attribute {@code id}.
     *
     * @param id                  {@link EpoxyModel} added in a {@link com.airbnb.epoxy.EpoxyController} must
     * have a stable and unique id.
     */
    TransferManagerViewModelBuilder id(CharSequence id);

    /**
     * Set value for attribute {@code id}.
     *
     * @param id                  {@link EpoxyModel} added in a {@link com.airbnb.epoxy.EpoxyController} must
     * have a stable and unique id.
     * @param key                  Used to avoid collisions if you have multiple items in a single
     * controller.
     */
    TransferManagerViewModelBuilder id(CharSequence id, long key);

    /**
     * Set value for attribute {@code id}.
     *
     * @param id                  {@link EpoxyModel} added in a {@link com.airbnb.epoxy.EpoxyController} must
     * have a stable and unique id.
     * @param other                  Used to avoid collisions if you have multiple items in a single
     * controller.
     */
    TransferManagerViewModelBuilder id(CharSequence id, CharSequence... other);

    /**
     * Set value for attribute {@code id}.
     *
     * @param id                  {@link EpoxyModel} added in a {@link com.airbnb.epoxy.EpoxyController} must
     * have a stable and unique id.
     */
    TransferManagerViewModelBuilder id(Number... id);

    /**
     * Set value for attribute {@code onBind}.
     *
     * @param onModelBoundListener                  A listener that will be called when the model is bound to a view.
     */
    TransferManagerViewModelBuilder onBind(OnModelBoundListener<TransferManagerViewModel_, TransferManagerView> onModelBoundListener);

    /**
     * Set value for attribute {@code onUnbind}.
     *
     * @param onModelUnboundListener                  A listener that will be called when the model is unbound from a view.
     */
    TransferManagerViewModelBuilder onUnbind(OnModelUnboundListener<TransferManagerViewModel_, TransferManagerView> onModelUnboundListener);

    /**
     * Set value for attribute {@code onVisibilityStateChanged}.
     *
     * @param onModelVisibilityStateChangedListener                  A listener that will be called when the model visibility state changes.
     */
    TransferManagerViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferManagerViewModel_, TransferManagerView> onModelVisibilityStateChangedListener);

    /**
     * Set value for attribute {@code onVisibilityChanged}.
     *
     * @param onModelVisibilityChangedListener                  A listener that will be called when the model visibility changes.
     */
    TransferManagerViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferManagerViewModel_, TransferManagerView> onModelVisibilityChangedListener);
}
