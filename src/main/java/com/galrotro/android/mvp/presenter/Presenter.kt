package com.galrotro.android.mvp.presenter

/**
 * A presenter that drives one view while the view is bound to it.
 */
interface Presenter<V> {
    fun bind(view: V)

    fun unbind()

    /**
     * Null when no view is bound, before bind or after unbind.
     */
    fun getView(): V?
}
