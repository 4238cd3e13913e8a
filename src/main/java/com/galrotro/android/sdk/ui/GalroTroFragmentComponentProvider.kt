package com.galrotro.android.sdk.ui

/**
 * Hands out builders of [GalroTroFragmentComponent], the graph of one [GalroTroFragment].
 */
interface GalroTroFragmentComponentProvider {
    /**
     * Returns a builder, so each caller builds its own component.
     */
    fun galroTroFragmentComponentBuilder(): GalroTroFragmentComponent.Builder
}
