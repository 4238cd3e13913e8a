package com.galrotro.android.epoxy

import android.view.View

/**
 * A piece of configuration that a [GalroTroEpoxyModel] applies to its view on bind.
 */
interface GalroTroEpoxyComponent<V : View> {
    /**
     * Called on bind with the model's view; it must apply everything that configurationHash
     * covers.
     */
    fun apply(view: V)

    /**
     * Equal configurations hash the same, so models that carry them compare equal.
     */
    fun configurationHash(): Int
}
