/*
 * Wraps a two-argument comparison lambda as a Comparator and returns its result unchanged.
 */
package com.belravel.nba.mobile.home.recycler.utils

internal class FunctionComparator(private val function: (Any?, Any?) -> Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return function(a, b)
    }
}
