/*
 * Constraint edit that shows the payment-methods group and turns the drop-down image 180 degrees,
 * undone by the collapse edit.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

object ExpandPaymentMethodsConstraints : (ConstraintSet) -> Unit {

    override fun invoke(constraints: ConstraintSet) {
        constraints.setVisibility(R.id.group_payment_methods, View.VISIBLE)
        constraints.setRotation(R.id.image_drop_down, 180f)
    }
}
