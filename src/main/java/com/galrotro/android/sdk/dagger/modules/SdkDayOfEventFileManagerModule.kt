/*
 * Binds DayOfEventRepositoryFileManager to one SdkDayOfEventFileManager per component, built from
 * the Named application_context, which that class turns into the application context anyway.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
internal class SdkDayOfEventFileManagerModule {
    @Provides
    @Singleton
    fun provideDayOfEventRepositoryFileManager(
        @Named("application_context") context: Context
    ): DayOfEventRepositoryFileManager = SdkDayOfEventFileManager(context)
}
