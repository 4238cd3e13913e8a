/*
 * Injection target for BillingAddressView, with its canonical class name serving as the component
 * lookup key.
 */
package com.galrotro.android.payment

import com.galrotro.android.payment.view.BillingAddressView

interface BillingAddressViewInjector {
    fun inject(billingAddressView: BillingAddressView)

    companion object {
        @JvmField
        val COMPONENT_NAME = BillingAddressViewInjector::class.java.canonicalName!!
    }
}
