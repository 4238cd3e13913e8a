/*
 * Wires the day-of-event data layer for Dagger: repositories for my tickets, event tickets,
 * membership cards, widgets, PDFs and Google Pay passes, each built from its API, disk cache,
 * image prefetchers and shared services. The event ticket, membership card and widget disk caches
 * all take one single-threaded scheduler as their write scheduler, so that work runs one task at a
 * time in submission order. Several singletons also join two multibound sets, one of app
 * initializables and one of cache purgers. Code that injects those sets therefore reaches the same
 * instances the repositories use. Dagger builds objects in dependency order, not in the order the
 * methods appear here.
 */
package com.galrotro.android.dayofevent.repository

import android.content.Context
import com.google.gson.Gson
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepositoryImpl
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DefaultEventTicketScreenshotStore
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCacheImpl
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepositoryImpl
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCacheImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepositoryImpl
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventCache
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcherImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepositoryImpl
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.barcode.dagger.Screenshot
import com.sebchlan.picassocompat.PicassoCompat
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import javax.inject.Named
import javax.inject.Singleton

@Module
class DayOfEventRepositoryModule {
    /**
     * Uses the "standard" Gson, the same qualified instance the three disk caches below take. Like
     * the event ticket, membership card and widget repositories, it receives a
     * DayOfEventUpdateNotifier.
     */
    @Provides
    @Singleton
    fun provideMyTicketsRepository(
        fileManager: DayOfEventRepositoryFileManager,
        @Named("standard") gson: Gson,
        buzzfeedController: MyTicketsBuzzfeedController,
        crashReporter: CrashReporter,
        prefetchManager: PrefetchManager,
        updateNotifier: DayOfEventUpdateNotifier,
        galroTroWorkManager: GalroTroWorkManager,
        authController: AuthController,
    ): MyTicketsRepository {
        return MyTicketsRepositoryImpl(
            fileManager = fileManager,
            gson = gson,
            prefetchManager = prefetchManager,
            crashReporter = crashReporter,
            buzzfeedController = buzzfeedController,
            updateNotifier = updateNotifier,
            galroTroWorkManager = galroTroWorkManager,
            authController = authController,
        )
    }

    /**
     * Adds the scoped my-tickets repository to the Set<AppInitializable> multibinding. Both
     * bindings are scoped, so the set holds the object injected elsewhere, not a second copy. This
     * compiles only because MyTicketsRepository is a subtype of AppInitializable.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideMyTicketsRespositoryAppInitializable(
        myTicketsRepository: MyTicketsRepository,
    ): AppInitializable {
        return myTicketsRepository
    }

    @Provides
    @Singleton
    fun provideEventTicketsRepository(
        eventTicketsApi: EventTicketsApi,
        eventTicketsDiskCache: EventTicketsDiskCache,
        screenshotImageCache: ScreenshotImageCache,
        headerImageCache: HeaderImagePrefetcher,
        dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
        crashReporter: CrashReporter,
        eventTicketsRefetcher: EventTicketsRefetcher,
        rxSchedulerFactory: RxSchedulerFactory2,
        galroTroWorkManager: GalroTroWorkManager,
        authController: AuthController,
    ): EventTicketsRepository {
        return EventTicketsRepositoryImpl(
            eventTicketsApi = eventTicketsApi,
            diskCache = eventTicketsDiskCache,
            screenshotCache = screenshotImageCache,
            headerImageCache = headerImageCache,
            updateNotifier = dayOfEventUpdateNotifier,
            crashReporter = crashReporter,
            eventTicketsRefetcher = eventTicketsRefetcher,
            rxSchedulerFactory = rxSchedulerFactory,
            workManager = galroTroWorkManager,
            authController = authController,
        )
    }

    /**
     * Same shape as the event tickets repository without image caching: API service, a disk cache
     * on the shared write scheduler, notifier, crash reporter, work manager and auth controller.
     */
    @Provides
    @Singleton
    fun provideMembershipCardsRepository(
        apiService: MembershipCardsApiService,
        diskCache: MembershipCardsDiskCache,
        rxSchedulerFactory: RxSchedulerFactory2,
        dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
        crashReporter: CrashReporter,
        workManager: GalroTroWorkManager,
        authController: AuthController,
    ): MembershipCardsRepository {
        return MembershipCardsRepositoryImpl(
            apiService = apiService,
            diskCache = diskCache,
            rxSchedulerFactory = rxSchedulerFactory,
            updateNotifier = dayOfEventUpdateNotifier,
            crashReporter = crashReporter,
            workManager = workManager,
            authController = authController,
        )
    }

    @Provides
    @Singleton
    fun provideWidgetsRepository(
        api: WidgetsApi,
        diskCache: WidgetsDiskCache,
        imageCache: WidgetsImagePrefetcher,
        updateNotifier: DayOfEventUpdateNotifier,
        crashReporter: CrashReporter,
        rxSchedulerFactory: RxSchedulerFactory2,
        authController: AuthController,
    ): WidgetsRepository {
        return WidgetsRepositoryImpl(
            api = api,
            diskCache = diskCache,
            imageCache = imageCache,
            updateNotifier = updateNotifier,
            crashReporter = crashReporter,
            rxSchedulerFactory = rxSchedulerFactory,
            authController = authController,
        )
    }

    /**
     * Unscoped, so every injection site gets a fresh GooglePayPassesRepositoryImpl, and no state
     * it holds is shared between callers.
     */
    @Provides
    fun provideGooglePayPassesRepository(
        googlePayPassesApi: GooglePayPassesApi,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): GooglePayPassesRepository {
        return GooglePayPassesRepositoryImpl(
            googlePayPassesApi,
            rxSchedulerFactory,
        )
    }

    /**
     * A single refetcher instance is shared by everything that injects it, the event tickets
     * repository included.
     */
    @Provides
    @Singleton
    fun provideEventTicketsRefetcher(
        rxSchedulerFactory: RxSchedulerFactory2,
    ): EventTicketsRefetcher {
        return EventTicketsRefetcherImpl(
            rxSchedulerFactory = rxSchedulerFactory,
        )
    }

    @Provides
    @Singleton
    fun provideDefaultScreenshotStore(
        @Screenshot
        screenshotPicasso: PicassoCompat,
        rxSchedulerFactory: RxSchedulerFactory2,
        fileManager: DayOfEventRepositoryFileManager,
    ): EventTicketsScreenshotStore = DefaultEventTicketScreenshotStore(
        picasso = screenshotPicasso,
        schedulerFactory = rxSchedulerFactory,
        fileManager = fileManager,
    )

    /**
     * Wraps the single screenshot store. Both are singletons, so the event tickets repository and
     * the purger set reach the same store through this cache.
     */
    @Provides
    @Singleton
    fun eventTicketsImageCache(
        eventTicketsScreenshotStore: EventTicketsScreenshotStore,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): ScreenshotImageCache {
        return ScreenshotImageCacheImpl(
            screenshotStore = eventTicketsScreenshotStore,
            rxSchedulerFactory2 = rxSchedulerFactory,
        )
    }

    @Provides
    @Singleton
    fun widgetsImageCache(
        @DayOfEventImage
        dayOfEventPicasso: PicassoCompat,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): WidgetsImagePrefetcher {
        return WidgetsImagePrefetcherImpl(
            dayOfEventPicasso = dayOfEventPicasso,
            rxSchedulerFactory = rxSchedulerFactory,
        )
    }

    @Provides
    @Singleton
    fun headerImageCache(
        @Named("application_context")
        context: Context,
        @DayOfEventImage
        dayOfEventPicasso: PicassoCompat,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): HeaderImagePrefetcher {
        return HeaderImagePrefetcherImpl(
            context = context,
            dayOfEventPicasso = dayOfEventPicasso,
            rxSchedulerFactory = rxSchedulerFactory
        )
    }

    @DayOfEventCache
    @Provides
    @Singleton
    fun provideWriteScheduler(): Scheduler {
        // The thread factory only names the worker so it can be recognised in thread dumps and
        // crash traces. The name says event tickets, but membership card and widget cache work
        // runs on it too.
        return Schedulers.from(
            Executors.newSingleThreadScheduledExecutor(
                ThreadFactory { runnable -> Thread(runnable, "EventTicketsDiskCache") },
            ),
        )
    }

    /**
     * The three disk caches are built the same way. Sharing one scheduler serializes their writes
     * even though they all use the same file manager.
     */
    @Provides
    @Singleton
    fun provideEventTicketsCache(
        fileManager: DayOfEventRepositoryFileManager,
        @DayOfEventCache
        scheduler: Scheduler,
        @Named("standard")
        gson: Gson,
        crashReporter: CrashReporter,
    ): EventTicketsDiskCache {
        return EventTicketsDiskCacheImpl(
            fileManager = fileManager,
            writeScheduler = scheduler,
            gson = gson,
            crashReporter = crashReporter,
        )
    }

    @Provides
    @Singleton
    fun provideMembershipCardsCache(
        fileManager: DayOfEventRepositoryFileManager,
        @DayOfEventCache
        scheduler: Scheduler,
        @Named("standard")
        gson: Gson,
        crashReporter: CrashReporter,
    ): MembershipCardsDiskCache {
        return MembershipCardsDiskCacheImpl(
            fileManager = fileManager,
            writeScheduler = scheduler,
            gson = gson,
            crashReporter = crashReporter,
        )
    }

    @Provides
    @Singleton
    fun provideWidgetCache(
        fileManager: DayOfEventRepositoryFileManager,
        @DayOfEventCache
        scheduler: Scheduler,
        @Named("standard")
        gson: Gson,
        crashReporter: CrashReporter,
    ): WidgetsDiskCache {
        return WidgetsDiskCacheImpl(
            fileManager = fileManager,
            writeScheduler = scheduler,
            gson = gson,
            crashReporter = crashReporter,
        )
    }

    /**
     * Receives the singleton from providePdfDiskCache, so the repository and anything else that
     * injects PdfDiskCache hold the same cache instance.
     */
    @Provides
    @Singleton
    fun providePdfRepository(
        pdfApi: PdfApi,
        pdfDiskCache: PdfDiskCache,
    ): PdfRepository {
        return PdfRepositoryImpl(
            pdfApi = pdfApi,
            pdfDiskCache = pdfDiskCache,
        )
    }

    /**
     * Unlike the other disk caches, it takes only the file manager: no write scheduler, Gson or
     * crash reporter.
     */
    @Provides
    @Singleton
    fun providePdfDiskCache(
        fileManager: DayOfEventRepositoryFileManager,
    ): PdfDiskCache {
        return PdfDiskCacheImpl(
            fileManager = fileManager,
        )
    }

    /**
     * This and the next four methods each add an existing singleton to the
     * Set<DayOfEventCachePurger> multibinding: event tickets, widgets, PDF, screenshot image cache
     * and membership cards. My tickets is not among them. Every element is scoped, so purging
     * through the set acts on the live instances the app already uses.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideEventTicketPurger(
        eventTicketsRepository: EventTicketsRepository,
    ): DayOfEventCachePurger {
        return eventTicketsRepository
    }

    @Provides
    @IntoSet
    @Singleton
    fun provideWidgetPurger(
        widgetsRepository: WidgetsRepository,
    ): DayOfEventCachePurger {
        return widgetsRepository
    }

    @Provides
    @IntoSet
    @Singleton
    fun providePdfCachePurger(
        pdfRepository: PdfRepository,
    ): DayOfEventCachePurger {
        return pdfRepository
    }

    /**
     * The screenshot cache joins the set directly rather than through a repository, so it is its
     * own element in the purger set.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideScreenshotImageCachePurger(
        screenshotImageCache: ScreenshotImageCache,
    ): DayOfEventCachePurger {
        return screenshotImageCache
    }

    @Provides
    @IntoSet
    @Singleton
    fun provideMembershipCardCachePurger(
        membershipCardsRepository: MembershipCardsRepository,
    ): DayOfEventCachePurger {
        return membershipCardsRepository
    }
}
