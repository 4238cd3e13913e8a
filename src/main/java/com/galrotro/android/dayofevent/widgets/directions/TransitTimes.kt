/*
 * Holds travel-time state for each transit type; each slot starts as None, meaning not yet known,
 * and later holds an Error or a Content with a duration.
 */
package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.None
import arrow.core.Option

data class TransitTimes(
    val car: Option<Data> = None,
    val publicTrans: Option<Data> = None,
    val walking: Option<Data> = None
) {
    sealed class Data {
        /**
         * Making equals abstract forces every subclass to supply equals and hashCode, which the
         * data class subclasses do.
         */
        abstract override fun equals(other: Any?): Boolean

        abstract val transitType: TransitType

        abstract override fun hashCode(): Int

        data class Error(
            override val transitType: TransitType
        ) : Data()

        data class Content(
            override val transitType: TransitType,
            val duration: Long
        ) : Data()
    }
}
