/*
 * Dagger bindings that build the directions network stack as a chain. An OkHttpClient with
 * 10-second timeouts adds the API key to each request. A Retrofit on that client parses with Gson
 * and returns RxJava2 types subscribed on the api scheduler. The service interface is created from
 * that Retrofit and wrapped by the API class. The @Directions qualifier keeps this client and
 * Retrofit apart from other bindings of those types. Only the API wrapper is scoped to
 * MvpHostScope, so the other bindings are rebuilt for each injection.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import android.content.Context
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class GoogleMapsDirectionsModule {
    @Directions
    @Provides
    fun provideDirectionsOkHttpClient(@Named("application_context") context: Context): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        // Appends the API key to every request
        .addInterceptor { chain ->
            val request: Request = chain.request()
            // The key is read from resources on every request and added as an extra query
            // parameter, and the path and existing parameters stay as they were.
            val httpUrl: HttpUrl = request.url
                .newBuilder()
                .addQueryParameter("key", context.getString(R.string.sg_google_maps_api_key))
                .build()

            chain.proceed(request.newBuilder().url(httpUrl).build())
        }
    .build()

    /**
     * The base URL system property is read each time this binding is provided, and any value it
     * has replaces the default Google host.
     */
    @Directions
    @Provides
    fun provideDirectionsRetrofit(
        @Directions okHttpClient: OkHttpClient,
        rxSchedulerFactory2: RxSchedulerFactory2
    ): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rxSchedulerFactory2.api()))
        .baseUrl(System.getProperty(DIRECTIONS_BASE_URL_PROPERTY) ?: "https://maps.googleapis.com")
        .build()

    @Provides
    fun provideDirectionsService(@Directions retrofit: Retrofit): GoogleMapsDirectionsService {
        return retrofit.create(GoogleMapsDirectionsService::class.java)
    }

    @Provides
    @MvpHostScope
    fun provideGoogleMapsDirectionsApi(service: GoogleMapsDirectionsService): GoogleMapsDirectionsApi = GoogleMapsDirectionsApiImpl(service)

    companion object {
        /** Setting: the transit-times host, e.g. a stand-in on this machine; Google's when unset. */
        const val DIRECTIONS_BASE_URL_PROPERTY = "galrotro.directions.base_url"
    }
}
