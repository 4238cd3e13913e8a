package com.galrotro.barcode.dagger

import javax.inject.Qualifier

/**
 * Qualifier of the PicassoCompat that loads ticket screenshot images.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Screenshot
