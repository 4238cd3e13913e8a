/*
 * Builds two singleton SdkApiImpl clients from the same client id, SDK version, session id, base
 * URL, token provider, scheduler and logger. One has timeout 10 and the other has timeout 60. The
 * module maps the interfaces the rest of the SDK asks for onto these clients. Unqualified requests
 * for CoreGalroTroApi or SupportInfoApi reach the timeout-10 client, and LongTimeout requests
 * reach the timeout-60 one.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context

import com.google.gson.Gson
import com.galrotro.android.auth.SessionId
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.sdk.network.LongTimeout
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.support.api.SupportInfoApi

import dagger.Binds
import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import java.io.File
import java.util.UUID

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.HttpUrl

/**
 * Exposes one SdkApi for both the plain and the LongTimeout CoreGalroTroApi bindings, with only
 * the timeout differing.
 */
@Module
internal abstract class SdkApiModule {

    /**
     * Unqualified, so this resolves to provideSdkApi and its timeout of 10.
     */
    @Binds
    abstract fun bindCoreGalroTroApi(sdkApi: SdkApi): CoreGalroTroApi

    @Binds
    @LongTimeout
    abstract fun bindLongTimeoutGalroTroApi(@LongTimeout sdkApi: SdkApi): CoreGalroTroApi

    /**
     * Reuses the unqualified timeout-10 SdkApi, which must be a subtype of SupportInfoApi for this
     * binding to compile.
     */
    @Binds
    @Singleton
    abstract fun provideSupportInfoApi(sdkApi: SdkApi): SupportInfoApi

    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880, the size given to both clients.
         */
        private const val SDK_CACHE_SIZE = 5 * 1024 * 1024L // 5 MB

        @Provides
        @Singleton
        fun provideSdkApi(
            @Named("application_context") context: Context,
            @Named("sge_client_id") clientId: String,
            @Named("sge_sdk_version") sdkVersion: String,
            @SessionId sessionId: UUID,
            baseUrl: HttpUrl,
            accessTokenProvider: AccessTokenProvider,
            @Named("api") apiScheduler: Scheduler,
            logger: Logger
        ): SdkApi = SdkApiImpl(
            clientId = clientId,
            sdkVersion = sdkVersion,
            sessionId = sessionId,
            endpoint = baseUrl,
            cacheFile = buildCacheFile(context),
            cacheSize = SDK_CACHE_SIZE,
            accessTokenProvider = accessTokenProvider,
            apiScheduler = apiScheduler,
            logger = logger,
            timeout = 10
        )

        /**
         * Identical to provideSdkApi except for timeout 60 and the LongTimeout qualifier, which
         * keeps the two bindings apart.
         */
        @Provides
        @LongTimeout
        @Singleton
        fun provideLongTimeoutApi(
            @Named("application_context") context: Context,
            @Named("sge_client_id") clientId: String,
            @Named("sge_sdk_version") sdkVersion: String,
            @SessionId sessionId: UUID,
            baseUrl: HttpUrl,
            accessTokenProvider: AccessTokenProvider,
            @Named("api") apiScheduler: Scheduler,
            logger: Logger
        ): SdkApi = SdkApiImpl(
            clientId = clientId,
            sdkVersion = sdkVersion,
            sessionId = sessionId,
            endpoint = baseUrl,
            cacheFile = buildCacheFile(context),
            cacheSize = SDK_CACHE_SIZE,
            accessTokenProvider = accessTokenProvider,
            apiScheduler = apiScheduler,
            logger = logger,
            timeout = 60
        )

        /**
         * Yields null when cacheDir is null. Otherwise the path is <cacheDir>/SdkCache, the same
         * path for both clients.
         */
        private fun buildCacheFile(context: Context): File? =
            context.cacheDir?.let { File(it.absolutePath, "SdkCache") }

        /**
         * Exposes the shared GalroTroGson.standardGson under the standard name.
         */
        @Named("standard")
        @Provides
        @Singleton
        fun provideApiStandardGson(): Gson = GalroTroGson.standardGson
    }
}
