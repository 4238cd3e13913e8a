package com.galrotro.android.utilities

import com.sebchlan.picassocompat.CallbackCompat

/**
 * A Picasso callback that calls [finished] once loading ends, whether it succeeded or failed.
 */
abstract class FinishingPicassoCallback : CallbackCompat {
    abstract fun finished()

    /**
     * Success and error end the same way, so finished can't tell them apart.
     */
    override fun onSuccess() = finished()

    override fun onError() = finished()
}
