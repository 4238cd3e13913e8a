/*
 * GalroTroTextInputLayout looks up this injection entry point by COMPONENT_NAME, the interface's
 * canonical class name, to receive its Logger.
 */
package com.galrotro.android.ui.widgets

/**
 * Dagger component to inject into view
 */
interface GalroTroTextInputLayoutInjector {

    fun inject(view: GalroTroTextInputLayout)

    companion object {
        @JvmField
        val COMPONENT_NAME: String =
            GalroTroTextInputLayoutInjector::class.java.canonicalName!!
    }
}
