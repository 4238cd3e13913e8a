/*
 * Maps ApiEnum values to and from JSON through their apiValue, with the caller supplying the key
 * lookup and the result for JSON null.
 */
package com.galrotro.api.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.model.ApiEnum

public class ApiEnumTypeAdapter<T : ApiEnum<*>>(
    private val getEnumValue: (key: String) -> T,
    private val nullValue: T? = null
) : TypeAdapter<T>() {
    override fun write(out: JsonWriter, value: T?) {
        out.value(value?.apiValue)
    }

    override fun read(reader: JsonReader): T? {
        val token = reader.peek()

        return when (token) {
            JsonToken.STRING -> getEnumValue(reader.nextString())
            // Numbers are read as Int and looked up by their decimal text, so 7 becomes the key
            // "7".
            JsonToken.NUMBER -> getEnumValue(reader.nextInt().toString())
            JsonToken.NULL -> {
                // The null token must be consumed here, or the reader would stay on it.
                reader.nextNull()
                nullValue
            }
            else -> throw JsonParseException("Failed to read ApiEnum value due to invalid type ($token)")
        }
    }

}
