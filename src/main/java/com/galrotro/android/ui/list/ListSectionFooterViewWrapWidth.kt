/*
 * Subclasses ListSectionFooterView without changes, passing every constructor argument straight
 * through, so it behaves identically.
 */
package com.galrotro.android.ui.list

import android.content.Context
import android.util.AttributeSet

public class ListSectionFooterViewWrapWidth @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =  null,
    defStyleAttr: Int = 0
) : ListSectionFooterView(context, attrs, defStyleAttr)
