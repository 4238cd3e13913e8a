/*
 * Describes one list row for Epoxy that shows a MyTicketsBuzzfeedEventTicketsPointerFeaturedView
 * built in code. Chained setters store a data object, a listener and optional bound, unbound and
 * visibility callbacks. buildView creates the view, bind copies data and listener onto it, and
 * handlePostBind fires the bound callback and then refreshes the view. When the previous model is
 * of the same class, bind skips values that did not change. equals and hashCode compare data by
 * value but listeners and callbacks only by whether they are set.
 */
package com.galrotro.android.dayofevent.mytickets.view;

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

public class MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ extends EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView> implements GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView>, MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder {

    private OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Two-bit record of assigned attributes; data() sets index 1 and reset() clears every bit.
     */
    private final java.util.BitSet assignedAttributes_epoxyGeneratedModel = new java.util.BitSet(2);

    /**
     * Stays null until listener() is called, and a null value is passed to the view as is by bind.
     */
    private MyTicketsEpoxyTransformer.Listener listener_Listener = null;

    private MyTicketsBuzzfeedContentEventTicketsPointer data_MyTicketsBuzzfeedContentEventTicketsPointer = null;

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedView buildView(ViewGroup parent) {
        // The view is built from the parent's context, with no layout resource.
        MyTicketsBuzzfeedEventTicketsPointerFeaturedView v = new MyTicketsBuzzfeedEventTicketsPointerFeaturedView(parent.getContext());
        // Full parent width and content height, so each row spans the list horizontally and sizes
        // to its own content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(MyTicketsBuzzfeedEventTicketsPointerFeaturedView view) {
        super.bind(view);
        // A full bind always pushes both values, including nulls, so a recycled view never keeps
        // the data or listener from an earlier row.
        view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
        view.setListener(listener_Listener);
    }

    @Override
    public void bind(MyTicketsBuzzfeedEventTicketsPointerFeaturedView view, EpoxyModel<?> previousModel) {
        // A null or different-class previous model gives no basis for comparison, so the full bind
        // runs instead.
        if (!(previousModel instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_)) {
            bind(view);
            return;
        }
        MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_) previousModel;
        // The base bind runs once on this path too, before the selective updates.
        super.bind(view);
        // Null-safe comparison: two nulls skip setData, while non-null data that differs by equals
        // from the previous (for example, previous null, now set) calls setData.
        if (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null) {
            view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
        }
        // Only presence is compared, so replacing one non-null listener with a different non-null
        // listener does not call setListener on this path.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            view.setListener(listener_Listener);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MyTicketsBuzzfeedEventTicketsPointerFeaturedView view, int position) {
        // hook for generated model
    }

    @Override
    public void handlePostBind(MyTicketsBuzzfeedEventTicketsPointerFeaturedView view, int position) {
        // The bound callback runs after bind has set data and listener, and before
        // view.onChanged().
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        // Runs after every bind, full or selective, so the view can refresh from whatever values
        // it now holds.
        view.onChanged();
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ onBind(OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener) {
        // onMutation runs before the field write, so Epoxy's change check fires while the model is
        // still unchanged.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(MyTicketsBuzzfeedEventTicketsPointerFeaturedView view) {
        // The base unbind runs first, then the optional callback receives this model and the view.
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MyTicketsBuzzfeedEventTicketsPointerFeaturedView view) {
        // The callback gets the new state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MyTicketsBuzzfeedEventTicketsPointerFeaturedView view) {
        // The raw percentages and pixel sizes are forwarded unchanged, in the same order they
        // arrived.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
        // Unlike data(), this setter marks no bit in the assigned-attributes set.
        onMutation();
        this.listener_Listener = listener;
        return this;
    }

    public MyTicketsEpoxyTransformer.Listener listener() {
        return listener_Listener;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ data(MyTicketsBuzzfeedContentEventTicketsPointer data) {
        // Index 1 is marked before onMutation and the write.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.data_MyTicketsBuzzfeedContentEventTicketsPointer = data;
        return this;
    }

    public MyTicketsBuzzfeedContentEventTicketsPointer data() {
        return data_MyTicketsBuzzfeedContentEventTicketsPointer;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(long key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ layout(int layoutRes) {
        // The view always comes from buildView, so a layout resource cannot be set.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Also reached by any base-class code asking for a default layout, since this model has
        // none.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ reset() {
        // Every callback, listener, data value and attribute bit returns to its initial state
        // before the base reset runs.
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
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_)) {
            return false;
        }
        // Base-class state (such as the id) must match before the fields of this class are
        // checked.
        if (!super.equals(o)) {
            return false;
        }
        MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_) o;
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
        // Matches equals: each listener adds 1 or 0 and data adds its own hash. With only
        // listener_Listener set and data null, the result is 31^6 times the base hash, plus 31.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (listener_Listener != null ? 1 : 0);
        result = 31 * result + (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? data_MyTicketsBuzzfeedContentEventTicketsPointer.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints listener and data, followed by the base model's text.
        return "MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_{" +
            "listener_Listener=" + listener_Listener +
            ", data_MyTicketsBuzzfeedContentEventTicketsPointer=" + data_MyTicketsBuzzfeedContentEventTicketsPointer +
            "}" + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the whole span count makes this row take a full row in a grid layout.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        // getDefaultLayout throws, so the view type is a fixed 0 rather than a layout-based value.
        return 0;
    }
}
