/*
 * Lists the objects the SDK component hands out directly to code outside the graph. Each
 * no-argument method is a Dagger provision method that returns the binding for its return type,
 * narrowed by a qualifier annotation where one is present. The interface also extends four
 * injector interfaces, so the component that implements it must provide their inject methods too.
 * A method can stay here only if some module in SdkComponent binds that type with exactly the same
 * qualifier; otherwise compilation fails.
 */
package com.galrotro.android.sdk.dagger

import android.content.Context
import com.google.gson.Gson
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedApi
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.image.DayOfEventPicassoInjector
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.dagger.ListOnGalroTroInjector
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Injector
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.sdk.network.LongTimeout
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.sdk.sale.SaleAnalytics
import com.galrotro.android.sdk.user.UserClient
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.social.UserAutocomplete
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.android.transfer.SdkTransfersController
import com.galrotro.android.transitions.GalroTroTransitions
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import com.galrotro.android.users.AccountRepository
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.dagger.Screenshot
import com.galrotro.identifying.IdFactory
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Named

interface SdkComponentBinder : DayOfEventPicassoInjector, DayOfEventRepositoryInjector, ListOnGalroTroInjector, RxSchedulerFactory2Injector {

    /**
     * The qualifier is part of the binding key, so only a Context bound with this exact name
     * satisfies this method. An unqualified Context binding would not.
     */
    @Named("application_context")
    fun context(): Context

    fun appInitializables(): Set<@JvmSuppressWildcards AppInitializable>

    fun accountRepository(): AccountRepository

    fun eventTicketsImageCache(): ScreenshotImageCache

    fun pdfRepository(): PdfRepository

    fun pdfDiskCache(): PdfDiskCache

    /**
     * Returns only the CountryDeterminer bound under this name. Other CountryDeterminer bindings
     * in the graph remain separate keys.
     */
    @Named("BaseCountryDeterminer")
    fun countryDeterminer(): CountryDeterminer

    fun dayOfEventRepositoryPreferences(): DayOfEventRepositoryPreferences

    /**
     * Follows the same multibinding rules as appInitializables, so all cache purgers contributed
     * by any module arrive together in one set.
     */
    fun setEventTicketCachePurgers(): Set<@JvmSuppressWildcards DayOfEventCachePurger>

    fun dayOfEventRepositoryFileManager(): DayOfEventRepositoryFileManager

    fun eventTicketsDiskCache(): EventTicketsDiskCache

    fun pdfApi(): PdfApi

    fun eventTicketsApi(): EventTicketsApi

    fun eventTicketsRepository(): EventTicketsRepository

    fun googlePayPassesApi(): GooglePayPassesApi

    fun googlePayPassesRepository(): GooglePayPassesRepository

    fun supportInfoApi(): SupportInfoApi

    fun membershipCardsRepository(): MembershipCardsRepository

    fun membershipCardsDiskCache(): MembershipCardsDiskCache

    fun authController(): AuthController

    fun rxPaymentMethodsStore(): RxPaymentMethodsStore

    fun rxPayoutMethodsStore(): RxPayoutMethodStore

    @Screenshot
    fun screenshotPicasso(): @JvmSuppressWildcards PicassoCompat

    fun barcodeImageLoader(): BarcodeImageLoader

    /**
     * Unqualified CoreGalroTroApi. This is the same binding AuthUserSyncWorker injects.
     */
    fun coreGalroTroApi(): CoreGalroTroApi

    @LongTimeout
    fun coreGalroTroApiLongTimeout(): CoreGalroTroApi

    fun transfersController(): SdkTransfersController

    fun rxSchedulerFactory(): RxSchedulerFactory

    fun logger(): Logger

    fun crashReporter(): CrashReporter

    fun resourcesHelper(): ResourcesHelper

    fun prefetchManager(): PrefetchManager

    fun sdkApi(): SdkApi

    fun networkStatusService(): NetworkStatusService

    fun sdkAuthController(): SdkAuthController

    fun oAuthClient(): OAuthClient

    fun permissionChecker(): PermissionChecker

    /**
     * Only the Gson bound under "standard" is returned. Requesting an unqualified Gson would
     * resolve a different key, if one exists.
     */
    @Named("standard")
    fun gson(): Gson

    fun userClient(): UserClient

    fun saleAnalytics(): SaleAnalytics

    fun authLogoutController(): AuthLogoutController

    fun paymentCardVault(): PaymentCardVault

    fun paymentMethodAnalytics(): PaymentMethodsAnalytics

    fun marketsController(): MarketsController

    fun userAutocomplete(): UserAutocomplete

    fun contactsDatabase(): ContactsDatabase

    fun idFactory(): IdFactory

    fun galroTro(): GalroTro

    fun dayOfEventUpdateNotifier(): DayOfEventUpdateNotifier

    fun widgetsRepository(): WidgetsRepository

    fun widgetsDiskCache(): WidgetsDiskCache

    fun widgetsApi(): WidgetsApi

    /**
     * Like every getter here, this returns whatever its module binds for the type. Whether
     * repeated calls return one shared instance depends on the scope of that binding, not on this
     * interface.
     */
    fun galroTroWorkManager(): GalroTroWorkManager
    fun transitions(): GalroTroTransitions
    fun markdownTextProcessor(): MarkdownTextViewLayout.MarkdownTextProcessor
    fun locationController(): LocationController
    fun sensorTranslationUpdater(): TranslationUpdater
    fun myTicketsBuzzfeedApi(): MyTicketsBuzzfeedApi
    fun myTicketsBuzzfeedController(): MyTicketsBuzzfeedController
    fun myTicketsRepository(): MyTicketsRepository
}
