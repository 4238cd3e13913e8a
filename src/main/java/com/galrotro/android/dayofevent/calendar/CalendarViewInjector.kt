/*
 * Injects the routing activity and names the key its component is found by.
 */
package com.galrotro.android.dayofevent.calendar

interface CalendarViewInjector {
    fun inject(activity: CalendarCustomRoutingActivity)

    companion object {
        @JvmField
        val COMPONENT_NAME: String = CalendarViewInjector::class.java.canonicalName!!
    }
}
