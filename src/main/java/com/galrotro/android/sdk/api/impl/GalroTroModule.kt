package com.galrotro.android.sdk.api.impl

import com.galrotro.android.sdk.GalroTro

import dagger.Binds
import dagger.Module

/**
 * Exposes the graph's [GalroTroImpl] as the public [GalroTro].
 */
@Module
abstract class GalroTroModule {

    /**
     * Binds adds no factory of its own, so GalroTroImpl must itself be obtainable from the graph.
     */
    @Binds
    abstract fun bindGalroTro(galroTro: GalroTroImpl): GalroTro
}
