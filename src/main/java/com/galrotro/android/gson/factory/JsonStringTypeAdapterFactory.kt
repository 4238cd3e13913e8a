package com.galrotro.android.gson.factory

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * For `@JsonAdapter` on a String field: reads whatever JSON value stands there (object, array or
 * primitive) as its raw JSON text, and writes the text back as JSON. A JSON string is kept as it
 * is; null stays null. Applies to String fields only.
 */
class JsonStringTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Exact class match. Every other type goes on to Gson's other adapters.
        if (type.rawType != String::class.java) {
            return null
        }
        val elementAdapter = gson.getAdapter(JsonElement::class.java)

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<String>() {
            override fun write(out: JsonWriter, value: String?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // Text that is not valid JSON is written as a plain string instead of failing.
                val element = try {
                    JsonParser.parseString(value)
                } catch (e: RuntimeException) {
                    null
                }
                // Only objects and arrays are written as raw JSON. For example {"a":1} is written
                // as an object, while "42" or "true" stays a JSON string.
                if (element != null && (element.isJsonObject || element.isJsonArray)) {
                    elementAdapter.write(out, element)
                } else {
                    out.value(value)
                }
            }

            override fun read(reader: JsonReader): String? {
                return when (reader.peek()) {
                    JsonToken.NULL -> {
                        reader.nextNull()
                        null
                    }
                    // A JSON string comes back unquoted. Other values become their JSON text, so
                    // the number 42 reads as 42 and is written back as the string "42".
                    JsonToken.STRING -> reader.nextString()
                    else -> elementAdapter.read(reader).toString()
                }
            }
        } as TypeAdapter<T>
    }
}
