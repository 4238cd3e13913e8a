@file:JvmName("HeaderImageViewUtilsKt")

package com.galrotro.android.dayofevent.ui.view

import android.widget.ImageView
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.utilities.FinishingPicassoCallback
import com.sebchlan.picassocompat.CallbackCompat

/**
 * Loads header image into Image view. Will fallback to default image if performer image not found
 * @param onImageLoadFinished invoked once loading has finished, whether it succeeded or failed
 */
fun ImageView.loadHeaderImage(images: Images?, type: HeaderImageType, onImageLoadFinished: () -> Unit = {}) {
    val picasso = context.getViewInjector().dayOfEventPicasso()

    // The first attempt asks for a performer image with fallback enabled; other types load as
    // given.
    val typeWithFallback = (type as? HeaderImageType.Performer)?.copy(usePlotService = true) ?: type
    loadBlankSafe(
        picasso = picasso,
        image = images?.urlForType(context, typeWithFallback),
        callback = object : CallbackCompat {
            override fun onSuccess() {
                onImageLoadFinished()
            }

            // On failure a performer header is retried once with fallback disabled, and the
            // callback fires once either way.
            override fun onError() {
                // try loading the default header image (if we fail)
                if (type is HeaderImageType.Performer) {
                    loadBlankSafe(
                        picasso = picasso,
                        image = images?.urlForType(context, type.copy(usePlotService = false)),
                        callback = object : FinishingPicassoCallback() {
                            // Runs whether the retry succeeds or fails, so onImageLoadFinished is
                            // always called exactly once.
                            override fun finished() {
                                onImageLoadFinished()
                            }
                        }
                    )
                } else {
                    // if we fail and we shouldn't default to anything else just pass back that we failed to load
                    onImageLoadFinished()
                }
            }
        }
    )
}
