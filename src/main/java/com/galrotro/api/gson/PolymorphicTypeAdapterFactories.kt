/*
 * Registers a subtype for each enum constant the mapper maps to a class, skipping constants mapped
 * to null, and returns the factory for chaining.
 */
package com.galrotro.api.gson

inline fun <T, reified E> PolymorphicTypeAdapterFactory<T, E>.registerSubtypes(
    mapper: (E) -> Class<out T>?
): PolymorphicTypeAdapterFactory<T, E> where E : Enum<E> {
    enumValues<E>()
        .map { mapper(it) to it }
        .filter { it.first != null }
        .forEach { registerSubtype(it.first!!, it.second) }
    return this
}
