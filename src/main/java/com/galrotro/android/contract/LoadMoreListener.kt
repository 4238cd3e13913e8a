package com.galrotro.android.contract

/**
 * Called when a list has scrolled near its end and should load its next page.
 */
interface LoadMoreListener {
    fun requestMore()
}
