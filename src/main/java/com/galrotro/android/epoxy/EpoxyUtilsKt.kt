/*
 * Adds an extension that appends a model to a collection, returning add's Boolean.
 */
@file:JvmName("EpoxyUtilsKt")

package com.galrotro.android.epoxy

import com.airbnb.epoxy.EpoxyModel

fun EpoxyModel<*>.addTo(collection: MutableCollection<EpoxyModel<*>>) = collection.add(this)
