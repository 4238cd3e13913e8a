/*
 * Extensions that run a receiver-scoped block only when an optional value is present, so call
 * chains stay fluent.
 */
package com.galrotro.android.utilities

/**
 * The block's result replaces the receiver. With null, the receiver comes back unchanged.
 */
public inline fun <Source, Dependency : Any?> Source.buildIfNotNull(
    dependency: Dependency?,
    apply: Source.(dependency: Dependency) -> Source,
): Source {
    return if (dependency != null) apply(dependency) else this
}

@Suppress("unused")
public inline fun <Source, Dependency : Any?> Source.applyIfNotNull(
    dependency: Dependency?,
    applyDependency: Source.(dependency: Dependency) -> Unit,
): Source {
    dependency?.let { applyDependency(it) }

    return this
}

/**
 * The block always runs: fallback() supplies the value, and it is called only when dependency is
 * null.
 */
@Suppress("unused")
public inline fun <Source, Dependency : Any?> Source.applyIfNotNull(
    dependency: Dependency?,
    fallback: () -> Dependency,
    applyDependency: Source.(dependency: Dependency) -> Unit,
): Source {
    applyDependency(dependency ?: fallback())

    return this
}

/**
 * Ensure that the when statement checks all cases
 */
@get:SuppressWarnings("squid:S1128")
public val <T> T.exhaustive: T
    get() = this
