/*
 * Swallows the given throwable silently, with no side effect at all.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import io.reactivex.functions.Consumer

private object StartErrorIgnorer7 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
    }
}
