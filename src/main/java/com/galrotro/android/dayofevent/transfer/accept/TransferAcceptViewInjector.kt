/*
 * Supplies the canonical class name used as the lookup key for this component.
 */
package com.galrotro.android.dayofevent.transfer.accept

interface TransferAcceptViewInjector {

    companion object {
        @JvmField
        val COMPONENT_NAME = TransferAcceptViewInjector::class.java.canonicalName!!
    }
}
