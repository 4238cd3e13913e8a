package com.galrotro.android.dayofevent.repository.image

import javax.inject.Qualifier

/**
 * Qualifier of the PicassoCompat that loads day-of-event images.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DayOfEventImage
