/*
 * Slant size in dp, and the half used to offset its ends.
 */
@file:JvmName("EventTicketsBackgroundCustomTicketsViewKt")

package com.galrotro.android.dayofevent.ui.view.shared

const val SLANT_HEIGHT = 40
const val HALF_SLANT_HEIGHT = SLANT_HEIGHT / 2
