/*
 * Supplies the app's MarkdownTextProcessor through Dagger, built once from the named application
 * context and shared as a singleton.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
object MarkdownProcessorModule {
    @Provides
    @Singleton
    fun provideMarkdownTextProcessor(@Named("application_context") application: Context): MarkdownTextViewLayout.MarkdownTextProcessor {
        // Only the application context is passed in, so the shared instance holds no shorter-lived
        // context.
        return MarkwonMarkdownTextProcessor(application)
    }
}
