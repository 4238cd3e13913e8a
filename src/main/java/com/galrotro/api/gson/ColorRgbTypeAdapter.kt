/*
 * Reads and writes ColorRgb values as hex strings, parsing with ColorRgb.fromRgbHex and writing
 * with toHexString.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.ui.ColorRgb

internal object ColorRgbTypeAdapter : TypeAdapter<ColorRgb>() {
    override fun read(reader: JsonReader): ColorRgb? {
        val input = reader.nextString()
        return ColorRgb.fromRgbHex(input)
    }

    override fun write(writer: JsonWriter, value: ColorRgb?) {
        // A null color becomes JSON null.
        writer.value(value?.toHexString())
    }
}
