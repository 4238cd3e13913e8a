/*
 * Wraps Epoxy models so invalid ones can be skipped. safeModel delays building until build(),
 * where a false validator or an IllegalArgumentException from the builder gives null, or an
 * IllegalStateException when SHOULD_THROW_ERRORS is set. buildSafely keeps only non-null results,
 * and toSafeModel wraps an existing model that always builds.
 */
@file:JvmName("SafeEpoxyModelKt")

package com.galrotro.android.epoxy

import com.airbnb.epoxy.EpoxyModel

/**
 * Reified so T::class can name the model type in the error message.
 */
inline fun <reified T : Any> Any.safeModel(
    crossinline validator: () -> Boolean,
    crossinline builder: () -> EpoxyModel<T>
): SafeEpoxyModel<T> {
    return object : SafeEpoxyModel<T> {
        override fun build(): EpoxyModel<T>? {
            return try {
                // A false validator throws IllegalArgumentException, so it shares the catch below
                // with builder failures.
                require(validator()) { "Tried to build invalid model" }
                builder()
            } catch (ex: IllegalArgumentException) {
                if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
                    throw IllegalStateException("Model ${T::class} cannot be built safely", ex)
                } else {
                    null
                }
            }
        }
    }
}

fun List<SafeEpoxyModel<*>>.buildSafely(): List<EpoxyModel<*>> {
    return mapNotNull { it.build() }
}

fun List<EpoxyModel<*>>.toSafeModels(): List<SafeEpoxyModel<*>> {
    return map { it.toSafeModel() }
}

fun <T> EpoxyModel<T>.toSafeModel(): SafeEpoxyModel<T> {
    return object : SafeEpoxyModel<T> {
        override fun build(): EpoxyModel<T> = this@toSafeModel
    }
}
