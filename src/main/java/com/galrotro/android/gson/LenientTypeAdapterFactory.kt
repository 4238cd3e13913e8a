package com.galrotro.android.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Used for [Lenient] endpoints: a value that does not fit its type reads as null instead of
 * failing the whole response. Each value is read whole as a JSON tree and handed to the adapter
 * that would otherwise read it. Writing is unchanged.
 */
public class LenientTypeAdapterFactory : TypeAdapterFactory {
  override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
    // Returning null makes Gson use its other adapters for JsonElement types, which elementAdapter
    // below relies on.
    if (JsonElement::class.java.isAssignableFrom(type.rawType)) {
      return null
    }
    val delegate = gson.getDelegateAdapter(this, type)
    val elementAdapter = gson.getAdapter(JsonElement::class.java)
    return object : TypeAdapter<T>() {
      override fun write(out: JsonWriter, value: T?) {
        delegate.write(out, value)
      }

      override fun read(reader: JsonReader): T? {
        // Reading the whole tree first consumes the value even when the delegate fails, so the
        // reader is left at the next value.
        val element = elementAdapter.read(reader)
        // Both caught exceptions mean the value did not fit, and it becomes null. Any other
        // exception still propagates.
        return try {
          delegate.fromJsonTree(element)
        } catch (e: JsonParseException) {
          null
        } catch (e: IllegalStateException) {
          null
        }
      }
    }
  }
}
