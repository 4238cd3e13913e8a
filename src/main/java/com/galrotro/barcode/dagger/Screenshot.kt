package com.galrotro.barcode.dagger

import javax.inject.Qualifier

/**
 * Qualifier of the PicassoCompat that loads and stores ticket screenshot images.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Screenshot
