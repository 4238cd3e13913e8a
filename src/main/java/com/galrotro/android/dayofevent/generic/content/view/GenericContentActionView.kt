/*
 * Contract for views that report taps on generic content: each view exposes its content context
 * and a listener that it calls on click.
 */
package com.galrotro.android.dayofevent.generic.content.view

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.domain.common.model.content.GenericContent

public interface GenericContentActionView {

    public var contentContext: GenericContentContext

    public var listener: Listener

    public interface Listener {
        public fun onClick(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?)

        /**
         * The default body does nothing, so implementers override it only when they report
         * tracking toggles.
         */
        public fun onTrackClick(contentContext: GenericContentContext, isTracking: Boolean) {
            // no-op
        }
    }
}
