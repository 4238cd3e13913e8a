/*
 * Property reference bound to one PayoutMethodFragment that reads and writes its
 * bankEntryFragment; the signature string names the JVM getter the reference reports.
 */
package com.galrotro.android.payoutmethods

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class PayoutBankErrorResetBankEntryFragment(fragment: PayoutMethodFragment)
    : MutablePropertyReference0Impl(fragment, PayoutMethodFragment::class.java, "bankEntryFragment", "getBankEntryFragment()Lcom/galrotro/android/payoutmethods/PayoutMethodBankEntryFragment;", 0) {

    override fun get() = (receiver as PayoutMethodFragment).bankEntryFragment

    /**
     * The cast throws when given null or any other type.
     */
    override fun set(value: Any?) {
        (receiver as PayoutMethodFragment).bankEntryFragment = value as PayoutMethodBankEntryFragment
    }
}
