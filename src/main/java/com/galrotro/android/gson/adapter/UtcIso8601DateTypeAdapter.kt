/*
 * Converts java.util.Date to and from JSON strings in UTC. It keeps one SimpleDateFormat per
 * thread because that class is not thread-safe. A null date writes JSON null. JSON null, an empty
 * string or unparseable text reads back as null instead of throwing.
 */
package com.galrotro.android.gson.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

public class UtcIso8601DateTypeAdapter : TypeAdapter<Date>() {

  /**
   * Taken from the ThreadLocal on each use, so every thread uses its own formatter and this adapter
   * is safe to share across threads.
   */
  private val iso8601Format: SimpleDateFormat?
    get() = DATE_FORMAT_UTC.get()

  override fun write(out: JsonWriter, value: Date?) {
    if (null == value) {
      out.nullValue()
      return
    }
    out.value(iso8601Format!!.format(value))
  }

  override fun read(`in`: JsonReader): Date? {
    val token = `in`.peek()
    if (token === JsonToken.NULL) {
      `in`.nextNull()
      return null
    }
    val iso8601String = `in`.nextString()
    return if (null == iso8601String || iso8601String.isEmpty()) {
      null
    } else try {
      iso8601Format?.parse(iso8601String)
    } catch (p: ParseException) {
      null
    } catch (p: NumberFormatException) {
      null
    }
  }

  public companion object {

    public val DATE_FORMAT_UTC: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
      override fun initialValue(): SimpleDateFormat {
        // The pattern has no zone suffix or milliseconds, so epoch millis 0 writes as
        // 1970-01-01T00:00:00 and sub-second precision is dropped. parse(String) reads from the
        // start and ignores trailing text such as a Z.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter
      }
    }
  }
}
