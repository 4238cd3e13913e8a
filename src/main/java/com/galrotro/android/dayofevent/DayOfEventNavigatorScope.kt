package com.galrotro.android.dayofevent

import javax.inject.Scope

/**
 * Scope annotation for the DayOfEvent navigation component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DayOfEventNavigatorScope
