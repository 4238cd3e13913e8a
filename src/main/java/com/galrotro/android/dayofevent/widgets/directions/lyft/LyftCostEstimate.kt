/*
 * Holds a Lyft cost estimate as display-ready text.
 */
package com.galrotro.android.dayofevent.widgets.directions.lyft

data class LyftCostEstimate(val text: CharSequence)
