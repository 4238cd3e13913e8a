/*
 * Describes one full-width GenericListGutterView row in an Epoxy list, built in code rather than
 * from a layout resource. The model holds one content value, idName, and up to four optional
 * callbacks; every setter calls onMutation before changing state and returns this. When Epoxy
 * binds, bind pushes idName into the view, the diffing bind skips that when the previous model had
 * the same value, and handlePostBind runs the bound callback and then view.onChanged. equals and
 * hashCode look only at idName and at which callbacks are present, and that decides when two
 * models count as different.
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

public class GenericListGutterViewModel_ extends EpoxyModel<GenericListGutterView> implements GeneratedModel<GenericListGutterView>, GenericListGutterViewModelBuilder
{
    /**
     * Each callback is optional, and null means nothing is called for that event. Only whether a
     * callback is set, not which one, counts in equals and hashCode.
     */
    private OnModelBoundListener<GenericListGutterViewModel_, GenericListGutterView> onModelBoundListener;
    private OnModelUnboundListener<GenericListGutterViewModel_, GenericListGutterView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<GenericListGutterViewModel_, GenericListGutterView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<GenericListGutterViewModel_, GenericListGutterView> onModelVisibilityChangedListener;
    /**
     * Display value passed to the view's setIdName; null is allowed and is passed through as null.
     */
    private String idName;
    
    public GenericListGutterViewModel_() {
        this.idName = null;
    }
    
    @Override
    public GenericListGutterView buildView(final ViewGroup viewGroup) {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the gutter fills the row
        // horizontally and sizes its own height. MarginLayoutParams lets the parent apply margins.
        final GenericListGutterView genericListGutterView = new GenericListGutterView(viewGroup.getContext());
        genericListGutterView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return genericListGutterView;
    }
    
    @Override
    public void bind(final GenericListGutterView genericListGutterView) {
        super.bind(genericListGutterView);
        genericListGutterView.setIdName(this.idName);
    }
    
    @Override
    public void bind(final GenericListGutterView genericListGutterView, final EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof GenericListGutterViewModel_)) {
            this.bind(genericListGutterView);
            return;
        }
        final GenericListGutterViewModel_ genericListGutterViewModel_ = (GenericListGutterViewModel_)epoxyModel;
        super.bind(genericListGutterView);
        final String idName = this.idName;
        Label_0064: {
            if (idName != null) {
                if (idName.equals(genericListGutterViewModel_.idName)) {
                    break Label_0064;
                }
            }
            else if (genericListGutterViewModel_.idName == null) {
                break Label_0064;
            }
            genericListGutterView.setIdName(this.idName);
        }
    }
    
    /**
     * Nothing needs to happen before binding for this view.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final GenericListGutterView genericListGutterView, final int n) {
    }
    
    @Override
    public void handlePostBind(final GenericListGutterView genericListGutterView, final int n) {
        final OnModelBoundListener<GenericListGutterViewModel_, GenericListGutterView> onModelBoundListener = this.onModelBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, genericListGutterView, n);
        }
        genericListGutterView.onChanged();
    }
    
    @Override
    public GenericListGutterViewModel_ onBind(final OnModelBoundListener<GenericListGutterViewModel_, GenericListGutterView> onModelBoundListener) {
        // onMutation runs before the field is replaced, as in every setter here, so the base model
        // is told of each change.
        this.onMutation();
        this.onModelBoundListener = onModelBoundListener;
        return this;
    }
    
    @Override
    public void unbind(final GenericListGutterView genericListGutterView) {
        super.unbind(genericListGutterView);
        final OnModelUnboundListener<GenericListGutterViewModel_, GenericListGutterView> onModelUnboundListener = this.onModelUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, genericListGutterView);
        }
    }
    
    @Override
    public GenericListGutterViewModel_ onUnbind(final OnModelUnboundListener<GenericListGutterViewModel_, GenericListGutterView> onModelUnboundListener) {
        this.onMutation();
        this.onModelUnboundListener = onModelUnboundListener;
        return this;
    }
    
    @Override
    public void onVisibilityStateChanged(final int n, final GenericListGutterView genericListGutterView) {
        final OnModelVisibilityStateChangedListener<GenericListGutterViewModel_, GenericListGutterView> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, genericListGutterView, n);
        }
        super.onVisibilityStateChanged(n, genericListGutterView);
    }
    
    @Override
    public GenericListGutterViewModel_ onVisibilityStateChanged(final OnModelVisibilityStateChangedListener<GenericListGutterViewModel_, GenericListGutterView> onModelVisibilityStateChangedListener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
        return this;
    }
    
    @Override
    public void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final GenericListGutterView genericListGutterView) {
        final OnModelVisibilityChangedListener<GenericListGutterViewModel_, GenericListGutterView> onModelVisibilityChangedListener = this.onModelVisibilityChangedListener;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, genericListGutterView, n, n2, n3, n4);
        }
        super.onVisibilityChanged(n, n2, n3, n4, genericListGutterView);
    }
    
    @Override
    public GenericListGutterViewModel_ onVisibilityChanged(final OnModelVisibilityChangedListener<GenericListGutterViewModel_, GenericListGutterView> onModelVisibilityChangedListener) {
        this.onMutation();
        this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
        return this;
    }
    
    @Override
    public int getSpanSize(final int n, final int n2, final int n3) {
        return n;
    }
    
    @Override
    public GenericListGutterViewModel_ idName(final String idName) {
        this.onMutation();
        this.idName = idName;
        return this;
    }
    
    /**
     * Reads the value without calling onMutation, since nothing changes.
     */
    public String idName() {
        return this.idName;
    }
    
    @Override
    public GenericListGutterViewModel_ id(final long n) {
        super.id(n);
        return this;
    }
    
    @Override
    public GenericListGutterViewModel_ id(final Number... array) {
        super.id(array);
        return this;
    }
    
    @Override
    public GenericListGutterViewModel_ id(final long n, final long n2) {
        super.id(n, n2);
        return this;
    }
    
    @Override
    public GenericListGutterViewModel_ id(final CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
    
    @Override
    public GenericListGutterViewModel_ id(final CharSequence charSequence, final CharSequence... array) {
        super.id(charSequence, array);
        return this;
    }
    
    @Override
    public GenericListGutterViewModel_ id(final CharSequence charSequence, final long n) {
        super.id(charSequence, n);
        return this;
    }
    
    @Override
    public GenericListGutterViewModel_ layout(final int n) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }
    
    @Override
    public GenericListGutterViewModel_ spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
    
    @Override
    public GenericListGutterViewModel_ show() {
        super.show();
        return this;
    }
    
    @Override
    public GenericListGutterViewModel_ show(final boolean b) {
        super.show(b);
        return this;
    }
    
    @Override
    public GenericListGutterViewModel_ hide() {
        super.hide();
        return this;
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
    public GenericListGutterViewModel_ reset() {
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onModelVisibilityStateChangedListener = null;
        this.onModelVisibilityChangedListener = null;
        this.idName = null;
        super.reset();
        return this;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GenericListGutterViewModel_)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        final GenericListGutterViewModel_ genericListGutterViewModel_ = (GenericListGutterViewModel_)other;
        if (this.onModelBoundListener == null != (genericListGutterViewModel_.onModelBoundListener == null)) {
            return false;
        }
        if (this.onModelUnboundListener == null != (genericListGutterViewModel_.onModelUnboundListener == null)) {
            return false;
        }
        if (this.onModelVisibilityStateChangedListener == null != (genericListGutterViewModel_.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if (this.onModelVisibilityChangedListener == null != (genericListGutterViewModel_.onModelVisibilityChangedListener == null)) {
            return false;
        }
        final String idName = this.idName;
        Label_0115: {
            if (idName != null) {
                if (idName.equals(genericListGutterViewModel_.idName)) {
                    break Label_0115;
                }
            }
            else if (genericListGutterViewModel_.idName == null) {
                break Label_0115;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hashCode = (int)(super.hashCode() * 31 + ((this.onModelBoundListener == null) ? 0 : 1));
        int hashCode2 = ((this.onModelUnboundListener == null) ? 0 : 1) + hashCode * 31;
        int hashCode3 = ((this.onModelVisibilityStateChangedListener == null) ? 0 : 1) + hashCode2 * 31;
        int n = ((this.onModelVisibilityChangedListener == null) ? 0 : 1) + hashCode3 * 31;
        final String idName = this.idName;
        hashCode2 = n * 31;
        hashCode3 = 0;
        if (idName != null) {
            hashCode3 = idName.hashCode();
        }
        hashCode2 += hashCode3;
        return hashCode2;
    }
    
    @Override
    public String toString() {
        // Lists idName first, followed by the base model's own string.
        return "GenericListGutterViewModel_{idName_String=" + this.idName + "}" + super.toString();
    }
}
