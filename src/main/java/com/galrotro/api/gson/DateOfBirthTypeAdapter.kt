/*
 * Converts between Date and the API's date-of-birth string through a per-thread formatter. Writing
 * formats the date, reading parses the string, and both map JSON null to null. A malformed string
 * fails as a JsonParseException with the ParseException as its cause.
 */
package com.galrotro.api.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.api.util.GalroTroApiDates
import java.text.ParseException
import java.util.Date

/**
 * Reads and writes a date of birth as a plain calendar date in [GalroTroApiDates.DATE_OF_BIRTH_FORMAT].
 * An empty string reads as null.
 */
class DateOfBirthTypeAdapter : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue()
        } else {
            // get() on the ThreadLocal returns this thread's own formatter, so concurrent writes
            // never share one SimpleDateFormat.
            out.value(GalroTroApiDates.DATE_OF_BIRTH_FORMAT.get()!!.format(value))
        }
    }

    override fun read(reader: JsonReader): Date? {
        // The null has to be consumed with nextNull, because nextString throws when the next token
        // is NULL.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val value = reader.nextString()
        if (value.isEmpty()) {
            return null
        }
        return try {
            // SimpleDateFormat is lenient by default, so "1990-13-01" rolls over to 1991-01-01
            // instead of failing.
            GalroTroApiDates.DATE_OF_BIRTH_FORMAT.get()!!.parse(value)
        } catch (e: ParseException) {
            throw JsonParseException("Invalid date of birth: $value", e)
        }
    }
}
