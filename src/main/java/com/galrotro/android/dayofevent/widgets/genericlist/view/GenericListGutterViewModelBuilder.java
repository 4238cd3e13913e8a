/*
 * Declares the chainable setters for configuring a gutter list item. Every method returns the
 * builder, so calls such as id, idName and onBind can be strung together, and
 * GenericListGutterViewModel_ implements each one with its own type as the return.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface GenericListGutterViewModelBuilder
{
    /**
     * The id overloads give the item its stable identity in the list. They are separate from
     * idName, which is display data pushed into the view.
     */
    GenericListGutterViewModelBuilder id(long p0);
    
    GenericListGutterViewModelBuilder id(long p0, long p1);
    
    GenericListGutterViewModelBuilder id(CharSequence p0);
    
    GenericListGutterViewModelBuilder id(CharSequence p0, long p1);
    
    GenericListGutterViewModelBuilder id(CharSequence p0, CharSequence... p1);
    
    GenericListGutterViewModelBuilder id(Number... p0);
    
    /**
     * The only content value of the gutter item; changing it makes the model unequal to one built
     * earlier with a different value.
     */
    GenericListGutterViewModelBuilder idName(String p0);
    
    GenericListGutterViewModelBuilder onBind(OnModelBoundListener<GenericListGutterViewModel_, GenericListGutterView> p0);
    
    GenericListGutterViewModelBuilder onUnbind(OnModelUnboundListener<GenericListGutterViewModel_, GenericListGutterView> p0);
    
    GenericListGutterViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericListGutterViewModel_, GenericListGutterView> p0);
    
    GenericListGutterViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericListGutterViewModel_, GenericListGutterView> p0);
    
    GenericListGutterViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
