package com.galrotro.api.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads `boolean`/`Boolean` from a JSON boolean, a number (non-zero is true) or a string
 * ("true"/"1", any case, is true). JSON null reads as null, which leaves a primitive field unset.
 */
class BooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    override fun read(reader: JsonReader): Boolean? {
        return when (val token = reader.peek()) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            // Any non-zero number is true, so 0.5 and -1 both read as true.
            JsonToken.NUMBER -> reader.nextDouble() != 0.0
            // Surrounding spaces are ignored; other strings, such as "yes" or "0", read as false
            // rather than failing.
            JsonToken.STRING -> reader.nextString().trim().let { it.equals("true", ignoreCase = true) || it == "1" }
            JsonToken.NULL -> {
                // The null token must be consumed so the reader moves on.
                reader.nextNull()
                null
            }
            else -> throw JsonParseException("Failed to read Boolean value due to invalid type ($token)")
        }
    }
}
