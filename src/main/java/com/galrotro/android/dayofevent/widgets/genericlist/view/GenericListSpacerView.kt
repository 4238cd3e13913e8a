package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.dayofevent.widgets.genericlist.R

/**
 * Blank space between rows.
 */
class GenericListSpacerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Names the row it was built for, e.g. "spacer_header"; kept as the view's tag.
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
        // This is a minimum height; the parent layout may still make the space taller.
        minimumHeight = resources.getDimensionPixelSize(R.dimen.sg_generic_list_spacer_height)
    }
}
