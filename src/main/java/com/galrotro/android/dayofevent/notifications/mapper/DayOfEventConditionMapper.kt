package com.galrotro.android.dayofevent.notifications.mapper

import com.galrotro.android.dayofevent.notifications.api.ConditionResponse
import com.galrotro.android.localnotifications.core.model.LocalNotification

/**
 * Turns the conditions the server sends with a notification into the one condition the local
 * notification is scheduled by.
 */
interface DayOfEventConditionMapper {

    /**
     * Throws one of the subtypes below when the list cannot be reduced to one condition. A caller
     * can match on them to tell the cases apart.
     */
    @Throws(UnmappableConditionException::class)
    fun mapToCondition(conditions: List<ConditionResponse>): LocalNotification.Condition

    /**
     * Sealed, so a when over the subtypes is exhaustive. The message names the offending types,
     * which helps when the server sends a bad combination.
     */
    sealed class UnmappableConditionException(message: String) : Exception(message) {
        /**
         * An exact time and a time window given together.
         */
        class IncompatibleConditionsException(conditions: List<ConditionResponse>) :
            UnmappableConditionException("Incompatible conditions: ${conditions.map { it.type }}")

        /**
         * The same kind of condition given more than once.
         */
        class RepeatedConditionException(type: ConditionResponse.Type) :
            UnmappableConditionException("Repeated condition: $type")

        /**
         * No time to schedule by: no condition, or only a geofence.
         */
        class MissingTimeConditionException :
            UnmappableConditionException("No time condition")

        /**
         * A condition of a type this version does not know.
         */
        class UnknownConditionException :
            UnmappableConditionException("Unknown condition")

        /**
         * A geofence without the coordinates of its centre.
         */
        class MissingCoordinatesException :
            UnmappableConditionException("Geofence without coordinates")
    }
}
