/*
 * Turns ProtectedString and AccessToken arguments into strings for Retrofit parameters that use
 * stringConverter, such as headers and form fields. A ProtectedString always unwraps to its value.
 * An AccessToken becomes an authorization header value under Header and its raw token under Field.
 * Otherwise it gets no converter, and Retrofit tries other factories.
 */
package com.galrotro.retrofit

import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.Headers
import com.galrotro.api.model.auth.AccessToken
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.Header

class GalroTroSecureParameterConverterFactory : Converter.Factory() {


  /**
   * The converters hold no state, so every instance of the factory shares them.
   */
  companion object {
    private val protectedStringConverter = Converter<ProtectedString, String> { value ->
      value.value
    }

    private val accessTokenHeaderConverter = Converter<AccessToken, String> { value ->
      Headers.buildGalroTroAuthorizationTokenHeader(value)
    }

    private val accessTokenFieldConverter = Converter<AccessToken, String> { value ->
      value.value.value
    }
  }

  override fun stringConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<*, String>? {
    // The check needs an exact class match, so subclasses of these types fall through to null.
    if (type == ProtectedString::class.java) {
      return protectedStringConverter
    } else if (type == AccessToken::class.java) {
      val annotationTypes = annotations.map { it.annotationClass }
      // Header is checked first, so it wins when a parameter carries both Header and Field.
      return if (annotationTypes.contains(Header::class)) {
        accessTokenHeaderConverter
      } else if (annotationTypes.contains(retrofit2.http.Field::class)) {
        accessTokenFieldConverter
      } else {
        null
      }
    }
    return null
  }
}
