package com.galrotro.android.ui.utilities

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Utility class for creating wrapper readonly Kotlin Property Delegates
 * around extracting derived values from a context with quick access constants
 */
abstract class PropertyDelegate<T>(private val contextProvider: () -> Context, private val extractFun: Context.() -> T) : ReadOnlyProperty<Any, T> {
    /**
     * The delegate and value both read the same lazy value, so the context is used only on first
     * access and the result is cached from then on.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T = lazyValue

    val value: T
        get() = lazyValue

    private val lazyValue: T by lazy {
        contextProvider().extractFun()
    }
}
