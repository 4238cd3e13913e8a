/*
 * Declares the SDK's singleton Dagger component. The modules listed in @Component supply the
 * bindings, and SdkComponentBinder exposes them as provision methods. The inherited injector
 * interfaces and the two inject methods let workers, the OAuth activity and the sign-in button
 * fill their @Inject fields. Dagger generates the implementation at compile time; callers get an
 * instance through Builder and then call build.
 */
package com.galrotro.android.sdk.dagger

import com.galrotro.android.auth.SessionIdModule
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule
import com.galrotro.android.dayofevent.history.dagger.TransactionsModule
import com.galrotro.android.dayofevent.ingestions.TicketIngestionServiceInjector
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule
import com.galrotro.android.dayofevent.notifications.dagger.DayOfEventNotificationSourceModule
import com.galrotro.android.epoxy.GalroTroEpoxyModule
import com.galrotro.android.geofencing.dagger.GeofencingInjector
import com.galrotro.android.geofencing.dagger.GeofencingModule
import com.galrotro.android.localnotifications.dagger.NotificationsInjector
import com.galrotro.android.localnotifications.dagger.NotificationsModule
import com.galrotro.android.location.dagger.LocationControllerModule
import com.galrotro.android.location.dagger.LocationModule
import com.galrotro.android.mapbox.MapboxModule
import com.galrotro.android.payment.GalroTroPaymentsModule
import com.galrotro.android.rx.RxModule
import com.galrotro.android.sdk.api.impl.GalroTroModule
import com.galrotro.android.sdk.auth.OAuthClientModule
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule
import com.galrotro.android.sdk.dagger.modules.DummyModule
import com.galrotro.android.sdk.dagger.modules.SdkApiModule
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule
import com.galrotro.android.sdk.dagger.modules.SdkPreferencesModule
import com.galrotro.android.sdk.dagger.modules.SdkPrefetchManagerModule
import com.galrotro.android.sdk.dagger.modules.SdkTicketIngestionModule
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.oauth.GalroTroSignInButton
import com.galrotro.android.sdk.payout.SdkPayoutsModule
import com.galrotro.android.sdk.sale.SdkSalesModule
import com.galrotro.android.sdk.ticket.SdkTicketsModule
import com.galrotro.android.sdk.users.SdkUsersModule
import com.galrotro.android.sensor.SensorTranslationUpdaterModule
import com.galrotro.android.social.SocialModule
import com.galrotro.android.social.contacts.ContactsModule
import com.galrotro.android.transfer.SdkTransfersModule
import com.galrotro.android.transitions.GalroTroTransitionsModule
import com.galrotro.android.ui.utilities.MarkdownProcessorModule
import com.galrotro.android.work.GalroTroWorkManagerModule
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton graph for the SDK. MapboxModule, GalroTroTransitionsModule and GalroTroEpoxyModule are
 * each listed twice, and the binding set is the same as with one entry each. Modules that need
 * constructor state are passed in through Builder.
 */
@Singleton
@Component(
    modules = [
        SessionIdModule::class,
        SdkPreferencesModule::class,
        SdkDummyAnalyticsModule::class,
        RxModule::class,
        SdkUtilModule::class,
        LocationControllerModule::class,
        SensorTranslationUpdaterModule::class,
        SdkTicketsModule::class,
        SdkUsersModule::class,
        SdkTransfersModule::class,
        SdkLoggingModule::class,
        SdkNetworkModule::class,
        SdkApiModule::class,
        BaseSdkModule::class,
        OAuthClientModule::class,
        DayOfEventRepositoryModule::class,
        MyTicketsApiModule::class,
        EventTicketsApiModule::class,
        DummyModule::class,
        MapboxModule::class,
        SdkPayoutsModule::class,
        SdkSalesModule::class,
        SdkPrefetchManagerModule::class,
        SdkDayOfEventFileManagerModule::class,
        GalroTroModule::class,
        SdkMarketsModule::class,
        SocialModule::class,
        ContactsModule::class,
        WidgetsApiModule::class,
        TransactionsModule::class,
        GeofencingModule::class,
        NotificationsModule::class,
        DayOfEventNotificationSourceModule::class,
        LocationModule::class,
        MapboxModule::class,
        MarkdownProcessorModule::class,
        GalroTroTransitionsModule::class,
        GalroTroWorkManagerModule::class,
        GalroTroTransitionsModule::class,
        GalroTroPaymentsModule::class,
        GalroTroEpoxyModule::class,
        GalroTroEpoxyModule::class,
        SdkTicketIngestionModule::class
    ]
)
/**
 * Inheriting AuthUserSyncWorker.Injector, GeofencingInjector and NotificationsInjector lets those workers inject
 * themselves from this component. The component must stay resolvable under Injector.COMPONENT_NAME
 * for LifecycleBoundWorker to find it.
 */
interface SdkComponent : SdkComponentBinder, AuthUserSyncWorker.Injector, GeofencingInjector, NotificationsInjector,
    TicketIngestionServiceInjector {

    // Members injection for the OAuth receiver activity. Dagger does not create activities, so the
    // activity itself must call this before it uses its injected fields.
    fun inject(activity: GalroTroOAuthReceiverActivity)

    // Members injection for the sign-in button. Its @Inject members are filled only when this
    // method is called on an instance that already exists.
    fun inject(button: GalroTroSignInButton)

    // Dagger checks this builder at compile time. A module whose setter is skipped is created by
    // Dagger if it can construct that module itself. If it cannot, build() throws
    // IllegalStateException.
    @Component.Builder
    interface Builder {

        // The generated setters reject null with a NullPointerException straight away, rather than
        // failing later in build().
        fun sdkLoggingModule(loggingModule: SdkLoggingModule): Builder

        fun baseSdkModule(baseSdkModule: BaseSdkModule): Builder

        fun oAuthClientModule(oAuthClientModule: OAuthClientModule): Builder

        // Dagger matches each setter to its module by parameter type, not by method name, so
        // paymentsModule supplies GalroTroPaymentsModule. If a setter is called twice, the last
        // instance passed is the one used.
        fun paymentsModule(galroTroPaymentsModule: GalroTroPaymentsModule): Builder

        fun salesModule(sdkSalesModule: SdkSalesModule): Builder

        fun payoutsModule(sdkPayoutsModule: SdkPayoutsModule): Builder

        fun transitionsModule(transitionsModule: GalroTroTransitionsModule): Builder

        // Each call creates a separate component with its own @Singleton instances, so two built
        // components never share those singletons.
        fun build(): SdkComponent
    }
}
