package com.galrotro.android.mvrx

/**
 * An activity that hands its MvRx view models the injector (subcomponent) of type [T].
 */
interface MvRxComponentProvider<T> {
    fun provideMvRxComponent(): T
}
