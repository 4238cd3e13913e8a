/*
 * Models a load result as Loading, Error or Content, and calling it as a function returns the
 * response only for Content, otherwise null.
 */
package com.galrotro.android.dayofevent.repository.shared

sealed class DayOfEventData<out T> {
    data class Content<out T>(
        val response: T
    ) : DayOfEventData<T>() {
        override fun invoke(): T = response
    }

    object Loading : DayOfEventData<Nothing>()

    data class Error(val throwable: Throwable, val cacheEmitted: Boolean = false) : DayOfEventData<Nothing>()

    open operator fun invoke(): T? = null
}
