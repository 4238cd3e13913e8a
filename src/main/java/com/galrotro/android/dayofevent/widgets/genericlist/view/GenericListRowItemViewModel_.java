/*
 * Epoxy model that builds a GenericListRowItemView in code and, on bind, pushes three attributes
 * into it: row data, an action listener and a content context. Attributes and the four lifecycle
 * or visibility listeners are set through chained setters, each calling onMutation before storing.
 * The partial bind compares against the previous model so only changed attributes are re-applied,
 * and equals and hashCode use the same comparison rules, so Epoxy's diffing and rebinding agree on
 * what counts as a change. After every bind, handlePostBind fires the bound listener and then
 * calls onChanged on the view so it can refresh from the values just set.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView;

import java.util.BitSet;

public class GenericListRowItemViewModel_ extends EpoxyModel<GenericListRowItemView> implements GeneratedModel<GenericListRowItemView>, GenericListRowItemViewModelBuilder {
    private OnModelBoundListener<GenericListRowItemViewModel_, GenericListRowItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GenericListRowItemViewModel_, GenericListRowItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * One bit per attribute, set by its setter: bit 0 for data, 1 for listener, 2 for
     * contentContext; reset clears all three.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    private WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData data_RowItemData;
    private GenericContentActionView.Listener listener_Listener;
    private GenericContentContext contentContext_GenericContentContext;

    @Override
    public GenericListRowItemView buildView(ViewGroup parent) {
        // The view is created in code rather than inflated, with full-width and wrap-content
        // height, so each row spans the list's width and sizes to its content.
        GenericListRowItemView v = new GenericListRowItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    public void bind(GenericListRowItemView object) {
        // Full bind applies all three attributes unconditionally, including nulls, so the view
        // never keeps values from a model it showed before.
        super.bind(object);
        object.setData(data_RowItemData);
        object.setListener(listener_Listener);
        object.setContentContext(contentContext_GenericContentContext);
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    public void bind(GenericListRowItemView object, EpoxyModel previousModel) {
        // A previous model of another type, or null (instanceof is false for null), gives no basis
        // for comparison, so everything is applied through the full bind.
        if (!(previousModel instanceof GenericListRowItemViewModel_)) {
            bind(object);
            return;
        }
        GenericListRowItemViewModel_ that = (GenericListRowItemViewModel_) previousModel;
        super.bind(object);
        // Null-safe comparison: data is re-applied when exactly one side is null or when equals
        // reports a difference; two nulls count as unchanged.
        if ((data_RowItemData != null ? !data_RowItemData.equals(that.data_RowItemData) : that.data_RowItemData != null)) {
            object.setData(data_RowItemData);
        }
        // The listener is compared by nullness only, so replacing one non-null listener with
        // another does not call setListener here; the view keeps the listener it already holds.
        if ((this.listener_Listener == null) != (that.listener_Listener == null)) {
            object.setListener(listener_Listener);
        }
        if ((contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null)) {
            object.setContentContext(contentContext_GenericContentContext);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final GenericListRowItemView object,
            final int position) {
    }

    @Override
    public void handlePostBind(final GenericListRowItemView object, int position) {
        // The bound listener runs before onChanged, so it sees the view with attributes set but
        // before the view reacts to them.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Reached after both full and partial binds, so onChanged runs even when the partial bind
        // re-applied nothing.
        object.onChanged();
    }

    @Override
    public GenericListRowItemViewModel_ onBind(
            OnModelBoundListener<GenericListRowItemViewModel_, GenericListRowItemView> listener) {
        // onMutation comes before the assignment, so if Epoxy rejects the change to a model it is
        // already showing, the stored listener stays as it was.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(GenericListRowItemView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public GenericListRowItemViewModel_ onUnbind(
            OnModelUnboundListener<GenericListRowItemViewModel_, GenericListRowItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            GenericListRowItemView object) {
        // The user listener is notified before the base class handles the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GenericListRowItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, GenericListRowItemView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public GenericListRowItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GenericListRowItemViewModel_ data(WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData data) {
        // The bit is set before onMutation; if onMutation throws, bit 0 stays set while data keeps
        // its old value.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.data_RowItemData = data;
        return this;
    }

    public WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData data() {
        return data_RowItemData;
    }

    @Override
    public GenericListRowItemViewModel_ listener(GenericContentActionView.Listener listener) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.listener_Listener = listener;
        return this;
    }

    public GenericContentActionView.Listener listener() {
        return listener_Listener;
    }

    @Override
    public GenericListRowItemViewModel_ contentContext(GenericContentContext contentContext) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.contentContext_GenericContentContext = contentContext;
        return this;
    }

    public GenericContentContext contentContext() {
        return contentContext_GenericContentContext;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes every span, for example 3 of 3 in a three-column grid, regardless
        // of position or item count.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public GenericListRowItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GenericListRowItemViewModel_ id(Number... idNumbers) {
        super.id(idNumbers);
        return this;
    }

    @Override
    public GenericListRowItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GenericListRowItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GenericListRowItemViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public GenericListRowItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GenericListRowItemViewModel_ layout(int layoutRes) {
        // Always throws, because views come only from buildView and there is no layout resource to
        // use.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GenericListRowItemViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GenericListRowItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GenericListRowItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GenericListRowItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GenericListRowItemViewModel_ reset() {
        // Clears listeners, the assigned-attribute bits and all three attributes before the base
        // reset, leaving the model as if freshly constructed.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        data_RowItemData = null;
        listener_Listener = null;
        contentContext_GenericContentContext = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenericListRowItemViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GenericListRowItemViewModel_ that = (GenericListRowItemViewModel_) o;
        // Listeners count only as present or absent, matching the partial bind, so two models that
        // differ only in which non-null listener they hold are equal.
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
        // Data and contentContext rely on their own equals, so how those types define equality
        // decides whether a diff sees this row as changed.
        if ((data_RowItemData != null ? !data_RowItemData.equals(that.data_RowItemData) : that.data_RowItemData != null)) {
            return false;
        }
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            return false;
        }
        if ((contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 when null, so models that equals treats as equal
        // also hash equal; two different non-null listeners both add 1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data_RowItemData != null ? data_RowItemData.hashCode() : 0);
        result = 31 * result + (listener_Listener != null ? 1 : 0);
        result = 31 * result + (contentContext_GenericContentContext != null ? contentContext_GenericContentContext.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the three attributes are printed; the base class appends its own state after the
        // closing brace.
        return "GenericListRowItemViewModel_{" +
                "data_RowItemData=" + data_RowItemData +
                ", listener_Listener=" + listener_Listener +
                ", contentContext_GenericContentContext=" + contentContext_GenericContentContext +
                "}" + super.toString();
    }
}
