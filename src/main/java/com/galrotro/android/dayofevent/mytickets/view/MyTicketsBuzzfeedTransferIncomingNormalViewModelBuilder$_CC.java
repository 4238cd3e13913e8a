/*
 * Static forwarding helpers for the builder interface. Each one takes the builder as _this, calls
 * the same-named method on it with the same arguments, and returns the result. The builder
 * interface extends MyTicketsBuzzfeedViewModel_, so the builder each call returns is widened to
 * that return type without a cast. None of them adds logic, so anything they do comes from the
 * implementation behind _this.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

public final class MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder$_CC {
    /**
     * Forwards a single numeric id; the result is the same builder, seen as
     * MyTicketsBuzzfeedViewModel_.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, final long id) {
        return _this.id(id);
    }
    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, final long id1, final long id2) {
        return _this.id(id1, id2);
    }
    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, final CharSequence key) {
        return _this.id(key);
    }
    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, final CharSequence key, final long id) {
        return _this.id(key, id);
    }
    /**
     * Takes the trailing keys as a plain array, and passing it on fills the varargs
     * id(CharSequence, CharSequence...) overload.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, final CharSequence key1, final CharSequence[] keys2) {
        return _this.id(key1, keys2);
    }
    /**
     * The Number array is passed on as the varargs parameter of id(Number...), so an empty array
     * reaches it as zero ids.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, final Number[] ids) {
        return _this.id(ids);
    }
    /**
     * Narrows nothing: whatever listener is given, null included, goes to the builder's own
     * listener method.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$listener(final MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, final MyTicketsEpoxyTransformer.Listener listener) {
        return _this.listener(listener);
    }
    /**
     * The span-size callback is passed through unchanged, and the builder's return value is handed
     * back.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$spanSizeOverride(final MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, final EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return _this.spanSizeOverride(spanSizeOverride);
    }
}
