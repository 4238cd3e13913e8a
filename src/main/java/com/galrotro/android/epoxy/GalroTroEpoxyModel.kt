/*
 * Base Epoxy model carrying a set of components that are applied to the view on each bind, before
 * the superclass binding runs. Components also feed equals and hashCode, so Epoxy diffing sees
 * models with different component configurations as changed and rebinds them.
 */
package com.galrotro.android.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel

abstract class GalroTroEpoxyModel<V : View> : EpoxyModel<V>() {

    /**
     * Being a set, a component equal to one already included is not added twice.
     */
    private val components = mutableSetOf<GalroTroEpoxyComponent<V>>()

    private fun add(component: GalroTroEpoxyComponent<V>) = components.add(component)

    fun <Component : GalroTroEpoxyComponent<V>> includeComponent(
        component: Component
    ): GalroTroEpoxyModel<V> {
        add(component)
        return this
    }

    override fun bind(view: V) {
        consumeComponents(view)
        super.bind(view)
    }

    private fun consumeComponents(view: V) {
        components.forEach { it.apply(view) }
    }

    override fun hashCode(): Int {
        var hash = super.hashCode()
        // Folds each configurationHash in with the 31 multiplier, in inclusion order.
        components.forEach { hash = 31 * hash + it.configurationHash() }
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as GalroTroEpoxyModel<*>
        if (components != other.components) return false
        return true
    }
}
