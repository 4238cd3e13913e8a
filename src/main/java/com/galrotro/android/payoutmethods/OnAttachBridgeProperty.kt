/*
 * Property reference bound to one PayoutMethodFragment that reads and writes its bridge; the
 * signature string names the JVM getter the reference reports.
 */
package com.galrotro.android.payoutmethods

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class OnAttachBridgeProperty(fragment: PayoutMethodFragment)
    : MutablePropertyReference0Impl(fragment, PayoutMethodFragment::class.java, "bridge", "getBridge()Lcom/galrotro/android/payoutmethods/PayoutMethodFragment\$PayoutMethodFragmentBridge;", 0) {

    override fun get() = (receiver as PayoutMethodFragment).bridge

    /**
     * The cast throws when given null or any other type.
     */
    override fun set(value: Any?) {
        (receiver as PayoutMethodFragment).bridge = value as PayoutMethodFragment.PayoutMethodFragmentBridge
    }
}
