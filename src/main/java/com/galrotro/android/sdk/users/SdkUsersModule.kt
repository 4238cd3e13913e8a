/*
 * Dagger module that binds the SDK's user client and account repository as singletons. Each is
 * built from dependencies supplied by the rest of the graph.
 */
package com.galrotro.android.sdk.users

import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.user.UserClient
import com.galrotro.android.users.AccountRepository
import com.galrotro.android.users.AccountRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class SdkUsersModule {

    @Provides
    @Singleton
    @JvmName("provideUserClient\$sdk_users_release")
    internal fun provideUserClient(
        @Named("application_context") context: Context,
        sdkAuthController: SdkAuthController,
        sdkApi: SdkApi
    ): UserClient = UserClientImpl(
        context,
        sdkAuthController,
        sdkApi
    )

    @Provides
    @Singleton
    @JvmName("provideAccountRepository\$sdk_users_release")
    internal fun provideAccountRepository(
        api: CoreGalroTroApi,
        authController: AuthController,
        rxSched: RxSchedulerFactory
    ): AccountRepository {
        // Built fresh here, but the Singleton scope means the graph creates only one instance.
        return AccountRepositoryImpl(api, authController, rxSched)
    }
}
