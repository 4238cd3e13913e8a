package com.galrotro.android.contract

/**
 * Hands out instances by type, for example an activity that provides its component to fragments.
 */
interface InstanceProvider {

    fun <T> provideInstance(clazz: Class<T>): T?
}
