/*
 * Relays picked calendar ids to current subscribers only, without replaying earlier picks.
 */
package com.galrotro.android.dayofevent.calendar

import com.jakewharton.rxrelay2.PublishRelay

class CalendarSelectNotifier() {

    val onCalendarSelected: PublishRelay<Long> = PublishRelay.create()
}
