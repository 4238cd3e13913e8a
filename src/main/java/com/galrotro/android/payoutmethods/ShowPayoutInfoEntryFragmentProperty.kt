/*
 * Property reference bound to one PayoutMethodFragment that reads and writes its
 * infoEntryFragment; the signature string names the JVM getter the reference reports.
 */
package com.galrotro.android.payoutmethods

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ShowPayoutInfoEntryFragmentProperty(fragment: PayoutMethodFragment)
    : MutablePropertyReference0Impl(fragment, PayoutMethodFragment::class.java, "infoEntryFragment", "getInfoEntryFragment()Lcom/galrotro/android/payoutmethods/PayoutMethodInfoEntryFragment;", 0) {

    override fun get() = (receiver as PayoutMethodFragment).infoEntryFragment

    /**
     * The cast throws when given null or any other type.
     */
    override fun set(value: Any?) {
        (receiver as PayoutMethodFragment).infoEntryFragment = value as PayoutMethodInfoEntryFragment
    }
}
