/*
 * Defines a module-internal javax.inject qualifier that tells apart the injected bindings marked
 * with it.
 */
package com.galrotro.android.dayofevent.eventtickets

import javax.inject.Qualifier

@Qualifier
internal annotation class EpoxyTransformer
