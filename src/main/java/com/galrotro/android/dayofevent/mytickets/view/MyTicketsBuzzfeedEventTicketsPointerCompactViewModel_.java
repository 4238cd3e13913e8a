/*
 * Describes one full-width row of a ticket list as a model: it holds a pointer data object and an
 * optional listener, builds the compact view in code, and pushes those two values into the view
 * when it is bound. On a rebind it compares against the previous model and updates only what
 * changed, then calls the view's onChanged. Setters call onMutation before writing and return this
 * so calls can be chained. equals and hashCode look at the data value but only at whether each
 * listener is present, so list diffing does not treat a new listener instance as a change.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer;

import java.util.BitSet;

public class MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ extends EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerCompactView>
        implements GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerCompactView>,
        MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder {

    /**
     * Optional callbacks set through onBind, onUnbind and the two visibility methods; each is
     * called only when non-null.
     */
    private OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Records which attributes were assigned; data() sets bit 1 and reset() clears all bits.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private MyTicketsEpoxyTransformer.Listener listener_Listener = null;
    private MyTicketsBuzzfeedContentEventTicketsPointer data_MyTicketsBuzzfeedContentEventTicketsPointer;

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactView buildView(ViewGroup parent) {
        // The view is built in code from the parent's context rather than inflated from a layout
        // resource.
        Context context = parent.getContext();
        MyTicketsBuzzfeedEventTicketsPointerCompactView view = new MyTicketsBuzzfeedEventTicketsPointerCompactView(context);
        // Full parent width and content height; margin layout params let the parent apply margins
        // to the row.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(MyTicketsBuzzfeedEventTicketsPointerCompactView object) {
        // Data is set before the listener, so the view already has its content when it receives
        // the listener.
        super.bind(object);
        object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
        object.setListener(listener_Listener);
    }

    @Override
    public void bind(MyTicketsBuzzfeedEventTicketsPointerCompactView object, EpoxyModel previousModel) {
        // A model of any other type cannot be compared field by field, so the view gets a full
        // bind.
        if (!(previousModel instanceof MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_)) {
            bind(object);
            return;
        }
        MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_) previousModel;
        super.bind(object);
        // Data is pushed only when it differs by equals; two nulls count as equal. If the data is
        // equal and both models have a listener, no setter runs at all.
        if (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null) {
            object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
        }
        // Listeners are compared only by whether they are present, the same rule equals uses.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            object.setListener(listener_Listener);
        }
    }

    @Override
    public void handlePostBind(final MyTicketsBuzzfeedEventTicketsPointerCompactView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound callback runs before the view's own onChanged.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        object.onChanged();
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ onBind(
            OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener) {
        // onMutation is called before every field write so the base model is told about the
        // change.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(MyTicketsBuzzfeedEventTicketsPointerCompactView object) {
        // The base unbind runs first, and the callback fires only if one was set.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ onUnbind(
            OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MyTicketsBuzzfeedEventTicketsPointerCompactView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The callback is told first, then the base class handles the state change.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MyTicketsBuzzfeedEventTicketsPointerCompactView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
        onMutation();
        this.listener_Listener = listener;
        return this;
    }

    public MyTicketsEpoxyTransformer.Listener listener() {
        return listener_Listener;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ data(MyTicketsBuzzfeedContentEventTicketsPointer data) {
        // The bit is set before the value is written, and a null argument still marks data as
        // assigned.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.data_MyTicketsBuzzfeedContentEventTicketsPointer = data;
        return this;
    }

    public MyTicketsBuzzfeedContentEventTicketsPointer data() {
        return data_MyTicketsBuzzfeedContentEventTicketsPointer;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Each id overload calls the base version and returns this with the concrete type, so chaining
     * keeps the model's own methods available.
     */
    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Views come only from buildView, so setting a layout resource is rejected with an exception.
     */
    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show and hide return this, like the other setters, so they can be chained.
     */
    @Override public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ show() {
        super.show();
        return this;
    }

    @Override public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        listener_Listener = null;
        data_MyTicketsBuzzfeedContentEventTicketsPointer = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Two models with different listener instances but equal data and equal base state compare
        // as equal.
        if (o == this) return true;
        if (!(o instanceof MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_)) return false;
        // Base state, such as the id, must match before this class's own fields are checked.
        if (!super.equals(o)) return false;
        MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_) o;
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
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            return false;
        }
        if (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 or 0 depending on whether it is present, and data adds its own
        // hash, which keeps hashCode consistent with equals.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + ((listener_Listener != null) ? 1 : 0);
        result = 31 * result + (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? data_MyTicketsBuzzfeedContentEventTicketsPointer.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the listener and data, then adds the base model's string.
        return "MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_{" +
                "listener_Listener=" + listener_Listener +
                ", data_MyTicketsBuzzfeedContentEventTicketsPointer=" + data_MyTicketsBuzzfeedContentEventTicketsPointer +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MyTicketsBuzzfeedEventTicketsPointerCompactView object, int position) {
    }
}
