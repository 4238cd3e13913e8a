/*
 * Epoxy model that places one WeatherAttributionView, built in code at full width, in a list and
 * hands it a listener. Each setter calls onMutation before storing its value. The setters record
 * the listener and four optional lifecycle callbacks. On bind, the listener is copied onto the
 * view's listener field, and the bound, unbound and visibility callbacks are relayed as Epoxy
 * fires the matching hooks. equals and hashCode look only at whether each callback and the
 * listener is set, and that same null-ness rule decides when a rebind writes the view's listener.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

/**
 * Epoxy model for {@link WeatherAttributionView}.
 */
public class WeatherAttributionViewModel_ extends EpoxyModel<WeatherAttributionView> implements GeneratedModel<WeatherAttributionView>, WeatherAttributionViewModelBuilder {
    /**
     * Optional callback fired from handlePostBind after each bind; null means none. Like the other
     * three callbacks, it counts in equals only by being set or not.
     */
    private OnModelBoundListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set by listener(..) to record that the listener was assigned; reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * Listener handed to the view on bind; null is allowed and is the value reset restores.
     */
    private WeatherAttributionView.Listener listener_Listener;

    public WeatherAttributionViewModel_() {
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final WeatherAttributionView object,
            final int position) {
    }

    /**
     * Runs after the view is bound and passes this model, the view and its adapter position to the
     * bound callback, if one is set.
     */
    @Override
    public void handlePostBind(final WeatherAttributionView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public WeatherAttributionViewModel_ onBind(
            OnModelBoundListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelBoundListener) {
        // Epoxy's mutation hook runs before the field changes, as in every setter here.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(WeatherAttributionView object) {
        // The superclass unbind runs first, and only then is the unbound callback told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public WeatherAttributionViewModel_ onUnbind(
            OnModelUnboundListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, WeatherAttributionView object) {
        // Unlike unbind, the callback hears of the new state before the superclass handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public WeatherAttributionViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, WeatherAttributionView object) {
        // Passes the visible fraction and visible pixel size in both directions to the callback,
        // then to the superclass.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public WeatherAttributionViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void bind(WeatherAttributionView object) {
        super.bind(object);
        // The listener is written straight to the view's field, so a null listener clears any
        // listener the view had before.
        object.listener = listener_Listener;
    }

    @Override
    public void bind(WeatherAttributionView object, EpoxyModel previousModel) {
        // With no previous model of this type there is nothing to compare, so the full bind sets
        // the listener unconditionally.
        if (!(previousModel instanceof WeatherAttributionViewModel_)) {
            bind(object);
            return;
        }
        WeatherAttributionViewModel_ that = (WeatherAttributionViewModel_) previousModel;
        // The listener is written only when its null-ness differs from the previous model's. For
        // example, null before and set now writes the new listener, while set in both writes
        // nothing, so the view keeps the listener it already holds.
        super.bind(object);
        // Listeners are only compared by presence
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            object.listener = listener_Listener;
        }
    }

    @Override
    public WeatherAttributionViewModel_ listener(WeatherAttributionView.Listener listener) {
        // Records in bit 0 that the listener was assigned, before the mutation hook runs and the
        // value is stored.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.listener_Listener = listener;
        return this;
    }

    public WeatherAttributionView.Listener listener() {
        return listener_Listener;
    }

    @Override
    public WeatherAttributionView buildView(ViewGroup parent) {
        // The view uses the parent's context and margin-capable layout params: the full parent
        // width, with height wrapped to its content.
        WeatherAttributionView v = new WeatherAttributionView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public WeatherAttributionViewModel_ id(long id) {
        // Each id overload defers to EpoxyModel and returns this model's own type, so chained
        // calls keep access to the concrete setters.
        super.id(id);
        return this;
    }

    @Override
    public WeatherAttributionViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WeatherAttributionViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public WeatherAttributionViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WeatherAttributionViewModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public WeatherAttributionViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The view is built in code, so there is no layout resource.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public WeatherAttributionViewModel_ layout(int layoutRes) {
        // A layout cannot be set, since buildView always constructs the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public WeatherAttributionViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public WeatherAttributionViewModel_ show() {
        // Like hide, the show forms and spanSizeOverride, this only narrows the return type for
        // chaining.
        super.show();
        return this;
    }

    @Override
    public WeatherAttributionViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WeatherAttributionViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public WeatherAttributionViewModel_ reset() {
        // Drops every callback, the listener and the assignment bit before the superclass reset,
        // so this model's own fields match a new instance.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        listener_Listener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WeatherAttributionViewModel_)) return false;
        // Superclass equality must hold first; after that, only whether each callback and the
        // listener is null is compared, never which object it is.
        if (!super.equals(o)) return false;
        WeatherAttributionViewModel_ that = (WeatherAttributionViewModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((listener_Listener == null) != (that.listener_Listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each callback or listener adds 1 when set and 0 when null. With a
        // superclass hash h and only the listener set, the result is 28629151h + 1, because h is
        // multiplied by 31 five times (31^5 = 28629151), with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (listener_Listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WeatherAttributionViewModel_{" +
                "listener_Listener=" + listener_Listener +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes this row fill a full grid row; with 3 spans it
        // takes all 3, whatever the position or item count.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Overridden so the view type is not taken from the layout, which this model cannot
        // supply.
        return 0;
    }
}
