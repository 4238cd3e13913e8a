package com.galrotro.picassocompat

import com.sebchlan.picassocompat.CallbackCompat

/**
 * No-op callbacks; subclasses override only the events they need.
 */
open class EmptyCallbackCompat : CallbackCompat {
    override fun onSuccess() {}
    override fun onError() {}
}
