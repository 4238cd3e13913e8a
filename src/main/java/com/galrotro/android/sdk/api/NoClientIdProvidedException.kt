package com.galrotro.android.sdk.api

/**
 * Thrown by GalroTroBuilder.build when no client id was set.
 */
class NoClientIdProvidedException : RuntimeException(
    "You must provide a client id for initializing the GalroTro SDK"
)
