package com.galrotro.android.utilities

import com.galrotro.api.model.checkout.LineItem
import com.galrotro.api.model.checkout.LineItemRole

/**
 * getByRole keeps only the first match, so later items with the same role are ignored.
 */
object LineItemsUtil {
    /**
     * The first line item of the given role, or null when there is none (or no list).
     */
    @JvmStatic
    fun getByRole(lineItems: List<LineItem>?, role: LineItemRole): LineItem? = lineItems?.firstOrNull { it.role == role }
}
