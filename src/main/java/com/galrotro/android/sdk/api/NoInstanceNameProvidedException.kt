package com.galrotro.android.sdk.api

/**
 * Thrown by GalroTroBuilder.build when no instance name was set.
 */
class NoInstanceNameProvidedException : RuntimeException(
    "You must provide an instance name for initializing the GalroTro SDK"
)
