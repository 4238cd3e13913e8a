package com.galrotro.android.ui.recyclerview.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * A Kotlin DSL-style builder for [DividerEpoxyModel]. Use inside an [com.airbnb.epoxy.EpoxyController]
 * e.g. :
 *```
 * class MyEpoxyController : EpoxyController() {
 *    fun buildModels() {
 *        divider { id("key") }
 *    }
 * }
 *```
 */
fun ModelCollector.divider(modelInitializer: DividerEpoxyModelBuilder.() -> Unit) {
    // The generated subclass DividerEpoxyModel_ is built, configured by the initializer, then
    // added; an id must be set inside the block for Epoxy to accept it.
    add(DividerEpoxyModel_().apply(modelInitializer))
}

/**
 * A Kotlin DSL-style builder for [SpaceEpoxyModel]. Use inside an [com.airbnb.epoxy.EpoxyController]
 * e.g. :
 *```
 * class MyEpoxyController : EpoxyController() {
 *    fun buildModels() {
 *        space { id("key") }
 *    }
 * }
 *```
 */
fun ModelCollector.space(modelInitializer: SpaceEpoxyModelBuilder.() -> Unit) {
    // Same pattern as divider, using the generated SpaceEpoxyModel_ subclass.
    add(SpaceEpoxyModel_().apply(modelInitializer))
}
