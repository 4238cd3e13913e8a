/*
 * Supplies one random UUID per Dagger singleton component, qualified as SessionId.
 */
package com.galrotro.android.auth

import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Singleton

@Module
object SessionIdModule {

    @Provides
    @Singleton
    @SessionId
    fun provideSessionId(): UUID = UUID.randomUUID()
}
