package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.galrotro.android.dayofevent.widgets.genericlist.R

/**
 * The grey band that separates one widget from the next.
 */
class GenericListGutterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Names the row it was built for, e.g. "gutter_weather"; kept as the view's tag.
     */
    var idName: String? = null

    /**
     * Runs after each bind, once the properties are set: keeps the row's name as the tag.
     */
    fun onChanged() {
        // A null idName clears the tag, so a reused view never keeps the tag of its previous row.
        tag = idName
    }

    init {
        // Both values are fixed at construction; the height is a minimum, so the layout may still
        // make the band taller.
        setBackgroundColor(ContextCompat.getColor(context, R.color.sg_brand_keyline_faded))
        minimumHeight = resources.getDimensionPixelSize(R.dimen.sg_generic_list_gutter_height)
    }
}
