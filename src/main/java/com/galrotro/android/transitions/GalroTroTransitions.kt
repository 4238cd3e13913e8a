/*
 * Immutable flag holder telling whether day-of-event transitions are enabled.
 */
package com.galrotro.android.transitions

data class GalroTroTransitions(val dayOfEventTransitionsEnabled: Boolean)
