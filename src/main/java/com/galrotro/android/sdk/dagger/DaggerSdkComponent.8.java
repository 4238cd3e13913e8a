package com.galrotro.android.sdk.dagger;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideGooglePayPassesApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvidePdfApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi;
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsApiFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedApi;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule;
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
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.ui.utilities.MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.SetBuilder;

import java.util.Set;

/**
 * Generated-style component: each field holding a MemoizedSentinel is created once and then
 * cached, while methods that call a factory directly return a new instance on every call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSdkComponent implements SdkComponent {
  private final SdkLoggingModule sdkLoggingModule;

  // Every scoped field starts as a fresh MemoizedSentinel instance, and that instance doubles as
  // the lock for its own binding, so separate bindings never contend on one monitor.
  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object sdkPreferences = new MemoizedSentinel();

  private volatile Object authController = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object dayOfEventCacheScheduler = new MemoizedSentinel();

  private volatile Object markdownTextProcessor = new MemoizedSentinel();

  private volatile Object myTicketsBuzzfeedApi = new MemoizedSentinel();

  private volatile Object myTicketsBuzzfeedController = new MemoizedSentinel();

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

  private volatile Object provideEventTicketPurger = new MemoizedSentinel();

  private volatile Object provideWidgetPurger = new MemoizedSentinel();

  private volatile Object providePdfCachePurger = new MemoizedSentinel();

  private volatile Object provideScreenshotImageCachePurger = new MemoizedSentinel();

  private volatile Object provideMembershipCardCachePurger = new MemoizedSentinel();

  private volatile Object eventTicketsScreenshotStore = new MemoizedSentinel();

  private volatile Object screenshotImageCache = new MemoizedSentinel();

  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  private final BaseSdkModule baseSdkModule;

  private final EventTicketsApiModule eventTicketsApiModule;

  private final MyTicketsApiModule myTicketsApiModule;

  private final SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModule;

  private final WidgetsApiModule widgetsApiModule;

  private final DayOfEventRepositoryModule dayOfEventRepositoryModule;

  // Scoped bindings are created lazily with double-checked locking on the sentinel.
  @Override
  public MarkdownTextViewLayout.MarkdownTextProcessor markdownTextProcessor() {
    // The first read outside the lock is the fast path once the processor exists; only the first
    // callers ever synchronize.
    Object local = markdownTextProcessor;
    if (local instanceof MemoizedSentinel) {
      // Locking on the sentinel read from the field, then re-reading the field inside, keeps two
      // threads from both building the instance; the second thread sees the stored value and skips
      // creation.
      synchronized (local) {
        local = markdownTextProcessor;
        if (local instanceof MemoizedSentinel) {
          local = MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory.provideMarkdownTextProcessor(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          // reentrantCheck fails if the field was already set to a different object while this
          // provider ran, which catches a binding that reaches itself through its own
          // dependencies; the field must be written only through this call.
          markdownTextProcessor = DoubleCheck.reentrantCheck(markdownTextProcessor, local);
        }
      }
    }
    // The volatile field is read once into a local so the fast path avoids the lock and the cast
    // is applied to a value that cannot change under us.
    return (MarkdownTextViewLayout.MarkdownTextProcessor) local;
  }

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

  @Override
  public MyTicketsBuzzfeedController myTicketsBuzzfeedController() {
    Object local = myTicketsBuzzfeedController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsBuzzfeedController;
        if (local instanceof MemoizedSentinel) {
          // Building the controller forces the buzzfeed API and auth controller first, each under
          // its own lock, so the nested locks are always taken in dependency order and never the
          // reverse.
          local = MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory.provideMyTicketsBuzzfeedController(myTicketsApiModule, myTicketsBuzzfeedApi(), authController());
          myTicketsBuzzfeedController = DoubleCheck.reentrantCheck(myTicketsBuzzfeedController, local);
        }
      }
    }
    return (MyTicketsBuzzfeedController) local;
  }

  @Override
  public DayOfEventRepositoryFileManager dayOfEventRepositoryFileManager() {
    Object local = dayOfEventRepositoryFileManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRepositoryFileManager;
        if (local instanceof MemoizedSentinel) {
          // The file manager depends only on the context, so it is safe to create early; the disk
          // caches for PDFs, widgets and my tickets all share this one instance.
          local = SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory.provideDayOfEventRepositoryFileManager(sdkDayOfEventFileManagerModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          dayOfEventRepositoryFileManager = DoubleCheck.reentrantCheck(dayOfEventRepositoryFileManager, local);
        }
      }
    }
    return (DayOfEventRepositoryFileManager) local;
  }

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

  @Override
  public GooglePayPassesRepository googlePayPassesRepository() {
    // Unscoped: every call creates a new repository, though the API and scheduler factory it
    // receives are shared.
    return DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory.provideGooglePayPassesRepository(dayOfEventRepositoryModule, googlePayPassesApi(), rxSchedulerFactory2());
  }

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

  @Override
  public WidgetsDiskCache widgetsDiskCache() {
    Object local = widgetsDiskCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = widgetsDiskCache;
        if (local instanceof MemoizedSentinel) {
          // The crash reporter is fetched from the logging module on every build rather than
          // cached here, so each consumer gets whatever that provider returns.
          local = DayOfEventRepositoryModule_ProvideWidgetCacheFactory.provideWidgetCache(dayOfEventRepositoryModule, dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
          widgetsDiskCache = DoubleCheck.reentrantCheck(widgetsDiskCache, local);
        }
      }
    }
    return (WidgetsDiskCache) local;
  }

  @Override
  public WidgetsRepository widgetsRepository() {
    Object local = widgetsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = widgetsRepository;
        if (local instanceof MemoizedSentinel) {
          // The repository pulls in widget API, disk cache, image caches, update notifier,
          // scheduler and auth, so the first call here may build a long chain of other singletons.
          local = DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory.provideWidgetsRepository(dayOfEventRepositoryModule, widgetsApi(), widgetsDiskCache(), widgetImageCache(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), rxSchedulerFactory2(), authController());
          widgetsRepository = DoubleCheck.reentrantCheck(widgetsRepository, local);
        }
      }
    }
    return (WidgetsRepository) local;
  }

  @Override
  public PrefetchManager prefetchManager() {
    Object local = prefetchManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = prefetchManager;
        if (local instanceof MemoizedSentinel) {
          // The manager is built by a separate method that assembles its own dependencies; only
          // its result is cached here.
          local = prefetchManagerImpl();
          prefetchManager = DoubleCheck.reentrantCheck(prefetchManager, local);
        }
      }
    }
    return (PrefetchManager) local;
  }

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

  @Override
  public MyTicketsRepository myTicketsRepository() {
    Object local = myTicketsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsRepository;
        if (local instanceof MemoizedSentinel) {
          // This is the widest dependency list in the component; a cycle back to
          // myTicketsRepository anywhere in it would trip the reentrant check above.
          local = DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory.provideMyTicketsRepository(dayOfEventRepositoryModule, dayOfEventRepositoryFileManager(), gson(), myTicketsBuzzfeedController(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), prefetchManager(), dayOfEventUpdateNotifier(), galroTroWorkManager(), authController());
          myTicketsRepository = DoubleCheck.reentrantCheck(myTicketsRepository, local);
        }
      }
    }
    return (MyTicketsRepository) local;
  }

  @Override
  public Set<DayOfEventCachePurger> setEventTicketCachePurgers() {
    // A new set is built on each call, sized for the five purgers; each purger itself is a cached
    // singleton, so every returned set holds the same five objects.
    return SetBuilder.<DayOfEventCachePurger>newSetBuilder(5).add(provideEventTicketPurger()).add(provideWidgetPurger()).add(providePdfCachePurger()).add(provideScreenshotImageCachePurger()).add(provideMembershipCardCachePurger()).build();
  }

  @Override
  public DayOfEventRepositoryPreferences dayOfEventRepositoryPreferences() {
    // Repository preferences are served by the same cached SDK preferences object, so both views
    // share one instance and one store.
    return sdkPreferences();
  }

  @Override
  public ScreenshotImageCache eventTicketsImageCache() {
    Object local = screenshotImageCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = screenshotImageCache;
        if (local instanceof MemoizedSentinel) {
          // The image cache field is named screenshotImageCache while the method is
          // eventTicketsImageCache; both refer to this one cached instance.
          local = DayOfEventRepositoryModule_EventTicketsImageCacheFactory.eventTicketsImageCache(dayOfEventRepositoryModule, eventTicketsScreenshotStore(), rxSchedulerFactory2());
          screenshotImageCache = DoubleCheck.reentrantCheck(screenshotImageCache, local);
        }
      }
    }
    return (ScreenshotImageCache) local;
  }
}
