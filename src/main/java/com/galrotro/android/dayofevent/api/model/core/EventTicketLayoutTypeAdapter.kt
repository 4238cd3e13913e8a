/*
 * Converts a ticket layout between a JSON array of layout names and an EventTicketLayout list of
 * EventTicketDisplayInfoLayout values. Gson's context reads each element, and toSerializedName
 * writes each one back.
 */
package com.galrotro.android.dayofevent.api.model.core

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class EventTicketLayoutTypeAdapter : JsonDeserializer<EventTicketLayout>, JsonSerializer<EventTicketLayout> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EventTicketLayout {
        return json.asJsonArray.map {
            // Any element that fails to deserialize, or comes back null and fails the cast,
            // becomes UNKNOWN instead of failing the whole list; input that is not an array still
            // throws from asJsonArray.
            try {
                context.deserialize<Any?>(it, EventTicketDisplayInfoLayout::class.java) as EventTicketDisplayInfoLayout
            } catch (exception: Exception) {
                EventTicketDisplayInfoLayout.UNKNOWN
            }
        }.let(::EventTicketLayout)
    }

    override fun serialize(src: EventTicketLayout, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonArray().also { list ->
            src.list.forEach { item ->
                list.add(item.toSerializedName())
            }
        }
    }
}
