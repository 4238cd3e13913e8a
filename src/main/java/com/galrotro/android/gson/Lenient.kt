/*
 * Declares a marker annotation for functions, kept at runtime by the default retention.
 */
package com.galrotro.android.gson

import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention
public annotation class Lenient
