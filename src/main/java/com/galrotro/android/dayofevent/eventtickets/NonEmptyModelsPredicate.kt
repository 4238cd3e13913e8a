/*
 * RxJava filter that lets a list of Epoxy models through only when it holds at least one model.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel

import io.reactivex.functions.Predicate

internal object NonEmptyModelsPredicate : Predicate<List<EpoxyModel<*>>> {
    override fun test(it: List<EpoxyModel<*>>): Boolean {
        return it.isNotEmpty()
    }
}
