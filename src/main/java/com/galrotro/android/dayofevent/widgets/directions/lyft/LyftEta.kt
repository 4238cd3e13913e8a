/*
 * Holds a Lyft arrival-time estimate as display-ready text.
 */
package com.galrotro.android.dayofevent.widgets.directions.lyft

data class LyftEta(val text: CharSequence)
