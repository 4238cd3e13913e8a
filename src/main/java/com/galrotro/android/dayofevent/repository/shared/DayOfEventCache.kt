package com.galrotro.android.dayofevent.repository.shared

import javax.inject.Qualifier

/**
 * Qualifier of the Scheduler that the day-of-event disk caches read and write their files on.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DayOfEventCache
