/*
 * Wires the SDK's object graph as a Dagger component that implements SdkComponent. A caller gets a
 * Builder from builder() and supplies at least the base, logging, payments, sales and OAuth
 * modules. It then calls build(), which fills in every other module and passes all 27 to the
 * private constructor; nothing is built until an accessor or inject method runs. Public accessors
 * and private helpers call each other to resolve dependencies on demand, and most results are kept
 * in volatile fields for the life of the component. The main chains are the authenticated API
 * (session id, token provider, auth controller), two RxJava scheduler factories, the day-of-event
 * caches and repositories tied together by cache purgers, and the geofencing and
 * local-notification controllers that reach workers and receivers through the inject methods.
 */
package com.galrotro.android.sdk.dagger;

import com.galrotro.android.dayofevent.notifications.dagger.DayOfEventNotificationSourceModule_Companion_ProvidesChannelGroupIdFactory;
import com.galrotro.android.dayofevent.notifications.dagger.DayOfEventNotificationSourceModule_Companion_ProvidesEventTicketNotificationSourceUniqueIdentifierFactory;
import com.galrotro.android.dayofevent.notifications.dagger.DayOfEventNotificationSourceModule_Companion_ProvidesIconResourceFactory;
import com.galrotro.android.dayofevent.notifications.logic.EventTicketNotificationSource_Factory;
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapperImpl_Factory;
import com.galrotro.android.geofencing.logic.impl.GeofenceAddControllerImpl;
import com.galrotro.android.geofencing.logic.impl.GeofenceRemovalControllerImpl;
import com.galrotro.android.geofencing.mapper.GeofenceMapper;
import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl_Factory;
import com.galrotro.android.localnotifications.core.logic.NotificationSource;
import com.galrotro.android.localnotifications.dagger.NotificationsModule_Companion_ProvidesCountingRepositoryFactory;
import com.galrotro.android.localnotifications.dagger.NotificationsModule_Companion_ProvidesNotificationsAppInitializableFactory;
import com.galrotro.android.localnotifications.dagger.NotificationsModule_Companion_ProvidesSharedPreferencesFactory;
import com.galrotro.android.localnotifications.logic.CancelUnfinishedNotificationsByTagControllerImpl_Factory;
import com.galrotro.android.localnotifications.logic.CleanupUnusedGroupArtifactsImpl_Factory;
import com.galrotro.android.localnotifications.logic.FilterAlreadyScheduledNotificationsControllerImpl_Factory;
import com.galrotro.android.localnotifications.logic.IngestNotificationGroupControllerImpl_Factory;
import com.galrotro.android.localnotifications.logic.NotificationSchedulingControllerImpl_Factory;
import com.galrotro.android.localnotifications.logic.NotificationSourcesObservingControllerImpl;
import com.galrotro.android.localnotifications.logic.NotificationSourcesObservingControllerImpl_Factory;
import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl;
import com.galrotro.android.localnotifications.receiver.GeofencedNotificationsTransitionReceiver;
import com.galrotro.android.localnotifications.receiver.GeofencedNotificationsTransitionReceiver_MembersInjector;
import com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker;
import com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker_MembersInjector;
import com.galrotro.android.localnotifications.worker.notification.NotificationWorker;
import com.galrotro.android.localnotifications.worker.notification.NotificationWorker_MembersInjector;
import com.galrotro.android.utilities.DateFactoryImpl;
import java.util.Collections;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule;
import com.galrotro.android.epoxy.GalroTroEpoxyModule;
import com.galrotro.android.location.dagger.LocationControllerModule;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.mapbox.MapboxModule;
import com.galrotro.android.payment.GalroTroPaymentsModule;
import com.galrotro.android.rx.broadcast.RxBroadcastModule;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.DummyModule;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.users.SdkUsersModule;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule;
import com.galrotro.android.social.SocialModule;
import com.galrotro.android.social.contacts.ContactsModule;
import com.galrotro.android.transfer.SdkTransfersModule;
import com.galrotro.android.transitions.GalroTroTransitionsModule;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import io.reactivex.Scheduler;
import com.galrotro.android.auth.SessionIdModule_ProvideSessionIdFactory;
import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.contract.TransactionsClient;
import com.galrotro.android.dayofevent.history.dagger.TransactionsModule_ProvideTransactionClientFactory;
import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionController;
import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionNotifier;
import com.galrotro.android.dayofevent.ingestions.TicketIngestionService;
import com.galrotro.android.dayofevent.ingestions.TicketIngestionService_MembersInjector;
import com.galrotro.android.sdk.dagger.modules.SdkTicketIngestionModule_Companion_ProvideTicketIngestionController$sdk_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkTicketIngestionModule_Companion_ProvideTicketIngestionNotifier$sdk_releaseFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory;
import com.galrotro.android.sdk.SdkPreferences;
import com.galrotro.android.sdk.api.impl.GalroTroImpl;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory;
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStoreImpl_Factory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideSdkVersionFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule_ProvideTransferClientFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideLongTimeoutApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.payout.PayoutClient;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.sale.MarketingMessageRouter;
import com.galrotro.android.sdk.sale.MarketplaceNotifier;
import com.galrotro.android.sdk.sale.SaleClient;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketClientFactory;
import com.galrotro.android.sdk.ticket.TicketClient;
import java.util.UUID;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import androidx.work.WorkManager;
import com.galrotro.android.contract.AppInitializable;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvidePaymentMethodsStore$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.vault.PaymentMethodsStore;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.broadcast.RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideBarcodeSizesFactory;
import com.galrotro.android.social.SocialModule_ProvideContactsAutocompleteFactory;
import com.galrotro.android.social.SocialModule_ProvideGalroTroAutocompleteFactory;
import com.galrotro.android.transfer.SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory;
import com.galrotro.android.work.GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory;
import com.galrotro.barcode.BarcodeRenderer;
import com.galrotro.barcode.dagger.BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory;
import com.galrotro.spreedly.Spreedly;
import io.reactivex.Observable;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideMembershipCardCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWidgetPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWriteSchedulerFactory;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.sdk.auth.OAuthClientImpl;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthFlowDelegate;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideOauthScopeFactory;
import com.galrotro.android.work.GalroTroWorkManagerImpl;
import com.galrotro.android.work.GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.location.GeofencingClient;
import com.galrotro.android.counting.CountingRepository;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_HeaderImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_WidgetsImageCacheFactory;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesAndroidDriverFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesCountingRepositoryFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesGeofencingClientFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesSharedPreferencesFactory;
import com.galrotro.android.geofencing.database.GeofencingDatabase;
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl;
import com.galrotro.android.geofencing.repository.GeofencingDataRepository;
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository;
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository;
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientPrivate;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideApplicationFactory;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventPicassoFactory;
import com.sebchlan.picassocompat.PicassoCompat;
import com.squareup.sqldelight.db.SqlDriver;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideSdkApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule_ProvideMarketsControllerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvidePermissionCheckerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvideResourceHelperFactory;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.user.UserClient;
import com.galrotro.android.sdk.users.SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory;
import com.galrotro.android.social.SocialModule_ProvideMergedUserAutocompleteFactory;
import com.galrotro.android.social.UserAutocomplete;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.social.contacts.ContactsModule_ProvideContactsDatabaseFactory;
import com.galrotro.android.transfer.SdkTransfersController;
import com.galrotro.android.transfer.SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory;
import com.google.gson.Gson;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideMembershipCardsCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideMembershipCardsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.epoxy.GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.location.dagger.LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory;
import com.galrotro.android.mapbox.MapboxModule_ProvideMapboxAppInitializableFactory;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideApiStandardGsonFactory;
import com.galrotro.android.sdk.sale.SaleAnalytics;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideScreenshotPicassoFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory;
import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.barcode.dagger.BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory;
import dagger.internal.SetBuilder;
import java.util.Set;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideGooglePayPassesApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvidePdfApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi;
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsApiFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedApi;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_EventTicketsImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvidePdfRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWidgetCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory;
import com.galrotro.android.ui.utilities.MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver;
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver_MembersInjector;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker_MembersInjector;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.location.dagger.LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker_MembersInjector;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvidesIdFactoryFactory;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity_MembersInjector;
import com.galrotro.android.sdk.oauth.GalroTroSignInButton;
import com.galrotro.android.sdk.oauth.GalroTroSignInButton_MembersInjector;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory;
import com.galrotro.android.sdk.users.SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.transitions.GalroTroTransitions;
import com.galrotro.android.transitions.GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory;
import com.galrotro.android.users.AccountRepository;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import com.galrotro.android.work.GalroTroWorkManager;
import com.galrotro.identifying.IdFactory;
import dagger.internal.Preconditions;

/**
 * Single-instance component for the SDK graph; each cached binding is built at most once and then
 * shared by every caller for the life of this object.
 *
 * Dagger-style component for the SDK. Every scoped binding is built lazily on first use and then
 * reused for the life of this instance, so two callers that ask for the same client share one
 * object. Unscoped bindings, such as the ticket client and the scheduler factory, are built anew
 * on every call.
 *
 * The SDK's Dagger component. Scoped dependencies are created lazily on first use and
 * memoized in their fields, which start out holding a {@link MemoizedSentinel}.
 *
 * Dependency graph for the SDK. Each scoped binding is a volatile field that starts as a
 * MemoizedSentinel and is swapped for the built instance on first use. The other providers build a
 * new object on every call.
 *
 * Dagger component of the SDK. Scoped dependencies are created lazily and
 * cached with double-checked locking.
 *
 * Generated-style component: each field holding a MemoizedSentinel is created once and then
 * cached, while methods that call a factory directly return a new instance on every call.
 *
 * Implements SdkComponent by holding the module instances from the Builder and caching selected
 * bindings in the fields below. An accessor that checks a sentinel returns one shared instance per
 * component. An accessor that calls a factory directly can return a fresh result on every call.
 */
// Scoped bindings are created lazily and cached with double-checked locking on a MemoizedSentinel.
// Each getter lazily creates its value once, using double-checked locking on a
// MemoizedSentinel placeholder.
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSdkComponent implements SdkComponent {
  // Supplies the context, application, client id, SDK version, base URL, redirect URI and OAuth
  // scope. Nearly every binding reads the context through it, which is why build() throws when it
  // is missing instead of creating a default.
  private final BaseSdkModule baseSdkModule;

  // Created fresh in build(). Supplies the day-of-event disk caches, repositories, cache purgers,
  // image prefetchers, the passes repository and the cache write scheduler.
  private final DayOfEventRepositoryModule dayOfEventRepositoryModule;

  // Required by build(). logger() and crashReporter() call its factories on every request instead
  // of caching, so whether callers share one logger or one crash reporter depends on what the
  // module returns.
  private final SdkLoggingModule sdkLoggingModule;

  // Required by build(). Source of the sale client, marketplace notifier, message router,
  // marketplace controller and sale analytics, each cached in a field below.
  private final SdkSalesModule sdkSalesModule;

  // Read only by getListOnGalroTroAnalytics(), which asks it again on every call.
  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  // Supplies the resources helper, the permission checker and the id factory; the first two are
  // cached here, the id factory is not.
  private final SdkUtilModule sdkUtilModule;

  // Supplies the transfer client handed to each new GalroTroImpl; that client is requested again
  // on every galroTro() call.
  private final DummyModule dummyModule;

  // Optional in the Builder: build() substitutes a default module when none was set. Feeds the
  // payout client and the Rx payout method store.
  private final SdkPayoutsModule sdkPayoutsModule;

  // Supplies the user client and the account repository, both cached.
  private final SdkUsersModule sdkUsersModule;

  // Required by build(). Wraps the single cached sdkAuthControllerImpl into the SdkAuthController,
  // AuthController, AuthLogoutController and AccessTokenProvider views, and turns OAuthClientImpl
  // instances into the public and private OAuth clients.
  private final OAuthClientModule oAuthClientModule;

  // Supplies the transfers controller and the app initializable that wraps it.
  private final SdkTransfersModule sdkTransfersModule;

  // Supplies the two autocomplete sources and the merged autocomplete built from them.
  private final SocialModule socialModule;

  private final ContactsModule contactsModule;

  // Supplies the markets controller, built on sdkApi() and the RxJava 1 scheduler factory.
  private final SdkMarketsModule sdkMarketsModule;

  // Asked on every networkStatusService() call, together with a new connectivity manager lookup;
  // nothing it returns is cached by this class.
  private final SdkNetworkModule sdkNetworkModule;

  // Supplies the connectivity broadcast observable, requested anew for each network status
  // service.
  private final RxBroadcastModule rxBroadcastModule;

  // Required by build(). Source of the card vault chain, both payment methods stores and the
  // payment analytics.
  private final GalroTroPaymentsModule galroTroPaymentsModule;

  // Only contributes the map initializable to appInitializables(), and is asked again on each call
  // of that method.
  private final MapboxModule mapboxModule;

  private final GalroTroEpoxyModule galroTroEpoxyModule;

  // Supplies both geocode mappers, the combined mapper, the fused location wrapper and the country
  // determiner.
  private final LocationModule locationModule;

  // Supplies the event tickets, passes and PDF APIs, each built over the shared sdkApi().
  private final EventTicketsApiModule eventTicketsApiModule;

  private final MyTicketsApiModule myTicketsApiModule;

  // Supplies the file manager shared by every day-of-event disk cache and the screenshot store.
  private final SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModule;

  private final WidgetsApiModule widgetsApiModule;

  // Supplies the location controller, cached once per component.
  private final LocationControllerModule locationControllerModule;

  // Optional in the Builder with a default from build(); transitions() asks it on every call.
  private final GalroTroTransitionsModule galroTroTransitionsModule;

  // Supplies the sensor translation updater, built from the context and cached.
  private final SensorTranslationUpdaterModule sensorTranslationUpdaterModule;

  // Image loader for the widgets and header prefetchers. screenshotPicassoCompat is a separate
  // cached binding with its own interceptors, so the two loaders are distinct objects.
  private volatile Object dayOfEventImagePicassoCompat = new MemoizedSentinel();

  // First of nine RxJava 2 schedulers held in namedScheduler to namedScheduler9, in the order io,
  // computation, main, api, checkout, notification, logger, state write, trampoline; together they
  // make up rxSchedulerFactory2.
  private volatile Object namedScheduler = new MemoizedSentinel();

  private volatile Object namedScheduler2 = new MemoizedSentinel();

  private volatile Object namedScheduler3 = new MemoizedSentinel();

  // The api scheduler. Besides its slot in the RxJava 2 factory it is passed directly into
  // sdkApi() and longTimeoutSdkApi(), so the factory and both APIs hold this same object.
  private volatile Object namedScheduler4 = new MemoizedSentinel();

  private volatile Object namedScheduler5 = new MemoizedSentinel();

  private volatile Object namedScheduler6 = new MemoizedSentinel();

  private volatile Object namedScheduler7 = new MemoizedSentinel();

  private volatile Object namedScheduler8 = new MemoizedSentinel();

  private volatile Object namedScheduler9 = new MemoizedSentinel();

  /**
   * A field still holds a MemoizedSentinel only while its binding has not been built. Every getter
   * checks for that with instanceof, so a sentinel must never be shared between fields or stored
   * after construction.
   */
  // Every scoped field starts as a fresh MemoizedSentinel instance, and that instance doubles as
  // the lock for its own binding, so separate bindings never contend on one monitor.
  // Lazily created singletons; a MemoizedSentinel marks a value that is not created yet.
  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object widgetsImagePrefetcher = new MemoizedSentinel();

  private volatile Object headerImagePrefetcher = new MemoizedSentinel();

  private volatile Object sdkPreferences = new MemoizedSentinel();

  // The ticket ingestion notifier and controller are cached only for TicketIngestionService; the
  // notifier is built from the context, the controller from no inputs at all.
  private volatile Object doETicketIngestionNotifier = new MemoizedSentinel();

  private volatile Object doETicketIngestionController = new MemoizedSentinel();

  private volatile Object marketplaceNotifier = new MemoizedSentinel();

  private volatile Object marketingMessageRouter = new MemoizedSentinel();

  private volatile Object marketplaceController = new MemoizedSentinel();

  private volatile Object resourcesHelper = new MemoizedSentinel();

  private volatile Object saleClient = new MemoizedSentinel();

  private volatile Object payoutClient = new MemoizedSentinel();

  private volatile Object transactionsClient = new MemoizedSentinel();

  private volatile Object userClient = new MemoizedSentinel();

  private volatile Object permissionChecker = new MemoizedSentinel();

  private volatile Object sdkAuthCredentialsStore = new MemoizedSentinel();

  // Core of authentication state. accessTokenProvider, sdkAuthController, authController and
  // authLogoutController are each module wrappers around this one object, so every consumer of
  // those views is backed by the same controller.
  private volatile Object sdkAuthControllerImpl = new MemoizedSentinel();

  private volatile Object sdkAuthController = new MemoizedSentinel();

  private volatile Object authController = new MemoizedSentinel();

  private volatile Object authLogoutController = new MemoizedSentinel();

  // Holds one UUID per component. Both API clients receive it; a second component from build()
  // asks the session id provider again.
  private volatile Object sessionIdUUID = new MemoizedSentinel();

  private volatile Object accessTokenProvider = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  // Second SdkApi, built from the same inputs as sdkApi by a different factory method. It serves
  // coreGalroTroApiLongTimeout(), the transfers controller and the payment methods store.
  private volatile Object longTimeoutSdkApi = new MemoizedSentinel();

  // First of nine RxJava 1 schedulers, namedScheduler10 to namedScheduler18, in the same role
  // order as the RxJava 2 set; together they make up rxSchedulerFactory.
  private volatile Object namedScheduler10 = new MemoizedSentinel();

  private volatile Object namedScheduler11 = new MemoizedSentinel();

  private volatile Object namedScheduler12 = new MemoizedSentinel();

  private volatile Object namedScheduler13 = new MemoizedSentinel();

  private volatile Object namedScheduler14 = new MemoizedSentinel();

  private volatile Object namedScheduler15 = new MemoizedSentinel();

  private volatile Object namedScheduler16 = new MemoizedSentinel();

  private volatile Object namedScheduler17 = new MemoizedSentinel();

  private volatile Object namedScheduler18 = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory = new MemoizedSentinel();

  private volatile Object sdkTransfersController = new MemoizedSentinel();

  private volatile Object galroTroUserAutocomplete = new MemoizedSentinel();

  private volatile Object contactsDatabaseUserAutocomplete = new MemoizedSentinel();

  private volatile Object userAutocomplete = new MemoizedSentinel();

  private volatile Object contactsDatabase = new MemoizedSentinel();

  private volatile Object marketsController = new MemoizedSentinel();

  private volatile Object rxPaymentCardVault = new MemoizedSentinel();

  private volatile Object paymentMethodsStore = new MemoizedSentinel();

  private volatile Object rxPaymentMethodsStore = new MemoizedSentinel();

  private volatile Object rxPayoutMethodStore = new MemoizedSentinel();

  private volatile Object spreedly = new MemoizedSentinel();

  private volatile Object paymentCardVault = new MemoizedSentinel();

  private volatile Object paymentMethodsAnalytics = new MemoizedSentinel();

  private volatile Object saleAnalytics = new MemoizedSentinel();

  // Barcode size rectangle derived from the context on first use and reused by the barcode
  // renderer for the life of the component.
  private volatile Object namedRect = new MemoizedSentinel();

  private volatile Object barcodeRenderer = new MemoizedSentinel();

  private volatile Object barcodeImageLoader = new MemoizedSentinel();

  private volatile Object screenshotPicassoCompat = new MemoizedSentinel();

  private volatile Object provideMyTicketsRespositoryAppInitializable = new MemoizedSentinel();

  private volatile Object workManager = new MemoizedSentinel();

  private volatile Object namedGeocodeMapper = new MemoizedSentinel();

  private volatile Object namedGeocodeMapper2 = new MemoizedSentinel();

  private volatile Object geocodeMapper = new MemoizedSentinel();

  private volatile Object namedCountryDeterminer = new MemoizedSentinel();

  private volatile Object namedGson = new MemoizedSentinel();

  private volatile Object oAuthFlowDelegate = new MemoizedSentinel();

  private volatile Object oAuthClient = new MemoizedSentinel();

  private volatile Object eventTicketsApi = new MemoizedSentinel();

  // Write scheduler from DayOfEventRepositoryModule shared by the event tickets, membership cards
  // and widgets disk caches. It is a separate binding from the state-write schedulers in
  // namedScheduler8 and namedScheduler17.
  private volatile Object dayOfEventCacheScheduler = new MemoizedSentinel();

  private volatile Object eventTicketsDiskCache = new MemoizedSentinel();

  private volatile Object eventTicketsRefetcher = new MemoizedSentinel();

  private volatile Object eventTicketsRepository = new MemoizedSentinel();

  private volatile Object membershipCardsDiskCache = new MemoizedSentinel();

  private volatile Object membershipCardsRepository = new MemoizedSentinel();

  private volatile Object markdownTextProcessor = new MemoizedSentinel();

  private volatile Object myTicketsBuzzfeedApi = new MemoizedSentinel();

  private volatile Object myTicketsBuzzfeedController = new MemoizedSentinel();

  // File manager shared by the four disk caches, the screenshot store and the my-tickets
  // repository.
  private volatile Object dayOfEventRepositoryFileManager = new MemoizedSentinel();

  private volatile Object googlePayPassesApi = new MemoizedSentinel();

  private volatile Object widgetsApi = new MemoizedSentinel();

  private volatile Object widgetsDiskCache = new MemoizedSentinel();

  private volatile Object widgetsRepository = new MemoizedSentinel();

  private volatile Object prefetchManager = new MemoizedSentinel();

  private volatile Object pdfApi = new MemoizedSentinel();

  private volatile Object pdfDiskCache = new MemoizedSentinel();

  private volatile Object pdfRepository = new MemoizedSentinel();

  private volatile Object myTicketsRepository = new MemoizedSentinel();

  // The five purger fields each wrap one repository or cache; setEventTicketCachePurgers() gathers
  // them into a new set on every call.
  private volatile Object provideEventTicketPurger = new MemoizedSentinel();

  private volatile Object provideWidgetPurger = new MemoizedSentinel();

  private volatile Object providePdfCachePurger = new MemoizedSentinel();

  private volatile Object provideScreenshotImageCachePurger = new MemoizedSentinel();

  private volatile Object provideMembershipCardCachePurger = new MemoizedSentinel();

  private volatile Object eventTicketsScreenshotStore = new MemoizedSentinel();

  private volatile Object screenshotImageCache = new MemoizedSentinel();

  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  // Wrapper over workManager shared by the day-of-event repositories, the prefetch manager, the
  // geofencing work repository and the notification work repository.
  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  private volatile Object fusedLocationProviderApiWrapper = new MemoizedSentinel();

  private volatile Object locationController = new MemoizedSentinel();

  private volatile Object translationUpdater = new MemoizedSentinel();

  private volatile Object accountRepository = new MemoizedSentinel();

  private volatile Object geofencingClient = new MemoizedSentinel();

  // Shared preferences built by the geofencing module. notificationsSharedPreferences is a
  // separate binding from the notifications module, so the two counting repositories built on them
  // are independent.
  private volatile Object namedSharedPreferences = new MemoizedSentinel();

  private volatile Object namedCountingRepository = new MemoizedSentinel();

  private volatile Object geofencingPlatformRepository = new MemoizedSentinel();

  private volatile Object sqlDriver = new MemoizedSentinel();

  private volatile Object geofencingDatabase = new MemoizedSentinel();

  private volatile Object geofencingDataRepository = new MemoizedSentinel();

  private volatile Object notificationsSharedPreferences = new MemoizedSentinel();

  private volatile Object notificationsCountingRepository = new MemoizedSentinel();

  // The only notification source; notificationSourcesObservingControllerImpl() wraps it in a
  // one-element set.
  private volatile Object eventTicketNotificationSource = new MemoizedSentinel();

  // Private OAuth client built from its own OAuthClientImpl, separate from the OAuthClientImpl
  // behind oAuthClient.
  private volatile Object oAuthClientPrivate = new MemoizedSentinel();

  // Stores the 27 modules and builds nothing, so the first accessor call pays for its whole
  // dependency chain. It makes no null checks: Builder.build() is the only caller, guarantees the
  // five required modules and creates the rest.
  private DaggerSdkComponent(BaseSdkModule baseSdkModuleParam,
      ContactsModule contactsModuleParam, DayOfEventRepositoryModule dayOfEventRepositoryModuleParam,
      DummyModule dummyModuleParam, EventTicketsApiModule eventTicketsApiModuleParam,
      LocationControllerModule locationControllerModuleParam, LocationModule locationModuleParam,
      MapboxModule mapboxModuleParam, MyTicketsApiModule myTicketsApiModuleParam,
      OAuthClientModule oAuthClientModuleParam, RxBroadcastModule rxBroadcastModuleParam,
      SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModuleParam,
      SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam, SdkLoggingModule sdkLoggingModuleParam,
      SdkMarketsModule sdkMarketsModuleParam, SdkNetworkModule sdkNetworkModuleParam,
      SdkPayoutsModule sdkPayoutsModuleParam, SdkSalesModule sdkSalesModuleParam,
      SdkTransfersModule sdkTransfersModuleParam, SdkUsersModule sdkUsersModuleParam,
      SdkUtilModule sdkUtilModuleParam, GalroTroEpoxyModule galroTroEpoxyModuleParam,
      GalroTroPaymentsModule galroTroPaymentsModuleParam,
      GalroTroTransitionsModule galroTroTransitionsModuleParam,
      SensorTranslationUpdaterModule sensorTranslationUpdaterModuleParam,
      SocialModule socialModuleParam, WidgetsApiModule widgetsApiModuleParam) {
    this.baseSdkModule = baseSdkModuleParam;
    this.dayOfEventRepositoryModule = dayOfEventRepositoryModuleParam;
    this.sdkLoggingModule = sdkLoggingModuleParam;
    this.sdkSalesModule = sdkSalesModuleParam;
    this.sdkDummyAnalyticsModule = sdkDummyAnalyticsModuleParam;
    this.sdkUtilModule = sdkUtilModuleParam;
    this.dummyModule = dummyModuleParam;
    this.sdkPayoutsModule = sdkPayoutsModuleParam;
    this.sdkUsersModule = sdkUsersModuleParam;
    this.oAuthClientModule = oAuthClientModuleParam;
    this.sdkTransfersModule = sdkTransfersModuleParam;
    this.socialModule = socialModuleParam;
    this.contactsModule = contactsModuleParam;
    this.sdkMarketsModule = sdkMarketsModuleParam;
    this.sdkNetworkModule = sdkNetworkModuleParam;
    this.rxBroadcastModule = rxBroadcastModuleParam;
    this.galroTroPaymentsModule = galroTroPaymentsModuleParam;
    this.mapboxModule = mapboxModuleParam;
    this.galroTroEpoxyModule = galroTroEpoxyModuleParam;
    this.locationModule = locationModuleParam;
    this.eventTicketsApiModule = eventTicketsApiModuleParam;
    this.myTicketsApiModule = myTicketsApiModuleParam;
    this.sdkDayOfEventFileManagerModule = sdkDayOfEventFileManagerModuleParam;
    this.widgetsApiModule = widgetsApiModuleParam;
    this.locationControllerModule = locationControllerModuleParam;
    this.galroTroTransitionsModule = galroTroTransitionsModuleParam;
    this.sensorTranslationUpdaterModule = sensorTranslationUpdaterModuleParam;
  }

  // Returns an empty Builder. Each build() from it creates an independent component with its own
  // caches, so two components never share scoped objects such as sdkApi or the session id.
  public static SdkComponent.Builder builder() {
    return new Builder();
  }

  // Lazily creates the RxJava 2 io scheduler. The volatile field is read once into a local, so the
  // built path costs one read and no lock. While it still holds the sentinel, the method locks
  // that sentinel and reads again, because another thread may have stored the value while this one
  // waited. If the factory throws, the field keeps its sentinel and the next call retries; a null
  // result would be stored and returned without retry, since null is not an instance of
  // MemoizedSentinel.
  private Scheduler namedScheduler() {
    Object local = namedScheduler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory.provideIoScheduler2();
          // reentrantCheck returns local unless the field already holds a different built value,
          // which only a recursive call during creation could have stored; then it throws
          // IllegalStateException rather than overwrite. Java monitors are reentrant, so such a
          // recursion on one thread reaches this check instead of blocking.
          namedScheduler = DoubleCheck.reentrantCheck(namedScheduler, local);
        }
      }
    }
    // The field is only ever assigned the factory result, so once the sentinel is gone this cast
    // sees a Scheduler or null.
    return (Scheduler) local;
  }

  // RxJava 2 computation scheduler, second argument of RxSchedulerFactory2Impl; one instance per
  // component.
  private Scheduler namedScheduler2() {
    Object local = namedScheduler2;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler2;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory.provideComputationsScheduler2();
          namedScheduler2 = DoubleCheck.reentrantCheck(namedScheduler2, local);
        }
      }
    }
    return (Scheduler) local;
  }

  // RxJava 2 main scheduler, third argument of the RxJava 2 factory.
  private Scheduler namedScheduler3() {
    Object local = namedScheduler3;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler3;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory.provideMainScheduler2();
          namedScheduler3 = DoubleCheck.reentrantCheck(namedScheduler3, local);
        }
      }
    }
    return (Scheduler) local;
  }

  // RxJava 2 api scheduler, fourth argument of the factory and a direct input of both SdkApi
  // bindings, so all three hold this one object.
  private Scheduler namedScheduler4() {
    Object local = namedScheduler4;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler4;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory.provideApiScheduler2();
          namedScheduler4 = DoubleCheck.reentrantCheck(namedScheduler4, local);
        }
      }
    }
    return (Scheduler) local;
  }

  // RxJava 2 checkout scheduler, fifth argument of the RxJava 2 factory.
  private Scheduler namedScheduler5() {
    Object local = namedScheduler5;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler5;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory.provideCheckoutScheduler2();
          namedScheduler5 = DoubleCheck.reentrantCheck(namedScheduler5, local);
        }
      }
    }
    return (Scheduler) local;
  }

  // RxJava 2 notification scheduler, sixth argument of the RxJava 2 factory.
  private Scheduler namedScheduler6() {
    Object local = namedScheduler6;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler6;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory.provideNotificationScheduler2();
          namedScheduler6 = DoubleCheck.reentrantCheck(namedScheduler6, local);
        }
      }
    }
    return (Scheduler) local;
  }

  // RxJava 2 logger scheduler, seventh argument of the RxJava 2 factory.
  private Scheduler namedScheduler7() {
    Object local = namedScheduler7;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler7;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory.provideLoggerScheduler2();
          namedScheduler7 = DoubleCheck.reentrantCheck(namedScheduler7, local);
        }
      }
    }
    return (Scheduler) local;
  }

    // RxJava 2 state-write scheduler, eighth argument of the factory; distinct from
    // dayOfEventCacheScheduler, which comes from another module.
    private Scheduler namedScheduler8() {
        Object localInstance = namedScheduler8;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = namedScheduler8;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory.provideStateWriteScheduler2();
                    namedScheduler8 = DoubleCheck.reentrantCheck(namedScheduler8, localInstance);
                }
            }
        }
        return (Scheduler) localInstance;
    }

    // RxJava 2 trampoline scheduler, ninth and last argument of the RxJava 2 factory.
    private Scheduler namedScheduler9() {
        Object localInstance = namedScheduler9;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = namedScheduler9;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory.provideTrampolineScheduler2();
                    namedScheduler9 = DoubleCheck.reentrantCheck(namedScheduler9, localInstance);
                }
            }
        }
        return (Scheduler) localInstance;
    }

    // Builds a new factory object on each call, but every argument is a cached scheduler, so any
    // two factories built here would wrap identical schedulers. The constructor takes nine values
    // of one type, so only argument position decides which scheduler serves which role; a
    // reordering still compiles and silently swaps roles. rxSchedulerFactory2() is the only caller
    // and caches the result.
    private RxSchedulerFactory2Impl rxSchedulerFactory2Impl() {
        return new RxSchedulerFactory2Impl(namedScheduler(), namedScheduler2(), namedScheduler3(), namedScheduler4(),
                namedScheduler5(), namedScheduler6(), namedScheduler7(), namedScheduler8(), namedScheduler9());
    }

    // Built from the context once. The same object is returned as DayOfEventRepositoryPreferences
    // and injected into MyTicketsFetchWorker and the location controller, so all three receive one
    // preferences instance.
    private SdkPreferences sdkPreferences() {
        Object localInstance = sdkPreferences;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = sdkPreferences;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory.provideSdkPreferences(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
                    sdkPreferences = DoubleCheck.reentrantCheck(sdkPreferences, localInstance);
                }
            }
        }
        return (SdkPreferences) localInstance;
    }

    // Cached; only getMarketplaceController() uses it, passing it alongside
    // marketingMessageRouter().
    private MarketplaceNotifier marketplaceNotifier() {
        Object localInstance = marketplaceNotifier;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = marketplaceNotifier;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory.provideMarketplaceNotifier$sdk_sales_release(sdkSalesModule);
                    marketplaceNotifier = DoubleCheck.reentrantCheck(marketplaceNotifier, localInstance);
                }
            }
        }
        return (MarketplaceNotifier) localInstance;
    }

    // Cached; like the notifier it is consumed only by the marketplace controller and takes
    // nothing but the sales module.
    private MarketingMessageRouter marketingMessageRouter() {
        Object localInstance = marketingMessageRouter;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = marketingMessageRouter;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory.provideMarketingMessagingRouter$sdk_sales_release(sdkSalesModule);
                    marketingMessageRouter = DoubleCheck.reentrantCheck(marketingMessageRouter, localInstance);
                }
            }
        }
        return (MarketingMessageRouter) localInstance;
    }

    // Not cached: each call asks the module again for a client over the shared sdkApi(), so each
    // galroTro() result gets its own request for a TicketClient.
    private TicketClient ticketClient() {
        return SdkTicketsModule_ProvideTicketClientFactory.provideTicketClient(sdkApi());
    }

    // Cached sale client over the shared sdkApi(); one instance backs every GalroTroImpl.
    private SaleClient saleClient() {
        Object localInstance = saleClient;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = saleClient;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory.provideSaleClient$sdk_sales_release(sdkSalesModule, sdkApi());
                    saleClient = DoubleCheck.reentrantCheck(saleClient, localInstance);
                }
            }
        }
        return (SaleClient) localInstance;
    }

    // Depends on rxPayoutMethodsStore(), so its first call can build sdkApi, both scheduler
    // factories, a NetworkStatusService, the payment methods store, the long-timeout API and the
    // whole card vault chain before the client exists.
    private PayoutClient payoutClient() {
        Object localInstance = payoutClient;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = payoutClient;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory.providePayoutClientModule$sdk_payouts_release(sdkPayoutsModule, rxPayoutMethodsStore());
                    payoutClient = DoubleCheck.reentrantCheck(payoutClient, localInstance);
                }
            }
        }
        return (PayoutClient) localInstance;
    }

    // Cached transactions client over the shared sdkApi(), passed into every GalroTroImpl.
    private TransactionsClient transactionsClient() {
        Object localInstance = transactionsClient;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = transactionsClient;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = TransactionsModule_ProvideTransactionClientFactory.provideTransactionClient(sdkApi());
                    transactionsClient = DoubleCheck.reentrantCheck(transactionsClient, localInstance);
                }
            }
        }
        return (TransactionsClient) localInstance;
    }

    // Returns a new GalroTroImpl on every call. Five of its seven inputs are cached (oAuthClient,
    // userClient, saleClient, payoutClient, transactionsClient), while the ticket client and
    // transfer client are requested anew. Two results therefore differ as objects but share the
    // cached clients. Arguments are evaluated left to right, so a first call builds the OAuth
    // client, and with it sdkApi and the auth chain, before anything else.
    private GalroTroImpl galroTroImpl() {
        return new GalroTroImpl(oAuthClient(), userClient(), ticketClient(), DummyModule_ProvideTransferClientFactory.provideTransferClient(dummyModule), saleClient(), payoutClient(), transactionsClient());
    }

    // Creates a new store object per call. Only sdkAuthCredentialsStore() calls it, and only while
    // that field still holds its sentinel, so at most one result is kept.
    private Object sdkAuthCredentialsStoreImpl() {
        return SdkAuthCredentialsStoreImpl_Factory.newInstance(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
    }

    // Cached credentials store. Both the store and the impl it wraps are held as Object here;
    // their only consumer is sdkAuthControllerImpl().
    private Object sdkAuthCredentialsStore() {
        Object localInstance = sdkAuthCredentialsStore;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = sdkAuthCredentialsStore;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory.provideSdkAuthCredentialsStore$sdk_auth_release(oAuthClientModule, sdkAuthCredentialsStoreImpl());
                    sdkAuthCredentialsStore = DoubleCheck.reentrantCheck(sdkAuthCredentialsStore, localInstance);
                }
            }
        }
        return localInstance;
    }

    // Cached auth controller core. Its first build holds this field's lock while taking the
    // credentials store's lock, so first use of any auth view also builds the store.
    private Object sdkAuthControllerImpl() {
        Object localInstance = sdkAuthControllerImpl;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = sdkAuthControllerImpl;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = SdkAuthControllerImpl_Factory.newInstance(sdkAuthCredentialsStore());
                    sdkAuthControllerImpl = DoubleCheck.reentrantCheck(sdkAuthControllerImpl, localInstance);
                }
            }
        }
        return localInstance;
    }

    // Cached, so sdkApi() and longTimeoutSdkApi(), which both call it during their own first
    // build, receive the same UUID.
    private UUID sessionIdUUID() {
        Object localInstance = sessionIdUUID;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = sessionIdUUID;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = SessionIdModule_ProvideSessionIdFactory.provideSessionId();
                    sessionIdUUID = DoubleCheck.reentrantCheck(sessionIdUUID, localInstance);
                }
            }
        }
        return (UUID) localInstance;
    }

    // Token provider wrapped from sdkAuthControllerImpl(). Both SdkApi bindings take it, so both
    // receive a provider backed by the same auth controller.
    private AccessTokenProvider accessTokenProvider() {
        Object localInstance = accessTokenProvider;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = accessTokenProvider;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory.provideAccessTokenProvider$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
                    accessTokenProvider = DoubleCheck.reentrantCheck(accessTokenProvider, localInstance);
                }
            }
        }
        return (AccessTokenProvider) localInstance;
    }

    // Takes the same eight inputs as sdkApi(), in the same order, from a different factory method.
    // Session id, token provider and api scheduler are the cached instances, so only what that
    // factory does with them separates the two APIs.
    private SdkApi longTimeoutSdkApi() {
        Object localInstance = longTimeoutSdkApi;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = longTimeoutSdkApi;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = SdkApiModule_Companion_ProvideLongTimeoutApiFactory.provideLongTimeoutApi(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), BaseSdkModule_ProvideSdkVersionFactory.provideSdkVersion(baseSdkModule), sessionIdUUID(), BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(baseSdkModule), accessTokenProvider(), namedScheduler4(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
                    longTimeoutSdkApi = DoubleCheck.reentrantCheck(longTimeoutSdkApi, localInstance);
                }
            }
        }
        return (SdkApi) localInstance;
    }

    // RxJava 1 io scheduler, first argument of RxSchedulerFactoryImpl.
    private rx.Scheduler namedScheduler10() {
        Object localInstance = namedScheduler10;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = namedScheduler10;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory.provideIoScheduler();
                    namedScheduler10 = DoubleCheck.reentrantCheck(namedScheduler10, localInstance);
                }
            }
        }
        return (rx.Scheduler) localInstance;
    }

    // RxJava 1 computation scheduler, second argument of the RxJava 1 factory.
    private rx.Scheduler namedScheduler11() {
        Object localInstance = namedScheduler11;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = namedScheduler11;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory.provideComputationsScheduler();
                    namedScheduler11 = DoubleCheck.reentrantCheck(namedScheduler11, localInstance);
                }
            }
        }
        return (rx.Scheduler) localInstance;
    }

    // RxJava 1 main scheduler, third argument of the RxJava 1 factory.
    private rx.Scheduler namedScheduler12() {
        Object localInstance = namedScheduler12;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = namedScheduler12;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory.provideMainScheduler();
                    namedScheduler12 = DoubleCheck.reentrantCheck(namedScheduler12, localInstance);
                }
            }
        }
        return (rx.Scheduler) localInstance;
    }

  // RxJava 1 api scheduler, fourth argument of the RxJava 1 factory; unlike its RxJava 2
  // counterpart it is not passed to the APIs.
  private rx.Scheduler namedScheduler13() {
    Object local = namedScheduler13;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler13;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory.provideApiScheduler();
          namedScheduler13 = DoubleCheck.reentrantCheck(namedScheduler13, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  // RxJava 1 checkout scheduler, fifth argument of the RxJava 1 factory.
  private rx.Scheduler namedScheduler14() {
    Object local = namedScheduler14;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler14;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory.provideCheckoutScheduler();
          namedScheduler14 = DoubleCheck.reentrantCheck(namedScheduler14, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  // RxJava 1 notification scheduler, sixth argument of the RxJava 1 factory.
  private rx.Scheduler namedScheduler15() {
    Object local = namedScheduler15;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler15;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory.provideNotificationScheduler();
          namedScheduler15 = DoubleCheck.reentrantCheck(namedScheduler15, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  // RxJava 1 logger scheduler, seventh argument of the RxJava 1 factory.
  private rx.Scheduler namedScheduler16() {
    Object local = namedScheduler16;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler16;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory.provideLoggerScheduler();
          namedScheduler16 = DoubleCheck.reentrantCheck(namedScheduler16, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  // RxJava 1 state-write scheduler, eighth argument of the RxJava 1 factory.
  private rx.Scheduler namedScheduler17() {
    Object local = namedScheduler17;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler17;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory.provideStateWriteScheduler();
          namedScheduler17 = DoubleCheck.reentrantCheck(namedScheduler17, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  // RxJava 1 trampoline scheduler, ninth and last argument of the RxJava 1 factory.
  private rx.Scheduler namedScheduler18() {
    Object local = namedScheduler18;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler18;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory.provideTrampolineScheduler();
          namedScheduler18 = DoubleCheck.reentrantCheck(namedScheduler18, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  // Counterpart of rxSchedulerFactory2Impl() for RxJava 1 schedulers. The same
  // position-decides-role rule applies to its nine arguments, and rxSchedulerFactory() is its only
  // caller.
  private RxSchedulerFactoryImpl rxSchedulerFactoryImpl() {
    return new RxSchedulerFactoryImpl(namedScheduler10(), namedScheduler11(), namedScheduler12(), namedScheduler13(), namedScheduler14(), namedScheduler15(), namedScheduler16(), namedScheduler17(), namedScheduler18());
  }

  // API-backed autocomplete source. It receives its own NetworkStatusService, because
  // networkStatusService() builds a new one per call, while sdkApi and the RxJava 1 factory are
  // shared.
  private Object galroTroUserAutocomplete() {
    Object local = galroTroUserAutocomplete;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = galroTroUserAutocomplete;
        if (local instanceof MemoizedSentinel) {
          local = SocialModule_ProvideGalroTroAutocompleteFactory.provideGalroTroAutocomplete(socialModule, sdkApi(), networkStatusService(), rxSchedulerFactory());
          galroTroUserAutocomplete = DoubleCheck.reentrantCheck(galroTroUserAutocomplete, local);
        }
      }
    }
    return local;
  }

  // Contacts-backed autocomplete source. Both the permission checker and contactsDatabase() are
  // cached, so it reads the same database object that contactsDatabase() hands to other callers.
  private Object contactsDatabaseUserAutocomplete() {
    Object local = contactsDatabaseUserAutocomplete;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = contactsDatabaseUserAutocomplete;
        if (local instanceof MemoizedSentinel) {
          // Shares the same rxSchedulerFactory memoized value as the GalroTro autocomplete, so
          // both autocompletes run on the same scheduler instances.
          local = SocialModule_ProvideContactsAutocompleteFactory.provideContactsAutocomplete(socialModule, permissionChecker(), contactsDatabase(), rxSchedulerFactory());
          contactsDatabaseUserAutocomplete = DoubleCheck.reentrantCheck(contactsDatabaseUserAutocomplete, local);
        }
      }
    }
    return local;
  }

  // Not cached; every networkStatusService() call obtains the connectivity manager again through
  // the network module and context.
  private ConnectivityManager connectivityManager() {
    return SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory.provideConnectivityManager$sdk_api_release(sdkNetworkModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
  }

  // Not cached; every networkStatusService() call gets its own connectivity broadcast observable
  // from the broadcast module.
  private Observable<BroadcastObservable.Broadcast> namedObservableOfBroadcast() {
    return RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory.provideConnectivityActionBroadcastObservable(rxBroadcastModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
  }

  // Rx wrapper over paymentCardVault(). The first call nests: this lock, then the vault's, then
  // spreedly()'s.
  private RxPaymentCardVault rxPaymentCardVault() {
    Object local = rxPaymentCardVault;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxPaymentCardVault;
        if (local instanceof MemoizedSentinel) {
          local = GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory.provideRxPaymentCardVault$galrotro_payments_release(galroTroPaymentsModule, paymentCardVault());
          rxPaymentCardVault = DoubleCheck.reentrantCheck(rxPaymentCardVault, local);
        }
      }
    }
    return (RxPaymentCardVault) local;
  }

  // Uses the long-timeout API rather than sdkApi(), plus the shared auth controller, client id and
  // Rx card vault. It is shared by rxPaymentMethodsStore() and rxPayoutMethodsStore(), so payment
  // and payout flows see one store.
  private PaymentMethodsStore paymentMethodsStore() {
    Object local = paymentMethodsStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = paymentMethodsStore;
        if (local instanceof MemoizedSentinel) {
          local = GalroTroPaymentsModule_ProvidePaymentMethodsStore$galrotro_payments_releaseFactory.providePaymentMethodsStore$galrotro_payments_release(galroTroPaymentsModule, longTimeoutSdkApi(), sdkAuthController(), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), rxPaymentCardVault());
          paymentMethodsStore = DoubleCheck.reentrantCheck(paymentMethodsStore, local);
        }
      }
    }
    return (PaymentMethodsStore) local;
  }

  // Cached; its only consumer is paymentCardVault().
  private Spreedly spreedly() {
    Object local = spreedly;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = spreedly;
        if (local instanceof MemoizedSentinel) {
          // Takes only the module, so its configuration comes entirely from
          // galroTroPaymentsModule.
          local = GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory.provideSpreedly$galrotro_payments_release(galroTroPaymentsModule);
          spreedly = DoubleCheck.reentrantCheck(spreedly, local);
        }
      }
    }
    return (Spreedly) local;
  }

  // Computed from the context once per component; the barcode renderer is its only consumer.
  private Rect namedRect() {
    Object local = namedRect;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedRect;
        if (local instanceof MemoizedSentinel) {
          local = SdkTicketsModule_ProvideBarcodeSizesFactory.provideBarcodeSizes(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          namedRect = DoubleCheck.reentrantCheck(namedRect, local);
        }
      }
    }
    return (Rect) local;
  }

  // Combines the cached barcode size with the crash reporter; barcodeImageLoader() wraps this one
  // renderer.
  private BarcodeRenderer barcodeRenderer() {
    Object local = barcodeRenderer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = barcodeRenderer;
        if (local instanceof MemoizedSentinel) {
          local = BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory.provideBarcodeRenderer$barcode_release(namedRect(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
          barcodeRenderer = DoubleCheck.reentrantCheck(barcodeRenderer, local);
        }
      }
    }
    return (BarcodeRenderer) local;
  }

  // Cached so that appInitializables() returns the same initializable each time. Building it
  // builds myTicketsRepository(), which pulls in prefetchManager() and with it all five cache
  // purgers and the repositories they wrap.
  private AppInitializable provideMyTicketsRespositoryAppInitializable() {
    Object local = provideMyTicketsRespositoryAppInitializable;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideMyTicketsRespositoryAppInitializable;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory.provideMyTicketsRespositoryAppInitializable(dayOfEventRepositoryModule, myTicketsRepository());
          provideMyTicketsRespositoryAppInitializable = DoubleCheck.reentrantCheck(provideMyTicketsRespositoryAppInitializable, local);
        }
      }
    }
    return (AppInitializable) local;
  }

  // Not cached: each appInitializables() call asks the module again, though the transfers
  // controller it wraps is cached.
  private AppInitializable provideTransfersControllerAppInitializable() {
    return SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory.provideTransfersControllerAppInitializable(sdkTransfersModule, transfersController());
  }

  // Android WorkManager obtained from the context once; both the work-manager initializable and
  // galroTroWorkManagerImpl() take this object.
  private WorkManager workManager() {
    Object local = workManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = workManager;
        if (local instanceof MemoizedSentinel) {
          local = GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory.provideAndroidWorkManager(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          workManager = DoubleCheck.reentrantCheck(workManager, local);
        }
      }
    }
    return (WorkManager) local;
  }

  // Not cached; each call wraps the cached WorkManager anew for the set built by
  // appInitializables().
  private AppInitializable provideAndroidWorkManagerInitializable() {
    return GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory.provideAndroidWorkManagerInitializable(workManager());
  }

  // Geocode mapper built from the context and logger, one of the two inputs that geocodeMapper()
  // combines.
  private GeocodeMapper namedGeocodeMapper() {
    Object local = namedGeocodeMapper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedGeocodeMapper;
        if (local instanceof MemoizedSentinel) {
          local = LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory.provideGeocodeMapperAndroid$galrotro_location_core_release(locationModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          namedGeocodeMapper = DoubleCheck.reentrantCheck(namedGeocodeMapper, local);
        }
      }
    }
    return (GeocodeMapper) local;
  }

  // Second geocode mapper, built from the logger alone; geocodeMapper() combines it with
  // namedGeocodeMapper().
  private GeocodeMapper namedGeocodeMapper2() {
    Object local = namedGeocodeMapper2;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedGeocodeMapper2;
        if (local instanceof MemoizedSentinel) {
          local = LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory.provideGeocodeMapperGooglePlay$galrotro_location_core_release(locationModule, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          namedGeocodeMapper2 = DoubleCheck.reentrantCheck(namedGeocodeMapper2, local);
        }
      }
    }
    return (GeocodeMapper) local;
  }

  // Combined mapper. Both inputs are built and cached before the module combines them, and the
  // location controller and country determiner share the result.
  private GeocodeMapper geocodeMapper() {
    Object local = geocodeMapper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geocodeMapper;
        if (local instanceof MemoizedSentinel) {
          local = LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory.provideGeocodeMapper$galrotro_location_core_release(locationModule, namedGeocodeMapper(), namedGeocodeMapper2());
          geocodeMapper = DoubleCheck.reentrantCheck(geocodeMapper, local);
        }
      }
    }
    return (GeocodeMapper) local;
  }

  // Built from the OAuth module alone; every OAuthClientImpl receives this one delegate.
  private OAuthFlowDelegate oAuthFlowDelegate() {
    Object local = oAuthFlowDelegate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = oAuthFlowDelegate;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory.providesOAuthFlowDelegate$sdk_auth_release(oAuthClientModule);
          oAuthFlowDelegate = DoubleCheck.reentrantCheck(oAuthFlowDelegate, local);
        }
      }
    }
    return (OAuthFlowDelegate) local;
  }

  // Builds a new client per call. oAuthClient() and oAuthClientPrivate() each call it once while
  // caching their own module result, so the two bindings come from two separate OAuthClientImpl
  // objects that share the flow delegate, auth controller and API. The redirect URI is read
  // straight from the module method.
  private OAuthClientImpl oAuthClientImpl() {
    return new OAuthClientImpl(oAuthFlowDelegate(), sdkAuthController(), sdkApi(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), baseSdkModule.provideRedirectUri(), BaseSdkModule_ProvideOauthScopeFactory.provideOauthScope(baseSdkModule));
  }

  // Cache write scheduler from the day-of-event module, shared by three disk caches.
  private Scheduler dayOfEventCacheScheduler() {
    Object local = dayOfEventCacheScheduler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventCacheScheduler;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideWriteSchedulerFactory.provideWriteScheduler(dayOfEventRepositoryModule);
          dayOfEventCacheScheduler = DoubleCheck.reentrantCheck(dayOfEventCacheScheduler, local);
        }
      }
    }
    return (Scheduler) local;
  }

  // Cached refetcher using the RxJava 2 factory; only eventTicketsRepository() consumes it.
  private EventTicketsRefetcher eventTicketsRefetcher() {
    Object local = eventTicketsRefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsRefetcher;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory.provideEventTicketsRefetcher(dayOfEventRepositoryModule, rxSchedulerFactory2());
          eventTicketsRefetcher = DoubleCheck.reentrantCheck(eventTicketsRefetcher, local);
        }
      }
    }
    return (EventTicketsRefetcher) local;
  }

  // New service per call over the shared sdkApi(); only the first build of
  // membershipCardsRepository() calls it.
  private MembershipCardsApiService membershipCardsApiService() {
    return new MembershipCardsApiService(sdkApi());
  }

  // Takes a new set of the five cached purgers plus the shared work manager and crash reporter;
  // only prefetchManager() calls it, so one manager per component.
  private PrefetchManagerImpl prefetchManagerImpl() {
    return new PrefetchManagerImpl(setEventTicketCachePurgers(), galroTroWorkManager(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
  }

  // Wraps eventTicketsRepository(); building it first can build the whole event-tickets chain of
  // API, disk cache, image caches and refetcher.
  private DayOfEventCachePurger provideEventTicketPurger() {
    Object local = provideEventTicketPurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideEventTicketPurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory.provideEventTicketPurger(dayOfEventRepositoryModule, eventTicketsRepository());
          provideEventTicketPurger = DoubleCheck.reentrantCheck(provideEventTicketPurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  // Wraps widgetsRepository(), which in turn needs the widgets API, disk cache and image
  // prefetcher.
  private DayOfEventCachePurger provideWidgetPurger() {
    Object local = provideWidgetPurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideWidgetPurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideWidgetPurgerFactory.provideWidgetPurger(dayOfEventRepositoryModule, widgetsRepository());
          provideWidgetPurger = DoubleCheck.reentrantCheck(provideWidgetPurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  // Wraps pdfRepository(), which needs only the PDF API and PDF disk cache.
  private DayOfEventCachePurger providePdfCachePurger() {
    Object local = providePdfCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = providePdfCachePurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory.providePdfCachePurger(dayOfEventRepositoryModule, pdfRepository());
          providePdfCachePurger = DoubleCheck.reentrantCheck(providePdfCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  // Wraps the screenshot image cache returned by eventTicketsImageCache(), the same object the
  // event tickets repository holds.
  private DayOfEventCachePurger provideScreenshotImageCachePurger() {
    Object local = provideScreenshotImageCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideScreenshotImageCachePurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory.provideScreenshotImageCachePurger(dayOfEventRepositoryModule, eventTicketsImageCache());
          provideScreenshotImageCachePurger = DoubleCheck.reentrantCheck(provideScreenshotImageCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  // Wraps membershipCardsRepository(), the last of the five purgers added to the set.
  private DayOfEventCachePurger provideMembershipCardCachePurger() {
    Object local = provideMembershipCardCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideMembershipCardCachePurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideMembershipCardCachePurgerFactory.provideMembershipCardCachePurger(dayOfEventRepositoryModule, membershipCardsRepository());
          provideMembershipCardCachePurger = DoubleCheck.reentrantCheck(provideMembershipCardCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  // Uses screenshotPicasso() rather than dayOfEventPicasso(), and the same file manager as the
  // disk caches.
  private EventTicketsScreenshotStore eventTicketsScreenshotStore() {
    Object local = eventTicketsScreenshotStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsScreenshotStore;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory.provideDefaultScreenshotStore(dayOfEventRepositoryModule, screenshotPicasso(), rxSchedulerFactory2(), dayOfEventRepositoryFileManager());
          eventTicketsScreenshotStore = DoubleCheck.reentrantCheck(eventTicketsScreenshotStore, local);
        }
      }
    }
    return (EventTicketsScreenshotStore) local;
  }

  // New wrapper per call; galroTroWorkManager() is the only caller and caches it.
  private GalroTroWorkManagerImpl galroTroWorkManagerImpl() {
    return new GalroTroWorkManagerImpl(workManager(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
  }

  // Built from the context once; only the location controller consumes it.
  private FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper() {
    Object local = fusedLocationProviderApiWrapper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = fusedLocationProviderApiWrapper;
        if (local instanceof MemoizedSentinel) {
          local = LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory.providerFusedLocationProviderApiWrapper$galrotro_location_core_release(locationModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          fusedLocationProviderApiWrapper = DoubleCheck.reentrantCheck(fusedLocationProviderApiWrapper, local);
        }
      }
    }
    return (FusedLocationProviderApiWrapper) local;
  }

  // Not cached: each DeviceRebootReceiver injection gets a new GeofencingWorkRepository.Impl,
  // always over the shared galroTroWorkManager().
  private GeofencingWorkRepository.Impl impl() {
    return new GeofencingWorkRepository.Impl(galroTroWorkManager());
  }

  // Built from the context once; the geofencing platform repository is its only consumer.
  private GeofencingClient geofencingClient() {
    Object local = geofencingClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingClient;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesGeofencingClientFactory.providesGeofencingClient(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          geofencingClient = DoubleCheck.reentrantCheck(geofencingClient, local);
        }
      }
    }
    return (GeofencingClient) local;
  }

  // Built from the context by the geofencing module; consumed only by namedCountingRepository().
  private SharedPreferences namedSharedPreferences() {
    Object local = namedSharedPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedSharedPreferences;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesSharedPreferencesFactory.providesSharedPreferences(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          namedSharedPreferences = DoubleCheck.reentrantCheck(namedSharedPreferences, local);
        }
      }
    }
    return (SharedPreferences) local;
  }

  // Counting repository over the geofencing preferences, used by the platform repository.
  // NotificationWorker receives notificationsCountingRepository() instead.
  private CountingRepository namedCountingRepository() {
    Object local = namedCountingRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedCountingRepository;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesCountingRepositoryFactory.providesCountingRepository(namedSharedPreferences());
          namedCountingRepository = DoubleCheck.reentrantCheck(namedCountingRepository, local);
        }
      }
    }
    return (CountingRepository) local;
  }

  // New platform repository per call; only geofencingPlatformRepository() calls it, so one
  // instance is kept.
  private GeofencingPlatformRepository.Impl impl2() {
    return new GeofencingPlatformRepository.Impl(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), geofencingClient(), rxSchedulerFactory2(), namedCountingRepository(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
  }

  // Cached platform repository shared by the registration, add and removal controllers.
  private GeofencingPlatformRepository geofencingPlatformRepository(
      ) {
    Object local = geofencingPlatformRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingPlatformRepository;
        if (local instanceof MemoizedSentinel) {
          local = impl2();
          geofencingPlatformRepository = DoubleCheck.reentrantCheck(geofencingPlatformRepository, local);
        }
      }
    }
    return (GeofencingPlatformRepository) local;
  }

  // SQL driver built from the context once; geofencingDatabase() is its only consumer.
  private SqlDriver sqlDriver() {
    Object local = sqlDriver;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sqlDriver;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesAndroidDriverFactory.providesAndroidDriver(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          sqlDriver = DoubleCheck.reentrantCheck(sqlDriver, local);
        }
      }
    }
    return (SqlDriver) local;
  }

  // Database over the cached driver, used only by the data repository.
  private GeofencingDatabase geofencingDatabase() {
    Object local = geofencingDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingDatabase;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory.providesGeofencingDatabase(sqlDriver());
          geofencingDatabase = DoubleCheck.reentrantCheck(geofencingDatabase, local);
        }
      }
    }
    return (GeofencingDatabase) local;
  }

  // New repository with three new mappers per call; only geofencingDataRepository() calls it, so
  // the mappers are created once per component.
  private SqlDelightGeofencingDataRepository sqlDelightGeofencingDataRepository() {
    return new SqlDelightGeofencingDataRepository(rxSchedulerFactory2(), new SelectGeofencesByTagModelMapper(), new GeofenceModelMapper(), new TagModelMapper(), geofencingDatabase());
  }

  // Cached data repository shared by all three geofencing controllers.
  private GeofencingDataRepository geofencingDataRepository() {
    Object local = geofencingDataRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingDataRepository;
        if (local instanceof MemoizedSentinel) {
          local = sqlDelightGeofencingDataRepository();
          geofencingDataRepository = DoubleCheck.reentrantCheck(geofencingDataRepository, local);
        }
      }
    }
    return (GeofencingDataRepository) local;
  }

  // New controller per call, but over the cached platform and data repositories;
  // GeofenceRegistrationWorker gets one on each injection.
  private GeofenceRegistrationControllerImpl geofenceRegistrationControllerImpl() {
    return new GeofenceRegistrationControllerImpl(geofencingPlatformRepository(), geofencingDataRepository(), rxSchedulerFactory2());
  }

  // Caches the module result for a freshly built OAuthClientImpl; GalroTroOAuthReceiverActivity is
  // its only consumer.
  private OAuthClientPrivate oAuthClientPrivate() {
    Object local = oAuthClientPrivate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = oAuthClientPrivate;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory.providesOAuthClientPrivate$sdk_auth_release(oAuthClientModule, oAuthClientImpl());
          oAuthClientPrivate = DoubleCheck.reentrantCheck(oAuthClientPrivate, local);
        }
      }
    }
    return (OAuthClientPrivate) local;
  }

  // Built from the context once; the widgets and header image prefetchers share it.
  @Override
  public PicassoCompat dayOfEventPicasso() {
    Object local = dayOfEventImagePicassoCompat;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventImagePicassoCompat;
        if (local instanceof MemoizedSentinel) {
          local = SdkTicketsModule_ProvideDayOfEventPicassoFactory.provideDayOfEventPicasso(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          dayOfEventImagePicassoCompat = DoubleCheck.reentrantCheck(dayOfEventImagePicassoCompat, local);
        }
      }
    }
    return (PicassoCompat) local;
  }

  // Public and cached. Its first call also creates all nine RxJava 2 schedulers, since
  // rxSchedulerFactory2Impl() evaluates every argument before constructing.
  @Override
  public RxSchedulerFactory2 rxSchedulerFactory2() {
    Object local = rxSchedulerFactory2;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxSchedulerFactory2;
        if (local instanceof MemoizedSentinel) {
          local = rxSchedulerFactory2Impl();
          rxSchedulerFactory2 = DoubleCheck.reentrantCheck(rxSchedulerFactory2, local);
        }
      }
    }
    return (RxSchedulerFactory2) local;
  }

  // Uses dayOfEventPicasso(), so widget images and header images go through one cached loader.
  @Override
  public WidgetsImagePrefetcher widgetImageCache() {
    Object local = widgetsImagePrefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = widgetsImagePrefetcher;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_WidgetsImageCacheFactory.widgetsImageCache(dayOfEventRepositoryModule, dayOfEventPicasso(), rxSchedulerFactory2());
          widgetsImagePrefetcher = DoubleCheck.reentrantCheck(widgetsImagePrefetcher, local);
        }
      }
    }
    return (WidgetsImagePrefetcher) local;
  }

  // Header prefetcher over the context, the shared day-of-event loader and the RxJava 2 factory;
  // eventTicketsRepository() takes this same instance.
  @Override
  public HeaderImagePrefetcher headerImageCache() {
    Object local = headerImagePrefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = headerImagePrefetcher;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_HeaderImageCacheFactory.headerImageCache(dayOfEventRepositoryModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), dayOfEventPicasso(), rxSchedulerFactory2());
          headerImagePrefetcher = DoubleCheck.reentrantCheck(headerImagePrefetcher, local);
        }
      }
    }
    return (HeaderImagePrefetcher) local;
  }

  // Member injection for MyTicketsFetchWorker; see injectMyTicketsFetchWorker for the fields and
  // their order.
  @Override
  public void inject(MyTicketsFetchWorker myTicketsFetchWorker) {
    injectMyTicketsFetchWorker(myTicketsFetchWorker);
  }

  // Member injection for EventTicketsFetchWorker, which gets the logger and the cached event
  // tickets repository.
  @Override
  public void inject(EventTicketsFetchWorker eventTicketsFetchWorker) {
    injectEventTicketsFetchWorker(eventTicketsFetchWorker);
  }

  // Member injection for MembershipCardsFetchWorker, which gets the logger and the cached
  // membership cards repository.
  @Override
  public void inject(MembershipCardsFetchWorker membershipCardsFetchWorker) {
    injectMembershipCardsFetchWorker(membershipCardsFetchWorker);
  }

  // Cached controller over the logger, marketplace notifier, message router, a new
  // NetworkStatusService, the RxJava 1 factory, sdkApi() and the update notifier. Only the network
  // status service is not shared with other bindings.
  @Override
  public MarketplaceController getMarketplaceController() {
    Object local = marketplaceController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketplaceController;
        if (local instanceof MemoizedSentinel) {
          local = SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory.provideMarketplaceController$sdk_sales_release(sdkSalesModule, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), marketplaceNotifier(), marketingMessageRouter(), networkStatusService(), rxSchedulerFactory(), sdkApi(), dayOfEventUpdateNotifier());
          marketplaceController = DoubleCheck.reentrantCheck(marketplaceController, local);
        }
      }
    }
    return (MarketplaceController) local;
  }

  // Not cached; each call asks the analytics module again.
  @Override
  public ListOnGalroTroAnalytics getListOnGalroTroAnalytics() {
    return SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory.provideDummyListOnGalroTroAnalytics(sdkDummyAnalyticsModule);
  }

  // Not cached; each call reads the context from the base module through its factory.
  @Override
  public Context context() {
    return BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule);
  }

  // Built from the context once per component.
  @Override
  public ResourcesHelper resourcesHelper() {
    Object local = resourcesHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = resourcesHelper;
        if (local instanceof MemoizedSentinel) {
          local = SdkUtilModule_ProvideResourceHelperFactory.provideResourceHelper(sdkUtilModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          resourcesHelper = DoubleCheck.reentrantCheck(resourcesHelper, local);
        }
      }
    }
    return (ResourcesHelper) local;
  }

  // Each call returns a new GalroTroImpl built by galroTroImpl(), which keeps no field of its own.
  @Override
  public GalroTro galroTro() {
    // Delegates to galroTroImpl(), which owns whatever caching that binding has.
    return galroTroImpl();
  }

  // Cached user client over the context, the SdkAuthController view and sdkApi(); one instance is
  // passed into every GalroTroImpl.
  @Override
  public UserClient userClient() {
    Object local = userClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userClient;
        if (local instanceof MemoizedSentinel) {
          local = SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory.provideUserClient$sdk_users_release(sdkUsersModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), sdkAuthController(), sdkApi());
          userClient = DoubleCheck.reentrantCheck(userClient, local);
        }
      }
    }
    return (UserClient) local;
  }

  // Not cached; each call asks the logging module for a logger.
  @Override
  public Logger logger() {
    return SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule);
  }

  // Not cached; each call asks the logging module for a crash reporter.
  @Override
  public CrashReporter crashReporter() {
    return SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule);
  }

  // Built from the context once; both contacts autocomplete and the location controller use this
  // instance.
  @Override
  public PermissionChecker permissionChecker() {
    Object local = permissionChecker;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = permissionChecker;
        if (local instanceof MemoizedSentinel) {
          local = SdkUtilModule_ProvidePermissionCheckerFactory.providePermissionChecker(sdkUtilModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          permissionChecker = DoubleCheck.reentrantCheck(permissionChecker, local);
        }
      }
    }
    return (PermissionChecker) local;
  }

  // SdkAuthController view of the shared sdkAuthControllerImpl(); used by the user client, OAuth
  // client and payment methods store.
  @Override
  public SdkAuthController sdkAuthController() {
    Object local = sdkAuthController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkAuthController;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory.provideSdkAuthController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          sdkAuthController = DoubleCheck.reentrantCheck(sdkAuthController, local);
        }
      }
    }
    return (SdkAuthController) local;
  }

  // AuthController view of the shared sdkAuthControllerImpl(). The day-of-event repositories,
  // my-tickets controller, transfers controller, account repository, country determiner and
  // AuthUserSyncWorker all receive this one instance.
  @Override
  public AuthController authController() {
    Object local = authController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authController;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory.provideAuthController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          authController = DoubleCheck.reentrantCheck(authController, local);
        }
      }
    }
    return (AuthController) local;
  }

  // Logout view of the same sdkAuthControllerImpl(), so logging out acts on the object the other
  // auth views share.
  @Override
  public AuthLogoutController authLogoutController() {
    Object local = authLogoutController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authLogoutController;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory.provideAuthLogoutController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          authLogoutController = DoubleCheck.reentrantCheck(authLogoutController, local);
        }
      }
    }
    return (AuthLogoutController) local;
  }

  // Returns the cached sdkApi() under its CoreGalroTroApi type, not a separate client.
  @Override
  public CoreGalroTroApi coreGalroTroApi() {
    return sdkApi();
  }

  // Central network binding that most API-backed bindings take. First use also builds
  // sessionIdUUID(), accessTokenProvider() with the auth credentials store and controller, and
  // namedScheduler4(), each under its own lock while this field's lock is held.
  @Override
  public SdkApi sdkApi() {
    Object local = sdkApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkApi;
        if (local instanceof MemoizedSentinel) {
          local = SdkApiModule_Companion_ProvideSdkApiFactory.provideSdkApi(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), BaseSdkModule_ProvideSdkVersionFactory.provideSdkVersion(baseSdkModule), sessionIdUUID(), BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(baseSdkModule), accessTokenProvider(), namedScheduler4(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          sdkApi = DoubleCheck.reentrantCheck(sdkApi, local);
        }
      }
    }
    return (SdkApi) local;
  }

  // Returns the cached longTimeoutSdkApi() under its CoreGalroTroApi type.
  @Override
  public CoreGalroTroApi coreGalroTroApiLongTimeout() {
    return longTimeoutSdkApi();
  }

  // Public and cached; its first call creates all nine RxJava 1 schedulers through
  // rxSchedulerFactoryImpl().
  @Override
  public RxSchedulerFactory rxSchedulerFactory() {
    Object local = rxSchedulerFactory;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxSchedulerFactory;
        if (local instanceof MemoizedSentinel) {
          local = rxSchedulerFactoryImpl();
          rxSchedulerFactory = DoubleCheck.reentrantCheck(rxSchedulerFactory, local);
        }
      }
    }
    return (RxSchedulerFactory) local;
  }

  // Built on the long-timeout API, AuthController, a new NetworkStatusService, the RxJava 1
  // factory, the update notifier and the logger; provideTransfersControllerAppInitializable()
  // wraps this same instance.
  @Override
  public SdkTransfersController transfersController() {
    Object local = sdkTransfersController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkTransfersController;
        if (local instanceof MemoizedSentinel) {
          local = SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory.provideTransfersController$sdk_transfers_release(sdkTransfersModule, longTimeoutSdkApi(), authController(), networkStatusService(), rxSchedulerFactory(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          sdkTransfersController = DoubleCheck.reentrantCheck(sdkTransfersController, local);
        }
      }
    }
    return (SdkTransfersController) local;
  }

  // Merged autocomplete, the only public view of the two autocomplete sources.
  @Override
  public UserAutocomplete userAutocomplete() {
    Object local = userAutocomplete;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userAutocomplete;
        if (local instanceof MemoizedSentinel) {
          // Merges the GalroTro-backed and contacts-backed autocomplete sources; both are
          // resolved, and cached in their own fields, before the merged instance is stored.
          local = SocialModule_ProvideMergedUserAutocompleteFactory.provideMergedUserAutocomplete(socialModule, galroTroUserAutocomplete(), contactsDatabaseUserAutocomplete());
          userAutocomplete = DoubleCheck.reentrantCheck(userAutocomplete, local);
        }
      }
    }
    return (UserAutocomplete) local;
  }

  // Contacts database built from the context once; contacts autocomplete reads this same instance.
  @Override
  public ContactsDatabase contactsDatabase() {
    Object local = contactsDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = contactsDatabase;
        if (local instanceof MemoizedSentinel) {
          local = ContactsModule_ProvideContactsDatabaseFactory.provideContactsDatabase(contactsModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          contactsDatabase = DoubleCheck.reentrantCheck(contactsDatabase, local);
        }
      }
    }
    return (ContactsDatabase) local;
  }

  // Cached markets controller over sdkApi() and the RxJava 1 factory.
  @Override
  public MarketsController marketsController() {
    Object local = marketsController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketsController;
        if (local instanceof MemoizedSentinel) {
          local = SdkMarketsModule_ProvideMarketsControllerFactory.provideMarketsController(sdkMarketsModule, sdkApi(), rxSchedulerFactory());
          marketsController = DoubleCheck.reentrantCheck(marketsController, local);
        }
      }
    }
    return (MarketsController) local;
  }

  // Not cached: each call asks the module for a service over a new connectivityManager() and
  // namedObservableOfBroadcast() result plus the shared RxJava 2 factory. The marketplace
  // controller, transfers controller, payout method store and API autocomplete each receive their
  // own result.
  @Override
  public NetworkStatusService networkStatusService() {
    return SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory.provideNetworkStatusService$sdk_api_release(sdkNetworkModule, connectivityManager(), rxSchedulerFactory2(), namedObservableOfBroadcast());
  }

  // Rx store over the RxJava 1 factory and the shared paymentMethodsStore().
  @Override
  public RxPaymentMethodsStore rxPaymentMethodsStore() {
    Object local = rxPaymentMethodsStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxPaymentMethodsStore;
        if (local instanceof MemoizedSentinel) {
          local = GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory.provideRxPaymentMethodsStore$galrotro_payments_release(galroTroPaymentsModule, rxSchedulerFactory(), paymentMethodsStore());
          rxPaymentMethodsStore = DoubleCheck.reentrantCheck(rxPaymentMethodsStore, local);
        }
      }
    }
    return (RxPaymentMethodsStore) local;
  }

  // Needs both scheduler factories, sdkApi(), a new NetworkStatusService and the shared
  // paymentMethodsStore(). payoutClient() wraps this instance, so payouts and payments use one
  // methods store.
  @Override
  public RxPayoutMethodStore rxPayoutMethodsStore() {
    Object local = rxPayoutMethodStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxPayoutMethodStore;
        if (local instanceof MemoizedSentinel) {
          local = SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory.providePayoutMethodStore$sdk_payouts_release(sdkPayoutsModule, sdkApi(), networkStatusService(), rxSchedulerFactory(), rxSchedulerFactory2(), paymentMethodsStore());
          rxPayoutMethodStore = DoubleCheck.reentrantCheck(rxPayoutMethodStore, local);
        }
      }
    }
    return (RxPayoutMethodStore) local;
  }

  // Card vault built from spreedly(). The return inside the synchronized block hands back the
  // value before the lock is released; the outer return covers calls that find it already built.
  // Both paths return the same object.
  @Override
  public PaymentCardVault paymentCardVault() {
     {
      Object local = paymentCardVault;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = paymentCardVault;
          if (local instanceof MemoizedSentinel) {
            local = GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory.providePaymentCardVault$galrotro_payments_release(
                galroTroPaymentsModule, spreedly());
            paymentCardVault = DoubleCheck.reentrantCheck(paymentCardVault, local);
          }
          return (PaymentCardVault) local;
        }
      }
      return (PaymentCardVault) local;
    }
  }

  // Built from the payments module alone and cached; it follows the same two-return layout as
  // paymentCardVault().
  @Override
  public PaymentMethodsAnalytics paymentMethodAnalytics() {
     {
      Object local = paymentMethodsAnalytics;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = paymentMethodsAnalytics;
          if (local instanceof MemoizedSentinel) {
            local = GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory.providePaymentMethodsAnalytics$galrotro_payments_release(
                galroTroPaymentsModule);
            paymentMethodsAnalytics = DoubleCheck.reentrantCheck(paymentMethodsAnalytics, local);
          }
          return (PaymentMethodsAnalytics) local;
        }
      }
      return (PaymentMethodsAnalytics) local;
    }
  }

  // Built from the sales module alone and cached once per component.
  @Override
  public SaleAnalytics saleAnalytics() {
     {
      Object local = saleAnalytics;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = saleAnalytics;
          if (local instanceof MemoizedSentinel) {
            local = SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory.provideSaleAnalytics$sdk_sales_release(
                sdkSalesModule);
            saleAnalytics = DoubleCheck.reentrantCheck(saleAnalytics, local);
          }
          return (SaleAnalytics) local;
        }
      }
      return (SaleAnalytics) local;
    }
  }

  // Wraps the cached barcodeRenderer(), so every image loaded through it shares one renderer and
  // one size rectangle.
  @Override
  public BarcodeImageLoader barcodeImageLoader() {
     {
      Object local = barcodeImageLoader;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = barcodeImageLoader;
          if (local instanceof MemoizedSentinel) {
            local = BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory.provideBarcodeRequestHandler$barcode_release(
                barcodeRenderer());
            barcodeImageLoader = DoubleCheck.reentrantCheck(barcodeImageLoader, local);
          }
          return (BarcodeImageLoader) local;
        }
      }
      return (BarcodeImageLoader) local;
    }
  }

  // Loader built from the context and the ticket interceptors; only the screenshot store uses it.
  @Override
  public PicassoCompat screenshotPicasso() {
     {
      Object local = screenshotPicassoCompat;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = screenshotPicassoCompat;
          if (local instanceof MemoizedSentinel) {
            local = SdkTicketsModule_ProvideScreenshotPicassoFactory.provideScreenshotPicasso(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory.provideTicketPicassoInterceptors());
            screenshotPicassoCompat = DoubleCheck.reentrantCheck(screenshotPicassoCompat, local);
          }
          return (PicassoCompat) local;
        }
      }
      return (PicassoCompat) local;
    }
  }

  // Builds a new set on every call with six entries, in this order: my-tickets, map, transfers,
  // list views, work manager and notifications initializables. Only the my-tickets entry is cached
  // itself; the map and list-view entries come straight from module calls, and the notifications
  // entry wraps a new NotificationSourcesObservingControllerImpl each time. Because it is a Set,
  // entries that are equal to each other would collapse into one.
  @Override
  public Set<AppInitializable> appInitializables() {
    return SetBuilder.<AppInitializable>newSetBuilder(6).add(provideMyTicketsRespositoryAppInitializable()).add(MapboxModule_ProvideMapboxAppInitializableFactory.provideMapboxAppInitializable(mapboxModule)).add(provideTransfersControllerAppInitializable()).add(GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory.provideEpoxyAppInitializable(galroTroEpoxyModule)).add(provideAndroidWorkManagerInitializable()).add(NotificationsModule_Companion_ProvidesNotificationsAppInitializableFactory.providesNotificationsAppInitializable(notificationSourcesObservingControllerImpl())).build();
  }

  // Cached determiner over the location controller, AuthController and the combined geocode
  // mapper, the same mapper the location controller holds.
  @Override
  public CountryDeterminer countryDeterminer() {
     {
      Object local = namedCountryDeterminer;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = namedCountryDeterminer;
          if (local instanceof MemoizedSentinel) {
            local = LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory.provideBaseCountryDeterminer$galrotro_location_core_release(
                locationModule, locationController(), authController(), geocodeMapper());
            namedCountryDeterminer = DoubleCheck.reentrantCheck(namedCountryDeterminer, local);
          }
          return (CountryDeterminer) local;
        }
      }
      return (CountryDeterminer) local;
    }
  }

  // One Gson per component, shared by the event tickets, membership cards and widgets disk caches
  // and the my-tickets repository.
  @Override
  public Gson gson() {
     {
      Object local = namedGson;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = namedGson;
          if (local instanceof MemoizedSentinel) {
            local = SdkApiModule_Companion_ProvideApiStandardGsonFactory.provideApiStandardGson();
            namedGson = DoubleCheck.reentrantCheck(namedGson, local);
          }
          return (Gson) local;
        }
      }
      return (Gson) local;
    }
  }

  // Cached public OAuth client, shared by every GalroTroImpl, the sign-in button and the OAuth
  // receiver activity.
  @Override
  public OAuthClient oAuthClient() {
     {
      Object local = oAuthClient;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = oAuthClient;
          if (local instanceof MemoizedSentinel) {
            local = OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory.providesOAuthClient$sdk_auth_release(
                oAuthClientModule, oAuthClientImpl());
            oAuthClient = DoubleCheck.reentrantCheck(oAuthClient, local);
          }
          return (OAuthClient) local;
        }
      }
      return (OAuthClient) local;
    }
  }

  // Cached API over sdkApi(); the event tickets repository and the event ticket notification
  // source share it.
  @Override
  public EventTicketsApi eventTicketsApi() {
     {
      Object local = eventTicketsApi;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = eventTicketsApi;
          if (local instanceof MemoizedSentinel) {
            local = EventTicketsApiModule_ProvideEventTicketsApiFactory.provideEventTicketsApi(
                eventTicketsApiModule, sdkApi());
            eventTicketsApi = DoubleCheck.reentrantCheck(eventTicketsApi, local);
          }
          return (EventTicketsApi) local;
        }
      }
      return (EventTicketsApi) local;
    }
  }

  // Disk cache over the shared file manager, cache write scheduler, Gson and crash reporter.
  @Override
  public EventTicketsDiskCache eventTicketsDiskCache() {
     {
      Object local = eventTicketsDiskCache;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = eventTicketsDiskCache;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory.provideEventTicketsCache(
                dayOfEventRepositoryModule, dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
            eventTicketsDiskCache = DoubleCheck.reentrantCheck(eventTicketsDiskCache, local);
          }
          return (EventTicketsDiskCache) local;
        }
      }
      return (EventTicketsDiskCache) local;
    }
  }

  // Ten inputs, most cached. First use builds the API, disk cache, screenshot image cache with its
  // store and loader, header prefetcher with the day-of-event loader, refetcher, work manager
  // wrapper and auth view, all while this lock is held.
  @Override
  public EventTicketsRepository eventTicketsRepository() {
     {
      Object local = eventTicketsRepository;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = eventTicketsRepository;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory.provideEventTicketsRepository(
                dayOfEventRepositoryModule, eventTicketsApi(), eventTicketsDiskCache(), eventTicketsImageCache(), headerImageCache(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), eventTicketsRefetcher(), rxSchedulerFactory2(), galroTroWorkManager(), authController());
            eventTicketsRepository = DoubleCheck.reentrantCheck(eventTicketsRepository, local);
          }
          return (EventTicketsRepository) local;
        }
      }
      return (EventTicketsRepository) local;
    }
  }

  // Same recipe as the event tickets disk cache: shared file manager, cache write scheduler, Gson
  // and crash reporter.
  @Override
  public MembershipCardsDiskCache membershipCardsDiskCache() {
     {
      Object local = membershipCardsDiskCache;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = membershipCardsDiskCache;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventRepositoryModule_ProvideMembershipCardsCacheFactory.provideMembershipCardsCache(
                dayOfEventRepositoryModule, dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
            membershipCardsDiskCache = DoubleCheck.reentrantCheck(membershipCardsDiskCache, local);
          }
          return (MembershipCardsDiskCache) local;
        }
      }
      return (MembershipCardsDiskCache) local;
    }
  }

  // Builds a new MembershipCardsApiService only during its first build; the repository keeps it
  // after that.
  @Override
  public MembershipCardsRepository membershipCardsRepository() {
     {
      Object local = membershipCardsRepository;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = membershipCardsRepository;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventRepositoryModule_ProvideMembershipCardsRepositoryFactory.provideMembershipCardsRepository(
                dayOfEventRepositoryModule, membershipCardsApiService(), membershipCardsDiskCache(), rxSchedulerFactory2(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), galroTroWorkManager(), authController());
            membershipCardsRepository = DoubleCheck.reentrantCheck(membershipCardsRepository, local);
          }
          return (MembershipCardsRepository) local;
        }
      }
      return (MembershipCardsRepository) local;
    }
  }

  // Scoped bindings are created lazily with double-checked locking on the sentinel.
  @Override
  public MarkdownTextViewLayout.MarkdownTextProcessor markdownTextProcessor() {
    // Built from the context once per component.
    Object local = markdownTextProcessor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = markdownTextProcessor;
        if (local instanceof MemoizedSentinel) {
          local = MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory.provideMarkdownTextProcessor(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          markdownTextProcessor = DoubleCheck.reentrantCheck(markdownTextProcessor, local);
        }
      }
    }
    return (MarkdownTextViewLayout.MarkdownTextProcessor) local;
  }

  // Cached API over sdkApi(); only the my-tickets controller consumes it.
  @Override
  public MyTicketsBuzzfeedApi myTicketsBuzzfeedApi() {
    Object local = myTicketsBuzzfeedApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsBuzzfeedApi;
        if (local instanceof MemoizedSentinel) {
          local = MyTicketsApiModule_ProvideMyTicketsApiFactory.provideMyTicketsApi(myTicketsApiModule, sdkApi());
          myTicketsBuzzfeedApi = DoubleCheck.reentrantCheck(myTicketsBuzzfeedApi, local);
        }
      }
    }
    return (MyTicketsBuzzfeedApi) local;
  }

  // Controller over the cached API and AuthController; myTicketsRepository() and
  // MyTicketsFetchWorker receive this one instance.
  @Override
  public MyTicketsBuzzfeedController myTicketsBuzzfeedController() {
    Object local = myTicketsBuzzfeedController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsBuzzfeedController;
        if (local instanceof MemoizedSentinel) {
          local = MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory.provideMyTicketsBuzzfeedController(myTicketsApiModule, myTicketsBuzzfeedApi(), authController());
          myTicketsBuzzfeedController = DoubleCheck.reentrantCheck(myTicketsBuzzfeedController, local);
        }
      }
    }
    return (MyTicketsBuzzfeedController) local;
  }

  // Built from the context once; every cache that writes day-of-event files goes through this
  // manager.
  @Override
  public DayOfEventRepositoryFileManager dayOfEventRepositoryFileManager() {
    Object local = dayOfEventRepositoryFileManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRepositoryFileManager;
        if (local instanceof MemoizedSentinel) {
          local = SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory.provideDayOfEventRepositoryFileManager(sdkDayOfEventFileManagerModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          dayOfEventRepositoryFileManager = DoubleCheck.reentrantCheck(dayOfEventRepositoryFileManager, local);
        }
      }
    }
    return (DayOfEventRepositoryFileManager) local;
  }

  // Cached passes API over sdkApi().
  @Override
  public GooglePayPassesApi googlePayPassesApi() {
    Object local = googlePayPassesApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = googlePayPassesApi;
        if (local instanceof MemoizedSentinel) {
          local = EventTicketsApiModule_ProvideGooglePayPassesApiFactory.provideGooglePayPassesApi(eventTicketsApiModule, sdkApi());
          googlePayPassesApi = DoubleCheck.reentrantCheck(googlePayPassesApi, local);
        }
      }
    }
    return (GooglePayPassesApi) local;
  }

  // Not cached: each call asks the module for a repository over the cached passes API and RxJava 2
  // factory.
  @Override
  public GooglePayPassesRepository googlePayPassesRepository() {
    return DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory.provideGooglePayPassesRepository(dayOfEventRepositoryModule, googlePayPassesApi(), rxSchedulerFactory2());
  }

  // Cached widgets API over sdkApi(); only widgetsRepository() uses it.
  @Override
  public WidgetsApi widgetsApi() {
    Object local = widgetsApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = widgetsApi;
        if (local instanceof MemoizedSentinel) {
          local = WidgetsApiModule_ProvideEventTicketsApiFactory.provideEventTicketsApi(widgetsApiModule, sdkApi());
          widgetsApi = DoubleCheck.reentrantCheck(widgetsApi, local);
        }
      }
    }
    return (WidgetsApi) local;
  }

  // Disk cache built like the event tickets one, from the shared file manager, write scheduler,
  // Gson and crash reporter.
  @Override
  public WidgetsDiskCache widgetsDiskCache() {
    Object local = widgetsDiskCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = widgetsDiskCache;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideWidgetCacheFactory.provideWidgetCache(dayOfEventRepositoryModule, dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
          widgetsDiskCache = DoubleCheck.reentrantCheck(widgetsDiskCache, local);
        }
      }
    }
    return (WidgetsDiskCache) local;
  }

  // Widgets repository over the API, disk cache, widgets image prefetcher, update notifier, crash
  // reporter, RxJava 2 factory and AuthController.
  @Override
  public WidgetsRepository widgetsRepository() {
    Object local = widgetsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = widgetsRepository;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory.provideWidgetsRepository(dayOfEventRepositoryModule, widgetsApi(), widgetsDiskCache(), widgetImageCache(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), rxSchedulerFactory2(), authController());
          widgetsRepository = DoubleCheck.reentrantCheck(widgetsRepository, local);
        }
      }
    }
    return (WidgetsRepository) local;
  }

  // First use builds the purger set, which builds eventTicketsRepository(), widgetsRepository(),
  // pdfRepository(), eventTicketsImageCache() and membershipCardsRepository().
  // myTicketsRepository() depends on this, so the my-tickets chain pulls in every day-of-event
  // repository.
  @Override
  public PrefetchManager prefetchManager() {
    Object local = prefetchManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = prefetchManager;
        if (local instanceof MemoizedSentinel) {
          local = prefetchManagerImpl();
          prefetchManager = DoubleCheck.reentrantCheck(prefetchManager, local);
        }
      }
    }
    return (PrefetchManager) local;
  }

  // Cached PDF API over sdkApi().
  @Override
  public PdfApi pdfApi() {
    Object local = pdfApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = pdfApi;
        if (local instanceof MemoizedSentinel) {
          local = EventTicketsApiModule_ProvidePdfApiFactory.providePdfApi(eventTicketsApiModule, sdkApi());
          pdfApi = DoubleCheck.reentrantCheck(pdfApi, local);
        }
      }
    }
    return (PdfApi) local;
  }

  // PDF disk cache needing only the file manager; unlike the other disk caches it takes no
  // scheduler or Gson.
  @Override
  public PdfDiskCache pdfDiskCache() {
    Object local = pdfDiskCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = pdfDiskCache;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory.providePdfDiskCache(dayOfEventRepositoryModule, dayOfEventRepositoryFileManager());
          pdfDiskCache = DoubleCheck.reentrantCheck(pdfDiskCache, local);
        }
      }
    }
    return (PdfDiskCache) local;
  }

  // Repository over the PDF API and disk cache; the PDF purger wraps this instance.
  @Override
  public PdfRepository pdfRepository() {
    Object local = pdfRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = pdfRepository;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvidePdfRepositoryFactory.providePdfRepository(dayOfEventRepositoryModule, pdfApi(), pdfDiskCache());
          pdfRepository = DoubleCheck.reentrantCheck(pdfRepository, local);
        }
      }
    }
    return (PdfRepository) local;
  }

  // Takes the file manager, Gson, my-tickets controller, crash reporter, prefetch manager, update
  // notifier, work manager wrapper and AuthController. Through prefetchManager() its first build
  // constructs the whole day-of-event graph.
  @Override
  public MyTicketsRepository myTicketsRepository() {
    Object local = myTicketsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsRepository;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory.provideMyTicketsRepository(dayOfEventRepositoryModule, dayOfEventRepositoryFileManager(), gson(), myTicketsBuzzfeedController(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), prefetchManager(), dayOfEventUpdateNotifier(), galroTroWorkManager(), authController());
          myTicketsRepository = DoubleCheck.reentrantCheck(myTicketsRepository, local);
        }
      }
    }
    return (MyTicketsRepository) local;
  }

  // New set on every call, holding the five cached purgers; prefetchManagerImpl() takes one such
  // set.
  @Override
  public Set<DayOfEventCachePurger> setEventTicketCachePurgers() {
    return SetBuilder.<DayOfEventCachePurger>newSetBuilder(5).add(provideEventTicketPurger()).add(provideWidgetPurger()).add(providePdfCachePurger()).add(provideScreenshotImageCachePurger()).add(provideMembershipCardCachePurger()).build();
  }

  // Returns the cached SdkPreferences under its DayOfEventRepositoryPreferences type.
  @Override
  public DayOfEventRepositoryPreferences dayOfEventRepositoryPreferences() {
    return sdkPreferences();
  }

  // Cached in the screenshotImageCache field. It wraps eventTicketsScreenshotStore(), and both the
  // event tickets repository and the screenshot purger take this instance.
  @Override
  public ScreenshotImageCache eventTicketsImageCache() {
    Object local = screenshotImageCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = screenshotImageCache;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_EventTicketsImageCacheFactory.eventTicketsImageCache(dayOfEventRepositoryModule, eventTicketsScreenshotStore(), rxSchedulerFactory2());
          screenshotImageCache = DoubleCheck.reentrantCheck(screenshotImageCache, local);
        }
      }
    }
    return (ScreenshotImageCache) local;
  }

  // Here the new impl is built inside the reentrantCheck argument and then stored, which gives the
  // same result as the build-then-check form used elsewhere.
  @Override
  public GalroTroWorkManager galroTroWorkManager() {
    Object local = galroTroWorkManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = galroTroWorkManager;
        if (local instanceof MemoizedSentinel) {
          local =
              DoubleCheck.reentrantCheck(
                  galroTroWorkManager,
                  galroTroWorkManagerImpl());
          galroTroWorkManager = (Object) local;
        }
      }
    }
    return (GalroTroWorkManager) local;
  }

  // Location controller over the fused wrapper, RxJava 2 factory, SdkPreferences, combined geocode
  // mapper and permission checker; countryDeterminer() holds this same instance.
  @Override
  public LocationController locationController() {
    Object local = locationController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = locationController;
        if (local instanceof MemoizedSentinel) {
          local =
              DoubleCheck.reentrantCheck(
                  locationController,
                  LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory.provideLocationController$galrotro_location_core_release(locationControllerModule, fusedLocationProviderApiWrapper(), rxSchedulerFactory2(), sdkPreferences(), geocodeMapper(), permissionChecker()));
          locationController = (Object) local;
        }
      }
    }
    return (LocationController) local;
  }

  // Not cached; each call asks the transitions module again.
  @Override
  public GalroTroTransitions transitions() {
    return GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory.provideGalroTroTransitions(galroTroTransitionsModule);
  }

  // Built from the context once and then reused.
  @Override
  public TranslationUpdater sensorTranslationUpdater() {
    Object local = translationUpdater;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = translationUpdater;
        if (local instanceof MemoizedSentinel) {
          local =
              DoubleCheck.reentrantCheck(
                  translationUpdater,
                  SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory.provideSensorTranslationModule(sensorTranslationUpdaterModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule)));
          translationUpdater = (Object) local;
        }
      }
    }
    return (TranslationUpdater) local;
  }

  // Returns the cached sdkApi() under its SupportInfoApi type.
  @Override
  public SupportInfoApi supportInfoApi() {
    return sdkApi();
  }

  // Repository over sdkApi(), AuthController and the RxJava 1 factory.
  @Override
  public AccountRepository accountRepository() {
    Object local = accountRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = accountRepository;
        if (local instanceof MemoizedSentinel) {
          local =
              DoubleCheck.reentrantCheck(
                  accountRepository,
                  SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory.provideAccountRepository$sdk_users_release(sdkUsersModule, sdkApi(), authController(), rxSchedulerFactory()));
          accountRepository = (Object) local;
        }
      }
    }
    return (AccountRepository) local;
  }

  // Not cached: each call hands a new IdFactory.Impl to the module method.
  @Override
  public IdFactory idFactory() {
    return SdkUtilModule_ProvidesIdFactoryFactory.providesIdFactory(sdkUtilModule, new IdFactory.Impl());
  }

  // Member injection for AuthUserSyncWorker: logger, sdkApi() and AuthController.
  @Override
  public void inject(AuthUserSyncWorker authUserSyncWorker) {
    injectAuthUserSyncWorker(authUserSyncWorker);
  }

  // Sets the logger through the base worker injector first, then five worker fields. The
  // repository argument can build the whole prefetch and purger chain on the first injection of
  // any worker.
  private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    MyTicketsFetchWorker_MembersInjector.injectAuthController(instance, authController());
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, myTicketsBuzzfeedController());
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, myTicketsRepository());
    MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, sdkPreferences());
    MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
    return instance;
  }

  // Logger through the base worker injector, then the cached event tickets repository.
  private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, eventTicketsRepository());
    return instance;
  }

  // Logger through the base worker injector, then the cached membership cards repository.
  private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(MembershipCardsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance, membershipCardsRepository());
    return instance;
  }

  // Logger through the base worker injector, then sdkApi() under its CoreGalroTroApi type and the
  // AuthController view.
  private AuthUserSyncWorker injectAuthUserSyncWorker(AuthUserSyncWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    AuthUserSyncWorker_MembersInjector.injectCoreGalroTroApi(instance, sdkApi());
    AuthUserSyncWorker_MembersInjector.injectAuthController(instance, authController());
    return instance;
  }

  // New controller per call with a new GeofenceMapper.Impl. It takes the data repository first and
  // the platform repository second, the reverse of the removal controller's order.
  private GeofenceAddControllerImpl geofenceAddControllerImpl() {
    return new GeofenceAddControllerImpl(geofencingDataRepository(), geofencingPlatformRepository(), new GeofenceMapper.Impl(), rxSchedulerFactory2());
  }

  // New controller per call over the shared platform and data repositories; NotificationWorker,
  // the transition receiver and the notification cleanup path each get their own.
  private GeofenceRemovalControllerImpl geofenceRemovalControllerImpl() {
    return new GeofenceRemovalControllerImpl(geofencingPlatformRepository(), geofencingDataRepository(), rxSchedulerFactory2());
  }

  // New repository per call over the shared work manager wrapper. For example, one
  // notificationSourcesObservingControllerImpl() call creates three of them: for the filter, the
  // cleanup and the scheduling controllers.
  private NotificationWorkRepositoryImpl notificationWorkRepositoryImpl() {
    return NotificationWorkRepositoryImpl_Factory.newInstance(galroTroWorkManager(), rxSchedulerFactory2());
  }

  // Preferences from the notifications module, separate from the geofencing preferences in
  // namedSharedPreferences.
  private SharedPreferences notificationsSharedPreferences() {
    Object local = notificationsSharedPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = notificationsSharedPreferences;
        if (local instanceof MemoizedSentinel) {
          local = NotificationsModule_Companion_ProvidesSharedPreferencesFactory.providesSharedPreferences(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          notificationsSharedPreferences = DoubleCheck.reentrantCheck(notificationsSharedPreferences, local);
        }
      }
    }
    return (SharedPreferences) local;
  }

  // Counting repository over the notifications preferences; NotificationWorker receives this one.
  private CountingRepository notificationsCountingRepository() {
    Object local = notificationsCountingRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = notificationsCountingRepository;
        if (local instanceof MemoizedSentinel) {
          local = NotificationsModule_Companion_ProvidesCountingRepositoryFactory.providesCountingRepository(notificationsSharedPreferences());
          notificationsCountingRepository = DoubleCheck.reentrantCheck(notificationsCountingRepository, local);
        }
      }
    }
    return (CountingRepository) local;
  }

  // Cached source built from the event tickets API, RxJava 2 factory, a condition mapper over a
  // new DateFactoryImpl, the crash reporter and three constants from the notification source
  // module.
  private NotificationSource eventTicketNotificationSource() {
    Object local = eventTicketNotificationSource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketNotificationSource;
        if (local instanceof MemoizedSentinel) {
          local = EventTicketNotificationSource_Factory.newInstance(eventTicketsApi(), rxSchedulerFactory2(), DayOfEventConditionMapperImpl_Factory.newInstance(new DateFactoryImpl()), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), DayOfEventNotificationSourceModule_Companion_ProvidesIconResourceFactory.providesIconResource(), DayOfEventNotificationSourceModule_Companion_ProvidesChannelGroupIdFactory.providesChannelGroupId(), DayOfEventNotificationSourceModule_Companion_ProvidesEventTicketNotificationSourceUniqueIdentifierFactory.providesEventTicketNotificationSourceUniqueIdentifier());
          eventTicketNotificationSource = DoubleCheck.reentrantCheck(eventTicketNotificationSource, local);
        }
      }
    }
    return (NotificationSource) local;
  }

  // Builds a new observing controller per call. It nests an ingest controller made of a filter, a
  // cleanup (with a new removal controller) and a scheduling controller, then adds a one-element
  // source set, the RxJava 2 factory and the crash reporter. Only the notification source and
  // scheduler factory are cached.
  private NotificationSourcesObservingControllerImpl notificationSourcesObservingControllerImpl() {
    return NotificationSourcesObservingControllerImpl_Factory.newInstance(IngestNotificationGroupControllerImpl_Factory.newInstance(FilterAlreadyScheduledNotificationsControllerImpl_Factory.newInstance(notificationWorkRepositoryImpl(), rxSchedulerFactory2()), CleanupUnusedGroupArtifactsImpl_Factory.newInstance(geofenceRemovalControllerImpl(), notificationWorkRepositoryImpl(), rxSchedulerFactory2()), NotificationSchedulingControllerImpl_Factory.newInstance(notificationWorkRepositoryImpl()), rxSchedulerFactory2()), Collections.<NotificationSource>singleton(eventTicketNotificationSource()), rxSchedulerFactory2(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
  }

  // Notifier built from the context once; TicketIngestionService receives it.
  private DoETicketIngestionNotifier doETicketIngestionNotifier() {
    Object local = doETicketIngestionNotifier;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = doETicketIngestionNotifier;
        if (local instanceof MemoizedSentinel) {
          local = SdkTicketIngestionModule_Companion_ProvideTicketIngestionNotifier$sdk_releaseFactory.provideTicketIngestionNotifier$sdk_release(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          doETicketIngestionNotifier = DoubleCheck.reentrantCheck(doETicketIngestionNotifier, local);
        }
      }
    }
    return (DoETicketIngestionNotifier) local;
  }

  // Controller built from no inputs and cached; TicketIngestionService receives it.
  private DoETicketIngestionController doETicketIngestionController() {
    Object local = doETicketIngestionController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = doETicketIngestionController;
        if (local instanceof MemoizedSentinel) {
          local = SdkTicketIngestionModule_Companion_ProvideTicketIngestionController$sdk_releaseFactory.provideTicketIngestionController$sdk_release();
          doETicketIngestionController = DoubleCheck.reentrantCheck(doETicketIngestionController, local);
        }
      }
    }
    return (DoETicketIngestionController) local;
  }

  // Member injection for TicketIngestionService; see injectTicketIngestionService.
  @Override
  public void inject(TicketIngestionService service) {
    injectTicketIngestionService(service);
  }

  // Gives the service the RxJava 1 factory, the cached ingestion controller, the logger and the
  // cached notifier.
  private TicketIngestionService injectTicketIngestionService(TicketIngestionService instance) {
    TicketIngestionService_MembersInjector.injectRxSched(instance, rxSchedulerFactory());
    TicketIngestionService_MembersInjector.injectIngestionController(instance, doETicketIngestionController());
    TicketIngestionService_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    TicketIngestionService_MembersInjector.injectNotifier(instance, doETicketIngestionNotifier());
    return instance;
  }

  // Member injection for NotificationWorker; see injectNotificationWorker.
  @Override
  public void inject(NotificationWorker worker) {
    injectNotificationWorker(worker);
  }

  // Each worker gets a new removal controller but the shared notifications counting repository.
  private NotificationWorker injectNotificationWorker(NotificationWorker instance) {
    NotificationWorker_MembersInjector.injectGeofenceRemovalController(instance, geofenceRemovalControllerImpl());
    NotificationWorker_MembersInjector.injectCountingRepository(instance, notificationsCountingRepository());
    NotificationWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    return instance;
  }

  // Member injection for GeofencedNotificationWorker; see injectGeofencedNotificationWorker.
  @Override
  public void inject(GeofencedNotificationWorker worker) {
    injectGeofencedNotificationWorker(worker);
  }

  // Gives the worker a new add controller over the shared geofencing repositories.
  private GeofencedNotificationWorker injectGeofencedNotificationWorker(
      GeofencedNotificationWorker instance) {
    GeofencedNotificationWorker_MembersInjector.injectGeofenceAddController(instance, geofenceAddControllerImpl());
    return instance;
  }

  // Member injection for the geofence transition receiver; see
  // injectGeofencedNotificationsTransitionReceiver.
  @Override
  public void inject(
      GeofencedNotificationsTransitionReceiver geofencedNotificationsTransitionReceiver) {
    injectGeofencedNotificationsTransitionReceiver(geofencedNotificationsTransitionReceiver);
  }

  // Creates two separate notification work repositories, one injected directly and one inside the
  // cancel controller, along with a new removal controller.
  private GeofencedNotificationsTransitionReceiver injectGeofencedNotificationsTransitionReceiver(
      GeofencedNotificationsTransitionReceiver instance) {
    GeofencedNotificationsTransitionReceiver_MembersInjector.injectNotificationWorkRepository(instance, notificationWorkRepositoryImpl());
    GeofencedNotificationsTransitionReceiver_MembersInjector.injectCancelUnfinishedNotificationsByTagController(instance, CancelUnfinishedNotificationsByTagControllerImpl_Factory.newInstance(geofenceRemovalControllerImpl(), notificationWorkRepositoryImpl(), rxSchedulerFactory2()));
    GeofencedNotificationsTransitionReceiver_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    return instance;
  }

  // Member injection for DeviceRebootReceiver; see injectDeviceRebootReceiver.
  @Override
  public void inject(DeviceRebootReceiver deviceRebootReceiver) {
    injectDeviceRebootReceiver(deviceRebootReceiver);
  }

  // Gives the receiver a new geofencing work repository from impl().
  private DeviceRebootReceiver injectDeviceRebootReceiver(DeviceRebootReceiver instance) {
    DeviceRebootReceiver_MembersInjector.injectGeofenceWorkRepository(instance, impl());
    return instance;
  }

  // Member injection for GeofenceRegistrationWorker; see injectGeofenceRegistrationWorker.
  @Override
  public void inject(GeofenceRegistrationWorker geofenceRegistrationWorker) {
    injectGeofenceRegistrationWorker(geofenceRegistrationWorker);
  }

  // Gives the worker a new registration controller and the crash reporter.
  private GeofenceRegistrationWorker injectGeofenceRegistrationWorker(
      GeofenceRegistrationWorker instance) {
    GeofenceRegistrationWorker_MembersInjector.injectGeofenceRegistrationController(instance, geofenceRegistrationControllerImpl());
    GeofenceRegistrationWorker_MembersInjector.injectCrashReporter(instance, SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
    return instance;
  }

  // Member injection for the sign-in button; it receives the cached public OAuth client.
  @Override
  public void inject(GalroTroSignInButton galroTroSignInButton) {
    injectGalroTroSignInButton(galroTroSignInButton);
  }

  // Sets only the OAuth client, the same instance galroTro() passes into GalroTroImpl.
  private GalroTroSignInButton injectGalroTroSignInButton(GalroTroSignInButton instance) {
    GalroTroSignInButton_MembersInjector.injectOAuthClient(instance, oAuthClient());
    return instance;
  }

  // Member injection for the OAuth receiver activity; see injectGalroTroOAuthReceiverActivity.
  @Override
  public void inject(GalroTroOAuthReceiverActivity galroTroOAuthReceiverActivity) {
    injectGalroTroOAuthReceiverActivity(galroTroOAuthReceiverActivity);
  }

  // Sets both OAuth clients, each resting on its own OAuthClientImpl, plus the RxJava 1 factory,
  // the logger and the shared update notifier.
  private GalroTroOAuthReceiverActivity injectGalroTroOAuthReceiverActivity(
      GalroTroOAuthReceiverActivity instance) {
    GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClientPrivate(instance, oAuthClientPrivate());
    GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClient(instance, oAuthClient());
    GalroTroOAuthReceiverActivity_MembersInjector.injectRxSched(instance, rxSchedulerFactory());
    GalroTroOAuthReceiverActivity_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    GalroTroOAuthReceiverActivity_MembersInjector.injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifier());
    return instance;
  }

  // One notifier shared by every day-of-event repository, the marketplace and transfers
  // controllers and the OAuth receiver activity.
  @Override
  public DayOfEventUpdateNotifier dayOfEventUpdateNotifier() {
    Object local = dayOfEventUpdateNotifier;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventUpdateNotifier;
        if (local instanceof MemoizedSentinel) {
          local =
              DoubleCheck.reentrantCheck(
                  dayOfEventUpdateNotifier,
                  SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory.provideDayOfEventUpdateNotifier());
          dayOfEventUpdateNotifier = (Object) local;
        }
      }
    }
    return (DayOfEventUpdateNotifier) local;
  }

  /**
   * Collects the modules a caller may supply. BaseSdkModule, SdkLoggingModule,
   * GalroTroPaymentsModule, SdkSalesModule and OAuthClientModule must be set before build().
   * Payouts and transitions fall back to defaults.
   */
  private static final class Builder implements SdkComponent.Builder {
    /**
     * Holds the base module until build(); a later setter call replaces it.
     */
    private BaseSdkModule baseSdkModule;

    private OAuthClientModule oAuthClientModule;

    private SdkLoggingModule sdkLoggingModule;

    /**
     * Stays null until set. build() stores a default here, so a second build() on this Builder
     * reuses that same default module.
     */
    private SdkPayoutsModule sdkPayoutsModule;

    private SdkSalesModule sdkSalesModule;

    private GalroTroPaymentsModule galroTroPaymentsModule;

    /**
     * Like sdkPayoutsModule, filled with a default by build() and kept in the Builder after that.
     */
    private GalroTroTransitionsModule galroTroTransitionsModule;

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null never
     * reaches build()'s missing-module checks. Calling a setter again replaces the earlier module.
     */
    @Override
    public Builder baseSdkModule(BaseSdkModule baseSdkModule) {
      this.baseSdkModule = Preconditions.checkNotNull(baseSdkModule);
      return this;
    }

    /**
     * Required setter; without it build() throws.
     */
    @Override
    public Builder sdkLoggingModule(SdkLoggingModule sdkLoggingModule) {
      this.sdkLoggingModule = Preconditions.checkNotNull(sdkLoggingModule);
      return this;
    }

    /**
     * Optional setter; skipping it leaves build() to create a default.
     */
    @Override
    public Builder payoutsModule(SdkPayoutsModule payoutsModule) {
      this.sdkPayoutsModule = Preconditions.checkNotNull(payoutsModule);
      return this;
    }

    /**
     * Required setter for the payments module.
     */
    @Override
    public Builder paymentsModule(GalroTroPaymentsModule paymentsModule) {
      this.galroTroPaymentsModule = Preconditions.checkNotNull(paymentsModule);
      return this;
    }

    /**
     * Required setter for the sales module.
     */
    @Override
    public Builder salesModule(SdkSalesModule salesModule) {
      this.sdkSalesModule = Preconditions.checkNotNull(salesModule);
      return this;
    }

    /**
     * Required setter for the OAuth module.
     */
    @Override
    public Builder oAuthClientModule(OAuthClientModule oAuthClientModule) {
      this.oAuthClientModule = Preconditions.checkNotNull(oAuthClientModule);
      return this;
    }

    /**
     * Optional setter; build() creates a default transitions module when it is skipped.
     */
    @Override
    public Builder transitionsModule(GalroTroTransitionsModule transitionsModule) {
      this.galroTroTransitionsModule = Preconditions.checkNotNull(transitionsModule);
      return this;
    }

    /**
     * Checks the required modules in a fixed order and throws IllegalStateException naming the
     * first one missing. For example, with neither base nor logging module set, the message names
     * BaseSdkModule only. The other 20 modules are created new on each build().
     */
    @Override
    public SdkComponent build() {
      if (baseSdkModule == null) {
        throw new IllegalStateException(BaseSdkModule.class.getCanonicalName() + " must be set");
      }
      if (sdkLoggingModule == null) {
        throw new IllegalStateException(SdkLoggingModule.class.getCanonicalName() + " must be set");
      }
      // If both payouts and payments are unset, this line stores a default payouts module before
      // the payments check throws, and that default stays in the Builder for any later build().
      if (sdkPayoutsModule == null) {
        this.sdkPayoutsModule = new SdkPayoutsModule();
      }
      if (galroTroPaymentsModule == null) {
        throw new IllegalStateException(GalroTroPaymentsModule.class.getCanonicalName() + " must be set");
      }
      if (sdkSalesModule == null) {
        throw new IllegalStateException(SdkSalesModule.class.getCanonicalName() + " must be set");
      }
      if (oAuthClientModule == null) {
        throw new IllegalStateException(OAuthClientModule.class.getCanonicalName() + " must be set");
      }
      if (galroTroTransitionsModule == null) {
        this.galroTroTransitionsModule = new GalroTroTransitionsModule();
      }
      // The constructor parameters all have distinct module types, so a misplaced argument fails
      // to compile rather than wiring the wrong module.
      return new DaggerSdkComponent(baseSdkModule, new ContactsModule(),
          new DayOfEventRepositoryModule(), new DummyModule(), new EventTicketsApiModule(),
          new LocationControllerModule(), new LocationModule(), new MapboxModule(), new MyTicketsApiModule(),
          oAuthClientModule, new RxBroadcastModule(), new SdkDayOfEventFileManagerModule(),
          new SdkDummyAnalyticsModule(), sdkLoggingModule, new SdkMarketsModule(), new SdkNetworkModule(),
          sdkPayoutsModule, sdkSalesModule, new SdkTransfersModule(), new SdkUsersModule(),
          new SdkUtilModule(), new GalroTroEpoxyModule(), galroTroPaymentsModule, galroTroTransitionsModule,
          new SensorTranslationUpdaterModule(), new SocialModule(), new WidgetsApiModule());
    }
  }
}
