/*
 * Dagger module that binds the SDK's auth types as singletons. The flow delegate comes through the
 * module's constructor, so the host app supplies it when building the component. OAuthClientImpl
 * is exposed as both the public and the private client interface, and SdkAuthControllerImpl backs
 * four controller and token contracts. Each @JvmName sets the JVM name of an internal provider
 * method.
 */
package com.galrotro.android.sdk.auth

import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class OAuthClientModule(
    private val authFlowDelegate: OAuthFlowDelegate,
) {
    /**
     * Returns the constructor-supplied delegate, which OAuthClientImpl receives by injection.
     */
    @Singleton
    @Provides
    @JvmName("providesOAuthFlowDelegate\$sdk_auth_release")
    internal fun providesOAuthFlowDelegate(): OAuthFlowDelegate {
        return authFlowDelegate
    }

    /**
     * The public and private client interfaces are both satisfied by the injected OAuthClientImpl.
     */
    @Singleton
    @Provides
    @JvmName("providesOAuthClient\$sdk_auth_release")
    internal fun providesOAuthClient(oAuthClient: OAuthClientImpl): OAuthClient {
        return oAuthClient
    }

    @Singleton
    @Provides
    @JvmName("providesOAuthClientPrivate\$sdk_auth_release")
    internal fun providesOAuthClientPrivate(oAuthClient: OAuthClientImpl): OAuthClientPrivate {
        return oAuthClient
    }

    /**
     * This and the next three providers bind SdkAuthControllerImpl, so code asking for any of
     * these contracts reaches the same implementation type.
     */
    @Singleton
    @Provides
    @JvmName("provideSdkAuthController\$sdk_auth_release")
    internal fun provideSdkAuthController(sdkAuthController: SdkAuthControllerImpl): SdkAuthController = sdkAuthController

    @Singleton
    @Provides
    @JvmName("provideAuthController\$sdk_auth_release")
    internal fun provideAuthController(authController: SdkAuthControllerImpl): AuthController = authController

    @Singleton
    @Provides
    @JvmName("provideAuthLogoutController\$sdk_auth_release")
    internal fun provideAuthLogoutController(authController: SdkAuthControllerImpl): AuthLogoutController = authController

    @Singleton
    @Provides
    @JvmName("provideAccessTokenProvider\$sdk_auth_release")
    internal fun provideAccessTokenProvider(authController: SdkAuthControllerImpl): AccessTokenProvider = authController

    @Singleton
    @Provides
    @JvmName("provideSdkAuthCredentialsStore\$sdk_auth_release")
    internal fun provideSdkAuthCredentialsStore(sdkAuthCredentialsStore: SdkAuthCredentialsStoreImpl): SdkAuthCredentialsStore = sdkAuthCredentialsStore
}
