/*
 * Converts color ints between JSON strings and Int, handling JSON null explicitly in both
 * directions.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.view.extensions.toColorIntOrNull

class ColorIntTypeAdapter : TypeAdapter<Int?>() {
    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) {
            out.nullValue()
        } else {
            // Written as the signed decimal string, so 0xFF000000 as an Int becomes "-16777216".
            out.value(value.toString())
        }
    }

    override fun read(inReader: JsonReader): Int? {
        val peek = inReader.peek()
        // The null token must be consumed before returning, or the reader would stay on it.
        if (peek === JsonToken.NULL) {
            inReader.nextNull()
            return null
        }

        return inReader.nextString()?.let(String::toColorIntOrNull)
    }
}
