/*
 * Hands the settings passed to SdkComponentManager.init to the Dagger graph. The Named qualifiers
 * tell apart the several String values and keep the raw Context apart from the Application.
 */
package com.galrotro.android.sdk.dagger.modules

import android.app.Application
import android.content.Context
import android.net.Uri

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.HttpUrl

@Module
class BaseSdkModule(
    private val context: Context,
    private val clientId: String,
    private val sdkVersion: String,
    private val redirectUri: Uri?,
    private val scopes: List<String>,
    private val baseUrl: HttpUrl,
) {

    /**
     * Returns the context exactly as passed, which need not be the application context despite the
     * qualifier's name.
     */
    @Provides
    @Named("application_context")
    fun provideContext(): Context {
        return context
    }

    /**
     * Casts the application context, so this throws ClassCastException if that object is not an
     * Application.
     */
    @Provides
    fun provideApplication(): Application {
        return context.applicationContext as Application
    }

    @Provides
    @Named("sge_client_id")
    fun provideClientId(): String {
        return clientId
    }

    @Provides
    @Named("sge_sdk_version")
    fun provideSdkVersion(): String {
        return sdkVersion
    }

    @Provides
    @Named("sge_oauth_redirect_uri")
    fun provideRedirectUri(): Uri? {
        return redirectUri
    }

    @Provides
    @Named("sge_oauth_scopes")
    fun provideOauthScope(): List<String> {
        return scopes
    }

    @Provides
    fun provideBaseUrl(): HttpUrl {
        return baseUrl
    }
}
