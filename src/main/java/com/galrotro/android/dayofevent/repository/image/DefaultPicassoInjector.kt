/*
 * Provides an unqualified default Picasso instance, for dependency injection.
 */
package com.galrotro.android.dayofevent.repository.image

import com.sebchlan.picassocompat.PicassoCompat

interface DefaultPicassoInjector {
    fun defaultPicasso(): PicassoCompat
}
