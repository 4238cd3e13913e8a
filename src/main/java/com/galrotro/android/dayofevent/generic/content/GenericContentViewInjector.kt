/*
 * Declares how generic content views get their dependencies: each view class has its own inject
 * overload, and the two parent interfaces add Picasso accessors. Callers fetch the component by
 * COMPONENT_NAME, which is this interface's canonical class name.
 */
package com.galrotro.android.dayofevent.generic.content

import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphView
import com.galrotro.android.dayofevent.repository.image.DayOfEventPicassoInjector
import com.galrotro.android.dayofevent.repository.image.DefaultPicassoInjector

interface GenericContentViewInjector : DefaultPicassoInjector, DayOfEventPicassoInjector {
    fun inject(view: GenericContentButtonView)
    fun inject(view: GenericContentHeadlineView)
    fun inject(view: GenericContentImageView)
    fun inject(view: GenericContentKeylineView)
    fun inject(view: GenericContentLabelValueView)
    fun inject(view: GenericContentLabelView)
    fun inject(view: GenericContentLineItemNormalView)
    fun inject(view: GenericContentLineItemTotalView)
    fun inject(view: GenericContentParagraphView)

    companion object {
        // @JvmField exposes the name to Java as a static field. The !! throws only if
        // canonicalName is null, which does not happen for a named top-level interface like this
        // one.
        @JvmField
        val COMPONENT_NAME = GenericContentViewInjector::class.java.canonicalName!!
    }
}
