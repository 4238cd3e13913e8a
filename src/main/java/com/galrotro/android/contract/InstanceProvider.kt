package com.galrotro.android.contract

/**
 * A fragment or activity that hands out objects by class to its children; null (as T) when it has
 * none of that class.
 */
interface InstanceProvider {
    /**
     * The null comes back typed as T, so callers must test for it when the class may be absent.
     */
    fun <T> provideInstance(clazz: Class<T>): T
}
