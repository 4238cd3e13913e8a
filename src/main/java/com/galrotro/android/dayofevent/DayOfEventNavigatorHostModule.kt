/*
 * Dagger bindings for DayOfEventNavigatorScope: one DayOfEventNavigator per scope, also served as
 * AuthenticatedRedirector, plus a map location client, a custom tabs controller and a brightness
 * helper. The navigator is built as DayOfEventNavigatorDelegate, with both chat flags read from
 * ChatFeatureDelegate once, when it is created. helpCenterNavigator is nullable, so the graph may
 * supply null, and the navigator then falls back to its in-app support screen.
 */
package com.galrotro.android.dayofevent

import android.content.Context
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelperImpl
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClientImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class DayOfEventNavigatorHostModule {

    /**
     * Binds rather than provides, so AuthenticatedRedirector requests get the same scoped
     * navigator; this requires DayOfEventNavigator to be an AuthenticatedRedirector.
     */
    @DayOfEventNavigatorScope
    @Binds
    abstract fun bindAuthenticatedRedirector(dayOfEventNavigator: DayOfEventNavigator): AuthenticatedRedirector

    companion object {

        @DayOfEventNavigatorScope
        @Provides
        fun provideDayOfEventNavigator(
            dayOfEventRouterContainer: DayOfEventRouterContainer,
            helpCenterNavigator: HelpCenterNavigator?,
            chatFeatureDelegate: ChatFeatureDelegate,
            supportEmailAddressTransformer: SupportEmailAddressTransformer,
            supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
            supportEmailBodyTransformer: SupportEmailBodyTransformer
        ): DayOfEventNavigator {
            // The chat flags are sampled here once; the scoped navigator keeps those values for
            // its lifetime.
            return DayOfEventNavigatorDelegate(
                dayOfEventRouterContainer = dayOfEventRouterContainer,
                helpCenterNavigator = helpCenterNavigator,
                isChatSupported = chatFeatureDelegate.isChatSupported(),
                isChatAlwaysEnabled = chatFeatureDelegate.isChatAlwaysEnabled(),
                supportEmailAddressTransformer = supportEmailAddressTransformer,
                supportEmailSubjectTransformer = supportEmailSubjectTransformer,
                supportEmailBodyTransformer = supportEmailBodyTransformer
            )
        }

        @DayOfEventNavigatorScope
        @Provides
        fun provideLocationClient(): MapWidgetLocationClient {
            // One location client per scope, shared by everything injected within it.
            return MapWidgetLocationClientImpl()
        }

        @DayOfEventNavigatorScope
        @Provides
        fun provideChromeCustomTabController(
            @Named("application_context")
            context: Context
        ): CustomTabsController {
            // Uses the application context so the scoped controller does not hold an Activity.
            return CustomTabsControllerImpl(
                applicationContext = context
            )
        }

        @DayOfEventNavigatorScope
        @Provides
        fun provideScheduleBrightnessHelper(
            schedulerFactory: RxSchedulerFactory2
        ): ScheduleBrightnessHelper {
            // The helper gets its Rx schedulers from the injected factory rather than creating its
            // own.
            return ScheduleBrightnessHelperImpl(schedulerFactory)
        }
    }
}
