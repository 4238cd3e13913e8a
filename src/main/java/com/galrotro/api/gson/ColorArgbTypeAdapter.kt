/*
 * Reads and writes ColorArgb values as hex strings, parsing with ColorArgb.fromArgbHex and writing
 * with toHexString.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.ui.ColorArgb
import com.galrotro.domain.common.ui.toHexString

internal object ColorArgbTypeAdapter : TypeAdapter<ColorArgb>() {
    override fun read(reader: JsonReader): ColorArgb? {
        val input = reader.nextString()
        return ColorArgb.fromArgbHex(input)
    }

    override fun write(writer: JsonWriter, value: ColorArgb?) {
        // A null color goes through the nullable String overload, which writes JSON null.
        writer.value(value?.toHexString())
    }
}
