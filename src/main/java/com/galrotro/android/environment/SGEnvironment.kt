package com.galrotro.android.environment

/**
 * What kind of build the SDK runs in. This is a release build: duplicate Epoxy ids are filtered,
 * debug logging is off and MvRx view models are not validated.
 */
object SGEnvironment {
    /**
     * Always false here, so validateMvRxViewModels is always false too.
     */
    @JvmStatic
    fun isDevBuild(): Boolean = false

    @JvmStatic
    val validateMvRxViewModels: Boolean
        get() = isDevBuild()
}
