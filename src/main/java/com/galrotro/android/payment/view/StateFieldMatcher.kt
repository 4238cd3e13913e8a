/*
 * A predicate over billing field view models that is true only for the State field type.
 */
package com.galrotro.android.payment.view

import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.payment.view.BillingAddressView.Companion.BillingFieldViewModel

internal object StateFieldMatcher : (BillingFieldViewModel) -> Boolean {
    override fun invoke(it: BillingFieldViewModel): Boolean = it.type == BillingEntryFieldType.State
}
