/*
 * Shows a generic image item inside a flat, square-cornered card that forwards clicks to a
 * listener. The caller sets data, listener and contentContext, then calls onChanged. onChanged
 * loads the image, copies its accessibility text and drops the ripple when the item has no action.
 * eventId is held but not read here.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.dayofevent.generic.content.loadWidgetImage
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.content.GenericContent

class GenericContentImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), GenericContentActionView {

    init {
        initializeCustomView(R.layout.sg_generic_content_image)

        // The ripple gives touch feedback, and handleImage clears it again for items without an
        // action.
        foreground = DrawableUtil.getDefaultRipple(context, false)

        // The lambda reads listener, contentContext and data only when a click happens, so they
        // may be assigned after construction. A click before all three are set throws. Clicks
        // still reach the listener when action is null.
        setOnClickListener {
            listener.onClick(contentContext, data.action)
        }

        // Zero elevation and radius, no compat padding and no corner-overlap prevention make the
        // card draw as a plain rectangle without shadow or inset.
        cardElevation = 0f.dpToPx(context)

        setTransitionGroupCompat(true)
        useCompatPadding = false
        radius = 0f.dpToPx(context)
        preventCornerOverlap = false
    }

    lateinit var data: GenericContent.Item.ItemImage
    override lateinit var listener: GenericContentActionView.Listener
    override lateinit var contentContext: GenericContentContext

    var eventId: String? = null

    fun onChanged() {
        handleImage(item = data)
    }

    private fun handleImage(item: GenericContent.Item.ItemImage) {
        val image = findViewById<ImageView>(R.id.image)
        image.loadWidgetImage(item)

        // A null item value leaves the image with no content description.
        findViewById<ImageView>(R.id.image).contentDescription = item.value?.accessibilityText

        if (item.action == null) {
            foreground = null
        }
    }
}
