package com.galrotro.retrofit

import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.lang.reflect.Type
import java.util.Date
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes Date query, path and field parameters in the API's UTC form ("yyyy-MM-dd'T'HH:mm:ss"),
 * the same form the JSON dates use, instead of Date.toString().
 */
class GalroTroDateConverterFactory : Converter.Factory() {

  companion object {
    /**
     * Shared by all calls. Each thread formats with its own formatter from the ThreadLocal.
     */
    private val dateConverter = Converter<Date, String> { value ->
      UtcIso8601DateTypeAdapter.DATE_FORMAT_UTC.get()!!.format(value)
    }
  }

  override fun stringConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<*, String>? {
    // Returning null hands other types on to the next converter factory in Retrofit's list.
    return if (type == Date::class.java) dateConverter else null
  }
}
