/*
 * Supplies theming for SDK screens: a context theme wrapper helper and the SDK style resource id
 * under a named qualifier.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.sdk.R
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal abstract class SdkThemeModule {

    @Binds
    abstract fun bindContextWrapperHelper(
        contextWrapperHelper: ContextThemeWrapperHelper.Impl
    ): ContextThemeWrapperHelper

    companion object {
        /**
         * Consumers must request the Int with this exact qualifier; an unqualified Int binding
         * would not match.
         */
        @Provides
        @Named("theme_qualifier_key")
        fun providesTheme(): Int {
            return R.style.SgeSdkTheme
        }
    }
}
