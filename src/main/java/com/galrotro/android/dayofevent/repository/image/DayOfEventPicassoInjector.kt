/*
 * Provides the Picasso instance qualified with DayOfEventImage, for dependency injection.
 */
package com.galrotro.android.dayofevent.repository.image

import com.sebchlan.picassocompat.PicassoCompat

interface DayOfEventPicassoInjector {
    @DayOfEventImage
    fun dayOfEventPicasso(): PicassoCompat
}
