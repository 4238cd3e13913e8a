/*
 * Builds the widgets repository by configuring the shared day-of-event repository base for
 * WidgetsResponse.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/**
 * Adds no members of its own. It passes the widgets API, disk cache, update notifier, crash
 * reporter, scheduler factory and auth controller to the base. The prefetcher becomes the only
 * image prefetcher, and each response is identified by its eventId.
 */
internal class WidgetsRepositoryImpl(
    api: WidgetsApi,
    diskCache: WidgetsDiskCache,
    imageCache: WidgetsImagePrefetcher,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2,
    authController: AuthController,
) : DayOfEventRepositoryImpl<WidgetsResponse>(
    api = api,
    diskCache = diskCache,
    rxSchedulerFactory = rxSchedulerFactory,
    updateNotifier = updateNotifier,
    crashReporter = crashReporter,
    imagePrefetchers = arrayOf(imageCache),
    authController = authController,
    idFinder = { response -> response.eventId },
), WidgetsRepository
