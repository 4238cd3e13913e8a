/*
 * Extension that wraps a lambda in a default-window RateLimiter.
 */
@file:JvmName("RateLimiterKt")

package com.galrotro.android.utilities

fun (() -> Unit).rateLimit(): RateLimiter = RateLimiter.limit(this)
