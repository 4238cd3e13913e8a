/*
 * Property reference bound to one PayoutMethodFragment that reads and writes its
 * payoutMethodSelectFragment; the signature string names the JVM getter the reference reports.
 */
package com.galrotro.android.payoutmethods

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class PayoutSelectErrorResetSelectFragment(fragment: PayoutMethodFragment)
    : MutablePropertyReference0Impl(fragment, PayoutMethodFragment::class.java, "payoutMethodSelectFragment", "getPayoutMethodSelectFragment()Lcom/galrotro/android/payoutmethods/PayoutMethodSelectFragment;", 0) {

    override fun get() = (receiver as PayoutMethodFragment).payoutMethodSelectFragment

    /**
     * The cast throws when given null or any other type.
     */
    override fun set(value: Any?) {
        (receiver as PayoutMethodFragment).payoutMethodSelectFragment = value as PayoutMethodSelectFragment
    }
}
