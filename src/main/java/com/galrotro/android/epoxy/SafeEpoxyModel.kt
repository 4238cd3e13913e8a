package com.galrotro.android.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.environment.SGEnvironment

/**
 * Deferred model whose build may return null instead of crashing on invalid data.
 */
interface SafeEpoxyModel<T> {
    fun build(): EpoxyModel<T>?

    companion object {
        // By default, throw errors only in dev builds
        var SHOULD_THROW_ERRORS: Boolean = SGEnvironment.isDevBuild()
    }
}
