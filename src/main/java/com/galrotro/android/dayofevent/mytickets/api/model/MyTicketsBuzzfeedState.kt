/*
 * Models the loading state of a my-tickets buzzfeed as a closed set of states, each carrying a
 * serializedName string that names it in JSON. The two error states also hold a throwable, marked
 * transient so Gson leaves it out. The nested Serializer writes a state through Gson's context and
 * reads it back by switching on serializedName, so the default names in the subclasses and the
 * strings in the when branches must stay identical.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.IOException
import java.lang.reflect.Type

sealed class MyTicketsBuzzfeedState {

    /**
     * Declaring equals and hashCode abstract makes every subclass supply them; the data classes
     * here get them generated from their properties.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract val serializedName: String

    abstract override fun hashCode(): Int

    data class None(override val serializedName: String = "None") : MyTicketsBuzzfeedState()

    data class Loading(override val serializedName: String = "Loading") : MyTicketsBuzzfeedState()

    data class Complete(override val serializedName: String = "Complete") : MyTicketsBuzzfeedState()

    data class ErrorLoadingMore(
        override val serializedName: String = "ErrorLoadingMore",
        @Transient override val throwable: Throwable
    ) : MyTicketsBuzzfeedState(), Error

    data class ErrorReloading(
        override val serializedName: String = "ErrorReloading",
        @Transient override val throwable: Throwable,
    ) : MyTicketsBuzzfeedState(), Error

    data class NoMoreNext(override val serializedName: String = "NoMoreNext") : MyTicketsBuzzfeedState()

    interface Error {
        val throwable: Throwable
    }

    object Serializer : JsonSerializer<MyTicketsBuzzfeedState>, JsonDeserializer<MyTicketsBuzzfeedState> {
        override fun serialize(
            src: MyTicketsBuzzfeedState?,
            typeOfSrc: Type?,
            context: JsonSerializationContext
        ): JsonElement {
            return context.serialize(src)
        }

        // The throwable is not serialized, so error states come back with a placeholder IOException;
        // unknown or missing names fall back to None.
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): MyTicketsBuzzfeedState {
            // For example {"serializedName":"Loading"} yields Loading(), while a null element or
            // an absent key gives null here and lands in the else branch.
            return when (json?.asJsonObject?.get("serializedName")?.asString) {
                "ErrorLoadingMore" -> ErrorLoadingMore(throwable = IOException())
                "NoMoreNext" -> NoMoreNext()
                "Complete" -> Complete()
                "None" -> None()
                "ErrorReloading" -> ErrorReloading(throwable = IOException())
                "Loading" -> Loading()
                else -> None()
            }
        }
    }
}
