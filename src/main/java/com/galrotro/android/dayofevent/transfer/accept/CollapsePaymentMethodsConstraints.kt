/*
 * Constraint edit that hides the payment-methods group and turns the drop-down image back to 0
 * degrees, undoing the expand edit.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

object CollapsePaymentMethodsConstraints : (ConstraintSet) -> Unit {

    override fun invoke(constraints: ConstraintSet) {
        constraints.setVisibility(R.id.group_payment_methods, View.GONE)
        constraints.setRotation(R.id.image_drop_down, 0f)
    }
}
