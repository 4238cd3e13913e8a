/*
 * Wires the single-use-token flow: the Retrofit interface is built from the SDK's Retrofit
 * instance, and the controller interface is bound to its injected implementation.
 */
package com.galrotro.android.authorized_redirector.dagger

import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenControllerImpl
import com.galrotro.android.authorized_redirector.controller.SingleUseTokenApiService
import com.galrotro.android.sdk.network.SdkApi
import dagger.Module
import dagger.Provides

/**
 * The single-use-token controller, calling the API through the SDK's signed-in Retrofit client.
 */
@Module
class AuthenticatedRedirectorModule {

    /**
     * Retrofit.create makes a new proxy on each call, and no scope is declared on this method.
     */
    @Provides
    fun provideSingleUseTokenApiService(sdkApi: SdkApi): SingleUseTokenApiService =
        sdkApi.retrofit.create(SingleUseTokenApiService::class.java)

    @Provides
    fun provideAuthSingleUseTokenController(controller: AuthSingleUseTokenControllerImpl): AuthSingleUseTokenController =
        controller
}
