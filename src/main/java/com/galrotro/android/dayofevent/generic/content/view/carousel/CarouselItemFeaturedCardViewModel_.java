/*
 * Holds the values for one featured carousel card and pushes them into a
 * CarouselItemFeaturedCardView that is built in code, not inflated. Callers chain setters, each of
 * which calls onMutation before storing. Epoxy then calls buildView to create the view, bind to
 * copy data, onlyItem, listener and context into it, and handlePostBind afterwards. Later it calls
 * unbind and the visibility hooks, which run any registered callback before the base class. equals
 * and hashCode cover the content values and whether each callback is present, so two models with
 * equal content and the same callbacks set count as unchanged.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

public class CarouselItemFeaturedCardViewModel_ extends EpoxyModel<CarouselItemFeaturedCardView> implements GeneratedModel<CarouselItemFeaturedCardView>, CarouselItemFeaturedCardViewModelBuilder {
    private GenericContentContext genericContentContext;
    /**
     * Compared only by whether it is null, in equals, hashCode and the rebind path.
     */
    private GenericContentActionView.Listener listener;
    private OnModelBoundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelBoundListener_EpoxyGeneratedModel;
    private OnModelUnboundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelUnboundListener_EpoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelVisibilityChangedListener_EpoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelVisibilityStateChangedListener_EpoxyGeneratedModel;
    /**
     * Records which attributes a caller has set: bit 0 for data, 1 for genericContentContext, 2
     * for listener. onlyItem sets no bit, and reset clears all of them.
     */
    private final BitSet assignedAttributes_EpoxyGeneratedModel = new BitSet(4);
    private GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard data;
    /**
     * Defaults to false here and goes back to false on reset.
     */
    private boolean onlyItem = false;

    @NonNull
    public CarouselItemFeaturedCardView buildView(@NonNull ViewGroup viewGroup) {
        CarouselItemFeaturedCardView carouselItemFeaturedCardView = new CarouselItemFeaturedCardView(viewGroup.getContext());
        // Both arguments are the platform's MATCH_PARENT value, so the card fills its parent in
        // both width and height.
        carouselItemFeaturedCardView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return carouselItemFeaturedCardView;
    }

    /**
     * Full bind pushes all four properties, in this order, whatever the view showed before.
     */
    public void bind(@NonNull CarouselItemFeaturedCardView carouselItemFeaturedCardView) {
        super.bind(carouselItemFeaturedCardView);
        carouselItemFeaturedCardView.setData(this.data);
        carouselItemFeaturedCardView.setOnlyItem(this.onlyItem);
        carouselItemFeaturedCardView.setListener(this.listener);
        carouselItemFeaturedCardView.setGenericContentContext(this.genericContentContext);
    }

    /**
     * Rebind used when the view last showed another model: only properties that differ are set
     * again. For example, if the previous model had onlyItem false and this one has true with
     * equal data, listener presence and context, only setOnlyItem(true) is called.
     */
    public void bind(@NonNull CarouselItemFeaturedCardView carouselItemFeaturedCardView, @NonNull EpoxyModel epoxyModel) {
        if (epoxyModel instanceof CarouselItemFeaturedCardViewModel_) {
            CarouselItemFeaturedCardViewModel_ carouselItemFeaturedCardViewModel_ = (CarouselItemFeaturedCardViewModel_) epoxyModel;
            super.bind(carouselItemFeaturedCardView);
            GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard featuredCard = this.data;
            // Null-safe comparison: both null counts as equal, one null counts as changed, and
            // otherwise equals decides.
            if (featuredCard == null ? carouselItemFeaturedCardViewModel_.data != null : !featuredCard.equals(carouselItemFeaturedCardViewModel_.data)) {
                carouselItemFeaturedCardView.setData(this.data);
            }
            boolean onlyItem = this.onlyItem;
            if (onlyItem != carouselItemFeaturedCardViewModel_.onlyItem) {
                carouselItemFeaturedCardView.setOnlyItem(onlyItem);
            }
            // A listener is pushed only when one model has a listener and the other has none.
            if ((this.listener == null) != (carouselItemFeaturedCardViewModel_.listener == null)) {
                carouselItemFeaturedCardView.setListener(this.listener);
            }
            GenericContentContext genericContentContext = this.genericContentContext;
            GenericContentContext genericContentContext2 = carouselItemFeaturedCardViewModel_.genericContentContext;
            if (genericContentContext != null ? !genericContentContext.equals(genericContentContext2) : genericContentContext2 != null) {
                carouselItemFeaturedCardView.setGenericContentContext(this.genericContentContext);
                return;
            }
            return;
        }
        // A previous model of any other type tells nothing about the view's state, so everything
        // is set.
        bind(carouselItemFeaturedCardView);
    }

    /**
     * Runs the bound callback first, then the view's onChanged, once for each bind.
     */
    public void handlePostBind(@NonNull CarouselItemFeaturedCardView carouselItemFeaturedCardView, int position) {
        OnModelBoundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelBoundListener = this.onModelBoundListener_EpoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, carouselItemFeaturedCardView, position);
        }
        carouselItemFeaturedCardView.onChanged();
    }

    public CarouselItemFeaturedCardViewModel_ onBind(OnModelBoundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelBoundListener) {
        // onMutation runs before the field changes, so the base class can check the edit. Each
        // setter below follows the same order.
        onMutation();
        this.onModelBoundListener_EpoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    /**
     * Base unbind runs before the caller's callback, so the callback sees the model already
     * unbound.
     */
    public void unbind(@NonNull CarouselItemFeaturedCardView carouselItemFeaturedCardView) {
        super.unbind(carouselItemFeaturedCardView);
        OnModelUnboundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelUnboundListener = this.onModelUnboundListener_EpoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, carouselItemFeaturedCardView);
        }
    }

    public CarouselItemFeaturedCardViewModel_ onUnbind(OnModelUnboundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_EpoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    /**
     * The caller's callback sees the new state before the base class handles it.
     */
    public void onVisibilityStateChanged(int visibilityState, @NonNull CarouselItemFeaturedCardView carouselItemFeaturedCardView) {
        OnModelVisibilityStateChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, carouselItemFeaturedCardView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, carouselItemFeaturedCardView);
    }

    public CarouselItemFeaturedCardViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    /**
     * Same order as the state hook: the callback first, then the base class.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NonNull CarouselItemFeaturedCardView carouselItemFeaturedCardView) {
        OnModelVisibilityChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelVisibilityChangedListener = this.onModelVisibilityChangedListener_EpoxyGeneratedModel;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, carouselItemFeaturedCardView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, carouselItemFeaturedCardView);
    }

    public CarouselItemFeaturedCardViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_EpoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    public CarouselItemFeaturedCardViewModel_ data(GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard featuredCard) {
        // Marks data as assigned before storing it; a null card still sets the bit.
        this.assignedAttributes_EpoxyGeneratedModel.set(0);
        onMutation();
        this.data = featuredCard;
        return this;
    }

    public GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard data() {
        return this.data;
    }

    public CarouselItemFeaturedCardViewModel_ genericContentContext(GenericContentContext genericContentContext) {
        this.assignedAttributes_EpoxyGeneratedModel.set(1);
        onMutation();
        this.genericContentContext = genericContentContext;
        return this;
    }

    public GenericContentContext genericContentContext() {
        return this.genericContentContext;
    }

    public CarouselItemFeaturedCardViewModel_ listener(GenericContentActionView.Listener listener) {
        this.assignedAttributes_EpoxyGeneratedModel.set(2);
        onMutation();
        this.listener = listener;
        return this;
    }

    public GenericContentActionView.Listener listener() {
        return this.listener;
    }

    /**
     * Unlike the other content setters, this one marks no bit in the assigned set.
     */
    public CarouselItemFeaturedCardViewModel_ onlyItem(boolean onlyItem) {
        onMutation();
        this.onlyItem = onlyItem;
        return this;
    }

    public boolean onlyItem() {
        return this.onlyItem;
    }

    /**
     * Each id overload forwards to the base model and returns this, so chained calls keep the
     * concrete type.
     */
    public CarouselItemFeaturedCardViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public CarouselItemFeaturedCardViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public CarouselItemFeaturedCardViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public CarouselItemFeaturedCardViewModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public CarouselItemFeaturedCardViewModel_ id(CharSequence charSequence, CharSequence... charSequences) {
        super.id(charSequence, charSequences);
        return this;
    }

    public CarouselItemFeaturedCardViewModel_ id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    /**
     * This view comes from buildView, so any layout resource is rejected and the call always
     * throws.
     */
    public CarouselItemFeaturedCardViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public CarouselItemFeaturedCardViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public CarouselItemFeaturedCardViewModel_ show() {
        super.show();
        return this;
    }

    public CarouselItemFeaturedCardViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public CarouselItemFeaturedCardViewModel_ hide() {
        super.hide();
        return this;
    }

    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @NonNull
    public CarouselItemFeaturedCardViewModel_ reset() {
        this.onModelBoundListener_EpoxyGeneratedModel = null;
        this.onModelUnboundListener_EpoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_EpoxyGeneratedModel = null;
        this.assignedAttributes_EpoxyGeneratedModel.clear();
        this.data = null;
        this.genericContentContext = null;
        this.listener = null;
        this.onlyItem = false;
        super.reset();
        return this;
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CarouselItemFeaturedCardView carouselItemFeaturedCardView, int position) {
    }

    /**
     * The card takes the whole row: with 3 spans in the grid it returns 3, whatever the position
     * or item count.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Checks run from cheapest to most specific: identity, then type, then base state, then
     * callback presence, data, context, listener presence and onlyItem.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CarouselItemFeaturedCardViewModel_)) {
            return false;
        }
        // The base model's own state, such as its id, must match before any field here is
        // compared.
        if (!super.equals(obj)) {
            return false;
        }
        CarouselItemFeaturedCardViewModel_ carouselItemFeaturedCardViewModel_ = (CarouselItemFeaturedCardViewModel_) obj;
        // Callbacks count only by presence, so two models that differ only in which callback
        // object they hold compare equal.
        if ((this.onModelBoundListener_EpoxyGeneratedModel == null) != (carouselItemFeaturedCardViewModel_.onModelBoundListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_EpoxyGeneratedModel == null) != (carouselItemFeaturedCardViewModel_.onModelUnboundListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (carouselItemFeaturedCardViewModel_.onModelVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_EpoxyGeneratedModel == null) != (carouselItemFeaturedCardViewModel_.onModelVisibilityChangedListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard featuredCard = this.data;
        if (featuredCard == null ? carouselItemFeaturedCardViewModel_.data != null : !featuredCard.equals(carouselItemFeaturedCardViewModel_.data)) {
            return false;
        }
        GenericContentContext genericContentContext = this.genericContentContext;
        if (genericContentContext == null ? carouselItemFeaturedCardViewModel_.genericContentContext != null : !genericContentContext.equals(carouselItemFeaturedCardViewModel_.genericContentContext)) {
            return false;
        }
        if ((this.listener == null) != (carouselItemFeaturedCardViewModel_.listener == null)) {
            return false;
        }
        return this.onlyItem == carouselItemFeaturedCardViewModel_.onlyItem;
    }

    public int hashCode() {
        // Folds each value into a running total with a multiplier of 31, where a present callback
        // adds 1 and an absent one adds 0. For example, two models that differ only in onlyItem
        // get hashes 1 apart, because that flag is added last with no further multiply.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_EpoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_EpoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0)) * 31;
        GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard featuredCard = this.data;
        // A null context adds 0, in the same way a null card does on the next line.
        int contextHash = 0;
        int hashCode2 = (hashCode + (featuredCard != null ? featuredCard.hashCode() : 0)) * 31;
        GenericContentContext genericContentContext = this.genericContentContext;
        if (genericContentContext != null) {
            contextHash = genericContentContext.hashCode();
        }
        return ((((hashCode2 + contextHash) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.onlyItem ? 1 : 0);
    }

    /**
     * Prints the content values and then the base model's text; the callbacks are left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CarouselItemFeaturedCardViewModel_{data_FeaturedCard=");
        sb.append(this.data);
        sb.append(", genericContentContext_GenericContentContext=");
        sb.append(this.genericContentContext);
        sb.append(", listener_Listener=");
        sb.append(this.listener);
        sb.append(", onlyItem_Boolean=");
        sb.append(this.onlyItem);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    protected int getViewType() {
        return 0;
    }
}
