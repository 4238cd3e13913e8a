/*
 * Holds the event, the ticket groups and two click callbacks for one full-width
 * TransferManagerView row in an Epoxy list, and copies them onto the view when Epoxy binds it.
 * Each attribute setter marks its bit in assignedAttributes_epoxyGeneratedModel, calls onMutation
 * before writing, and returns this so calls can be chained. Rebinding against a previous model of
 * this class pushes only the values that differ, and handlePostBind then runs the bound listener
 * and setData on the view. Equality and hashing compare event and ticketGroups by value but the
 * listeners only by whether they are set, and Epoxy uses these to decide whether a row changed.
 */
package com.galrotro.android.dayofevent.transfer.ui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.tickets.Ticket;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class TransferManagerViewModel_ extends EpoxyModel<TransferManagerView> implements GeneratedModel<TransferManagerView>, TransferManagerViewModelBuilder {
    private OnModelBoundListener<TransferManagerViewModel_, TransferManagerView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TransferManagerViewModel_, TransferManagerView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TransferManagerViewModel_, TransferManagerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TransferManagerViewModel_, TransferManagerView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * One bit per attribute, set by its setter even when the value is null: 0 is event, 1 is
     * ticketGroups, 2 is viewAllClickListener and 3 is itemClickListener; reset clears all four.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
    private Event event;
    private List<? extends TicketGroup> ticketGroups;
    private Function0<Unit> viewAllClickListener;
    private Function2<? super Event, ? super Ticket, Unit> itemClickListener;

    @Override
    public TransferManagerView buildView(ViewGroup parent) {
        // The view is built in code from the parent's context rather than inflated from a layout,
        // which is why layout and getDefaultLayout throw; it fills the parent's width and wraps
        // its content's height.
        TransferManagerView v = new TransferManagerView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(TransferManagerView object) {
        // A full bind writes all four values, nulls included, so a recycled view never keeps
        // values from whichever model it showed before.
        super.bind(object);
        object.setItemClickListener(itemClickListener);
        object.setTicketGroups(ticketGroups);
        object.setViewAllClickListener(viewAllClickListener);
        object.setEvent(event);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bind(TransferManagerView object, EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to compare against, so every value
        // is written as in the full bind.
        if (!(previousModel instanceof TransferManagerViewModel_)) {
            bind(object);
            return;
        }
        TransferManagerViewModel_ that = (TransferManagerViewModel_) previousModel;
        super.bind(object);
        // Listeners are compared only by being null or not: with old and new both set the test is
        // false != false, so swapping one non-null listener for another leaves the view's callback
        // unchanged.
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            object.setItemClickListener(itemClickListener);
        }
        // Null-safe comparison: a null value is written only when the previous one was non-null,
        // and a non-null value whenever equals reports a difference; event at the end follows the
        // same rule.
        if (ticketGroups != null ? !ticketGroups.equals(that.ticketGroups) : that.ticketGroups != null) {
            object.setTicketGroups(ticketGroups);
        }
        if ((viewAllClickListener == null) != (that.viewAllClickListener == null)) {
            object.setViewAllClickListener(viewAllClickListener);
        }
        if (event != null ? !event.equals(that.event) : that.event != null) {
            object.setEvent(event);
        }
    }

    @Override
    public void handlePostBind(TransferManagerView object, int position) {
        // The registered listener runs before setData, and setData runs on every bind, after all
        // setters from bind have been applied.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        object.setData();
    }

    @Override
    public TransferManagerViewModel_ onBind(OnModelBoundListener<TransferManagerViewModel_, TransferManagerView> listener) {
        // onMutation runs before the field changes, so EpoxyModel's check on changes to a model
        // already added to a controller sees the model in its old state.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(TransferManagerView object) {
        // The base class unbinds first, and the listener is told afterwards.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TransferManagerViewModel_ onUnbind(OnModelUnboundListener<TransferManagerViewModel_, TransferManagerView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            TransferManagerView object) {
        // Order on each change: the registered listener, then the view's own
        // visibilityStateChanged, then the base class.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        object.visibilityStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TransferManagerViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TransferManagerViewModel_, TransferManagerView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, TransferManagerView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TransferManagerViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TransferManagerViewModel_, TransferManagerView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TransferManagerViewModel_ event(Event event) {
        // The bit is set even for a null event, so it records that the setter was called, not that
        // a value is present.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.event = event;
        return this;
    }

    public Event event() {
        return event;
    }

    @Override
    public TransferManagerViewModel_ ticketGroups(List<? extends TicketGroup> ticketGroups) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.ticketGroups = ticketGroups;
        return this;
    }

    public List<? extends TicketGroup> ticketGroups() {
        return ticketGroups;
    }

    @Override
    public TransferManagerViewModel_ viewAllClickListener(Function0<Unit> viewAllClickListener) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.viewAllClickListener = viewAllClickListener;
        return this;
    }

    public Function0<Unit> viewAllClickListener() {
        return viewAllClickListener;
    }

    @Override
    public TransferManagerViewModel_ itemClickListener(Function2<? super Event, ? super Ticket, Unit> itemClickListener) {
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    public Function2<? super Event, ? super Ticket, Unit> itemClickListener() {
        return itemClickListener;
    }

    @Override
    public TransferManagerViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TransferManagerViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TransferManagerViewModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public TransferManagerViewModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public TransferManagerViewModel_ id(CharSequence id1, CharSequence... others) {
        super.id(id1, others);
        return this;
    }

    @Override
    public TransferManagerViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TransferManagerViewModel_ layout(int layoutRes) {
        // Calling this always throws, because buildView creates the view directly and no layout
        // resource is ever used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TransferManagerViewModel_ spanSizeOverride(
            SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public TransferManagerViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TransferManagerViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TransferManagerViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes the row fill a whole grid row: with 3 columns it spans 3,
        // whatever its position or the item count.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TransferManagerViewModel_ reset() {
        // Clears the four listeners, the assigned-attribute bits and the four attribute values,
        // then lets the base class reset its own state, leaving the model as if just created.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        event = null;
        ticketGroups = null;
        viewAllClickListener = null;
        itemClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransferManagerViewModel_)) {
            return false;
        }
        // The base class comparison must pass first; only then are this class's fields compared,
        // in declaration order.
        if (!super.equals(o)) {
            return false;
        }
        TransferManagerViewModel_ that = (TransferManagerViewModel_) o;
        // Each listener pair counts as equal when both are null or both are set, so two models
        // differing only in which lambda they hold are equal and no rebind is triggered by that
        // difference.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (event != null ? !event.equals(that.event) : that.event != null) {
            return false;
        }
        if (ticketGroups != null ? !ticketGroups.equals(that.ticketGroups) : that.ticketGroups != null) {
            return false;
        }
        if ((viewAllClickListener == null) != (that.viewAllClickListener == null)) {
            return false;
        }
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Follows the same rules as equals: a set listener adds 1 and a null one adds 0, while
        // event and ticketGroups add their own hash, so models that equals treats as the same
        // always hash alike.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (event != null ? event.hashCode() : 0);
        result = 31 * result + (ticketGroups != null ? ticketGroups.hashCode() : 0);
        result = 31 * result + (viewAllClickListener != null ? 1 : 0);
        result = 31 * result + (itemClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only event and ticketGroups are printed; the listeners are left out, followed by the
        // base class's text.
        return "TransferManagerViewModel_{" +
                "event_Event=" + event +
                ", ticketGroups_List=" + ticketGroups +
                "}" + super.toString();
    }

    /**
     * Nothing is done on the view before bind; all work happens in bind and handlePostBind.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
                              final TransferManagerView view_epoxyGeneratedModel,
                              final int position_epoxyGeneratedModel) {
    }
}
