/*
 * Routes Retrofit body conversion to one of two Gson converter factories. One is the standard one;
 * the other also has LenientTypeAdapterFactory registered. Each method chooses by looking for a
 * Lenient annotation and then delegates all conversion to the chosen factory.
 */
package com.galrotro.retrofit

import com.galrotro.android.gson.Lenient
import com.galrotro.android.gson.LenientTypeAdapterFactory
import com.galrotro.android.gson.GalroTroGson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Both factories can be passed in, and the defaults build their Gson from GalroTroGson.
 */
class GalroTroConverter(
  private val defaultConverter: GsonConverterFactory = GsonConverterFactory.create(
    GalroTroGson.standardGson
  ),
  private val lenientConverter: GsonConverterFactory = GsonConverterFactory.create(
    GalroTroGson.baseGsonBuilder
      .registerTypeAdapterFactory(LenientTypeAdapterFactory())
      .create()
  )
) : Converter.Factory() {

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? {
    // Retrofit passes the service method's annotations here, so Lenient on the method turns on
    // lenient parsing of its response.
    val lenientRequest = annotations.any { it.annotationClass == Lenient::class }
    val chosenConverter = if (lenientRequest) lenientConverter else defaultConverter
    return chosenConverter.responseBodyConverter(type, annotations, retrofit)
  }

  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<Annotation>,
    methodAnnotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<*, RequestBody>? {
    // Only method annotations are checked, so Lenient on a single parameter does not choose the
    // lenient converter.
    val lenientRequest = methodAnnotations.any { it.annotationClass == Lenient::class }
    val chosenConverter = if (lenientRequest) lenientConverter else defaultConverter
    return chosenConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
  }
}
