/*
 * Makes Gson tolerate malformed values for one class: the factory claims only types whose raw type
 * equals clazz, and its adapter reads JSON objects through the next matching adapter, skipping any
 * other value and returning null. Writing is passed straight to that delegate.
 */
package com.galrotro.api.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class FailsafeObjectTypeAdapterFactory<T>(val clazz: Class<T>) : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType == clazz) {
            return FailsafeObjectTypeAdapter(gson, this, type)
        } else {
            return null
        }
    }

    private class FailsafeObjectTypeAdapter<T>(
        val gson: Gson,
        val factory: TypeAdapterFactory,
        val typeToken: TypeToken<T>
    ) : TypeAdapter<T>() {
        override fun write(out: JsonWriter, value: T?) {
            // getDelegateAdapter with this factory finds the adapter Gson would pick without it,
            // so the call never recurses back into this adapter.
            gson.getDelegateAdapter(factory, typeToken).write(out, value)
        }

        override fun read(`in`: JsonReader): T? {
            val peek = `in`.peek()
            if (peek == JsonToken.BEGIN_OBJECT) {
                return gson.getDelegateAdapter(factory, typeToken).read(`in`)
            } else {
                // skipValue consumes the whole unexpected value, arrays included, leaving the
                // reader at the next field.
                `in`.skipValue()
                return null
            }
        }
    }

    companion object {
        inline fun <reified T> create(): FailsafeObjectTypeAdapterFactory<T> {
            return FailsafeObjectTypeAdapterFactory(T::class.java)
        }
    }
}
