package com.galrotro.android.contract

/**
 * Can be paired with [AppInitializable] implementations when injected as a List to determine
 * call order.
 *
 * @see sortedByPriority
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AppInitializablePriority(val value: Int)
