/*
 * Declares the chainable setters for a row item in the generic list. contentContext and data
 * supply what the row shows, listener takes a callback for the row's actions, and the id, callback
 * and span methods match those of the gutter builder. Every method returns the builder so calls
 * can be chained.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView;

public interface GenericListRowItemViewModelBuilder
{
    /**
     * Context shared with the generic content views for this row; it is set separately from the
     * row's data.
     */
    GenericListRowItemViewModelBuilder contentContext(GenericContentContext p0);
    
    /**
     * The row's payload, a RowItemData type nested inside the widgets response's generic list
     * item.
     */
    GenericListRowItemViewModelBuilder data(WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData p0);
    
    GenericListRowItemViewModelBuilder id(long p0);
    
    GenericListRowItemViewModelBuilder id(long p0, long p1);
    
    GenericListRowItemViewModelBuilder id(CharSequence p0);
    
    GenericListRowItemViewModelBuilder id(CharSequence p0, long p1);
    
    GenericListRowItemViewModelBuilder id(CharSequence p0, CharSequence... p1);
    
    GenericListRowItemViewModelBuilder id(Number... p0);
    
    /**
     * Callback typed as GenericContentActionView.Listener, kept apart from the data it works with.
     */
    GenericListRowItemViewModelBuilder listener(GenericContentActionView.Listener p0);
    
    GenericListRowItemViewModelBuilder onBind(OnModelBoundListener<GenericListRowItemViewModel_, GenericListRowItemView> p0);
    
    GenericListRowItemViewModelBuilder onUnbind(OnModelUnboundListener<GenericListRowItemViewModel_, GenericListRowItemView> p0);
    
    GenericListRowItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> p0);
    
    GenericListRowItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> p0);
    
    GenericListRowItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
