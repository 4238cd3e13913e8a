/*
 * Gson adapter storing a value as a JSON string through the two mapper functions, with null
 * mapping to JSON null both ways.
 */
package com.galrotro.android.gson.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

public class StringWrapperTypeAdapter<AppType>(
  public val readMapper: (String) -> AppType?,
  public val writeMapper: (AppType) -> String,
) : TypeAdapter<AppType>() {

  override fun write(out: JsonWriter, value: AppType?) {
    value?.let { out.value(writeMapper(it)) } ?: out.nullValue()
  }

  override fun read(reader: JsonReader): AppType? {
    return if (reader.peek() == JsonToken.STRING) {
      return readMapper(reader.nextString())
    } else {
      // Any non-string token is expected to be JSON null; nextNull throws IllegalStateException
      // for anything else.
      reader.nextNull()
      null
    }
  }
}
