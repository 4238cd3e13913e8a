/*
 * Epoxy model for the Buzzfeed banner: it builds a MyTicketsBuzzfeedBannerView in code, stores one
 * MyTicketsBuzzfeedContentNotice.Data value plus four optional listeners, and pushes the data into
 * the view on bind. The chainable setters call onMutation before they change state, and reset
 * returns the model to an empty one. equals and hashCode cover the data and whether each listener
 * is set. The two-argument bind uses the same data comparison to skip setData when nothing
 * changed. Layout resources are refused: layout(int) and getDefaultLayout throw, and the view type
 * is fixed at 0.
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
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice;

import java.util.BitSet;

public class MyTicketsBuzzfeedBannerViewModel_ extends EpoxyModel<MyTicketsBuzzfeedBannerView>
        implements GeneratedModel<MyTicketsBuzzfeedBannerView>, MyTicketsBuzzfeedBannerViewModelBuilder {

    /**
     * The only rendered value. It is null until data(...) is called and again after reset, and it
     * is passed to the view as is, null included.
     */
    private MyTicketsBuzzfeedContentNotice.Data data_Data;

    /**
     * Each of the four optional callbacks stays null until its setter is called, and every call
     * site checks for null before invoking it.
     */
    private OnModelBoundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Bit 0 records that data(...) has been called, and reset clears it. There is only one
     * attribute, hence the size of 1.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

    /**
     * Creates the banner view in code from the parent's context; no layout resource is inflated.
     */
    @Override
    public MyTicketsBuzzfeedBannerView buildView(ViewGroup parent) {
        final MyTicketsBuzzfeedBannerView view = new MyTicketsBuzzfeedBannerView(parent.getContext());

        // The view is built in code, so it gets full width and wraps its content height.
        view.setLayoutParams(
                new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        return view;
    }

    @Override
    public void bind(MyTicketsBuzzfeedBannerView view) {
        // A full bind always pushes data_Data into the view, even when it is null.
        super.bind(view);
        view.setData(data_Data);
    }

    @Override
    public void bind(MyTicketsBuzzfeedBannerView view, EpoxyModel previouslyBoundModel) {
        // A recycled view last bound to a different model type gets a full bind, because there is
        // no earlier data to compare against.
        if (!(previouslyBoundModel instanceof MyTicketsBuzzfeedBannerViewModel_)) {
            bind(view);
            return;
        }
        // Example: if the previous model held data equal to this model's, setData is skipped and
        // the view keeps what it shows. Two nulls also skip it, but null after non-null data still
        // calls setData(null).
        MyTicketsBuzzfeedBannerViewModel_ that = (MyTicketsBuzzfeedBannerViewModel_) previouslyBoundModel;
        super.bind(view);

        // Only rebind the data when it changed since the previous model.
        if (data_Data != null ? !data_Data.equals(that.data_Data) : that.data_Data != null) {
            view.setData(data_Data);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MyTicketsBuzzfeedBannerView view, int position) {
    }

    /**
     * Runs after binding and passes the adapter position to the bound listener, if one is set.
     */
    @Override
    public void handlePostBind(MyTicketsBuzzfeedBannerView view, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ onBind(
            OnModelBoundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener
    ) {
        // onMutation runs before the field changes, so the base class can check that the model may
        // still be modified.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(MyTicketsBuzzfeedBannerView view) {
        // The base class unbinds first; after that the unbound listener, if set, is told about
        // this model and view.
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ onUnbind(
            OnModelUnboundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener
    ) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener hears the new visibility state before the base class handles it.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, MyTicketsBuzzfeedBannerView view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener
    ) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Same order as above: the listener first gets the visible fractions and pixel sizes, then the
     * base class does.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, MyTicketsBuzzfeedBannerView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener
    ) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ data(MyTicketsBuzzfeedContentNotice.Data data) {
        // Marks data as assigned, calls onMutation, then stores the value. Null is accepted and is
        // later sent to the view as null.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.data_Data = data;
        return this;
    }

    /**
     * Plain getter for the stored data; it neither tracks assignment nor calls onMutation.
     */
    public MyTicketsBuzzfeedContentNotice.Data data() {
        return data_Data;
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The view comes from buildView, so a layout resource has no use here and any call throws
     * UnsupportedOperationException.
     */
    @Override
    public MyTicketsBuzzfeedBannerViewModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedBannerViewModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * The base class's default layout lookup is refused in the same way, with the same exception.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Clears the listeners, the assigned bit and the data here, before the base class resets its
     * own fields.
     */
    @Override
    public MyTicketsBuzzfeedBannerViewModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.data_Data = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyTicketsBuzzfeedBannerViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MyTicketsBuzzfeedBannerViewModel_ that = (MyTicketsBuzzfeedBannerViewModel_) o;
        // Listeners count only by whether they are set, not by identity. Two models with different
        // listener instances but equal data therefore compare equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Data is compared by value, and two nulls count as equal.
        if (data_Data != null ? !data_Data.equals(that.data_Data) : that.data_Data != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 or 0, matching the null-only check in equals, so equal models hash
        // alike. Example: with only onBind set and null data, the result is
        // ((((h*31+1)*31+0)*31+0)*31+0)*31+0, where h is the base hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data_Data != null ? data_Data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output is this model's data, followed by the base class's own string.
        return "MyTicketsBuzzfeedBannerViewModel_{data_Data=" + data_Data + "}" + super.toString();
    }

    /**
     * Always fills the whole row: in a grid of 3 spans, the banner takes all 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * getDefaultLayout throws, so the view type cannot come from a layout resource and is fixed at
     * 0.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
