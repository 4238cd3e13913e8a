package com.galrotro.android.sdk.dagger;
import android.graphics.Rect;
import android.net.ConnectivityManager;

import androidx.work.WorkManager;
import com.galrotro.android.contract.AppInitializable;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory;
import com.galrotro.android.payment.GalroTroPaymentsModule;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvidePaymentMethodsStore$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.vault.PaymentMethodsStore;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.broadcast.RxBroadcastModule;
import com.galrotro.android.rx.broadcast.RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideBarcodeSizesFactory;
import com.galrotro.android.social.SocialModule;
import com.galrotro.android.social.SocialModule_ProvideContactsAutocompleteFactory;
import com.galrotro.android.social.SocialModule_ProvideGalroTroAutocompleteFactory;
import com.galrotro.android.transfer.SdkTransfersModule;
import com.galrotro.android.transfer.SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory;
import com.galrotro.android.work.GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory;
import com.galrotro.barcode.BarcodeRenderer;
import com.galrotro.barcode.dagger.BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory;
import com.galrotro.spreedly.Spreedly;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import io.reactivex.Observable;

/**
 * The SDK's Dagger component. Scoped dependencies are created lazily on first use and
 * memoized in their fields, which start out holding a {@link MemoizedSentinel}.
 */
public final class DaggerSdkComponent implements SdkComponent {
  private volatile Object permissionChecker = new MemoizedSentinel();

  private volatile Object sdkAuthController = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object longTimeoutSdkApi = new MemoizedSentinel();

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

  private volatile Object galroTroUserAutocomplete = new MemoizedSentinel();

  private volatile Object contactsDatabaseUserAutocomplete = new MemoizedSentinel();

  private volatile Object contactsDatabase = new MemoizedSentinel();

  private volatile Object rxPaymentCardVault = new MemoizedSentinel();

  private volatile Object paymentMethodsStore = new MemoizedSentinel();

  private volatile Object spreedly = new MemoizedSentinel();

  private volatile Object paymentCardVault = new MemoizedSentinel();

  private volatile Object namedRect = new MemoizedSentinel();

  private volatile Object barcodeRenderer = new MemoizedSentinel();

  private volatile Object provideMyTicketsRespositoryAppInitializable = new MemoizedSentinel();

  private volatile Object workManager = new MemoizedSentinel();

  private volatile Object myTicketsRepository = new MemoizedSentinel();

  private final BaseSdkModule baseSdkModule;

  private final DayOfEventRepositoryModule dayOfEventRepositoryModule;

  private final SdkNetworkModule sdkNetworkModule;

  private final SdkLoggingModule sdkLoggingModule;

  private final SocialModule socialModule;

  private final RxBroadcastModule rxBroadcastModule;

  private final GalroTroPaymentsModule galroTroPaymentsModule;

  private final SdkTransfersModule sdkTransfersModule;

  private rx.Scheduler namedScheduler13() {
    // Double-checked locking: read the volatile field once into a local so the fast path costs a
    // single volatile read once the value is set.
    Object local = namedScheduler13;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself, not on the component, so each binding has its own
      // lock and first-time creation of unrelated bindings does not contend.
      synchronized (local) {
        // Re-read under the lock because another thread may have stored the value between the
        // unlocked check and acquiring the monitor; without this the provider could run twice and
        // two instances would escape.
        local = namedScheduler13;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory.provideApiScheduler();
          // reentrantCheck guards against the provider, while building this value, having
          // reentered this method and stored a different instance; it throws if two distinct
          // non-sentinel instances would result, so the field is written only once.
          namedScheduler13 = DoubleCheck.reentrantCheck(namedScheduler13, local);
        }
      }
    }
    // The cast is unchecked at compile time; a provider returning another type would fail here at
    // first use rather than at construction.
    return (rx.Scheduler) local;
  }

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

  private RxSchedulerFactoryImpl rxSchedulerFactoryImpl() {
    // Built fresh on every call, but all nine schedulers it receives are the memoized ones, so
    // every factory instance shares the same underlying schedulers. Argument order matches the
    // constructor's parameter order and must not be rearranged.
    return new RxSchedulerFactoryImpl(namedScheduler10(), namedScheduler11(), namedScheduler12(), namedScheduler13(), namedScheduler14(), namedScheduler15(), namedScheduler16(), namedScheduler17(), namedScheduler18());
  }

  /**
   * Returns Object rather than a concrete type because the provided type is not referenced here;
   * callers cast it at the point of use.
   */
  private Object galroTroUserAutocomplete() {
    Object local = galroTroUserAutocomplete;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = galroTroUserAutocomplete;
        if (local instanceof MemoizedSentinel) {
          // Dependencies are resolved before the field is written, so sdkApi and
          // rxSchedulerFactory are memoized first; a cycle back into this method would be caught
          // by reentrantCheck.
          local = SocialModule_ProvideGalroTroAutocompleteFactory.provideGalroTroAutocomplete(socialModule, sdkApi(), networkStatusService(), rxSchedulerFactory());
          galroTroUserAutocomplete = DoubleCheck.reentrantCheck(galroTroUserAutocomplete, local);
        }
      }
    }
    return local;
  }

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

  private ConnectivityManager connectivityManager() {
    // Unscoped: the provider is called again on every request, with the context taken from
    // baseSdkModule each time.
    return SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory.provideConnectivityManager$sdk_api_release(sdkNetworkModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
  }

  private Observable<BroadcastObservable.Broadcast> namedObservableOfBroadcast() {
    // Unscoped: every call creates a new observable from the provider, so subscribers to different
    // calls do not share one source.
    return RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory.provideConnectivityActionBroadcastObservable(rxBroadcastModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
  }

  private RxPaymentCardVault rxPaymentCardVault() {
    Object local = rxPaymentCardVault;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxPaymentCardVault;
        if (local instanceof MemoizedSentinel) {
          // Depends on the memoized paymentCardVault, so the Rx wrapper and any direct user of
          // paymentCardVault see the same vault instance.
          local = GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory.provideRxPaymentCardVault$galrotro_payments_release(galroTroPaymentsModule, paymentCardVault());
          rxPaymentCardVault = DoubleCheck.reentrantCheck(rxPaymentCardVault, local);
        }
      }
    }
    return (RxPaymentCardVault) local;
  }

  private PaymentMethodsStore paymentMethodsStore() {
    Object local = paymentMethodsStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = paymentMethodsStore;
        if (local instanceof MemoizedSentinel) {
          // Order of evaluation follows argument order: longTimeoutSdkApi, then sdkAuthController,
          // clientId and rxPaymentCardVault are each resolved, and memoized where scoped, before
          // the store is created. The client id is not memoized and is asked of baseSdkModule on
          // each creation, which only happens once here.
          local = GalroTroPaymentsModule_ProvidePaymentMethodsStore$galrotro_payments_releaseFactory.providePaymentMethodsStore$galrotro_payments_release(galroTroPaymentsModule, longTimeoutSdkApi(), sdkAuthController(), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), rxPaymentCardVault());
          paymentMethodsStore = DoubleCheck.reentrantCheck(paymentMethodsStore, local);
        }
      }
    }
    return (PaymentMethodsStore) local;
  }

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

  private Rect namedRect() {
    Object local = namedRect;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedRect;
        if (local instanceof MemoizedSentinel) {
          // The barcode size Rect is computed once from the context and then reused; later
          // configuration changes do not update it. Callers should not mutate the returned Rect,
          // since every later call returns the same instance.
          local = SdkTicketsModule_ProvideBarcodeSizesFactory.provideBarcodeSizes(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          namedRect = DoubleCheck.reentrantCheck(namedRect, local);
        }
      }
    }
    return (Rect) local;
  }

  private BarcodeRenderer barcodeRenderer() {
    Object local = barcodeRenderer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = barcodeRenderer;
        if (local instanceof MemoizedSentinel) {
          // namedRect is resolved first so the renderer and any other user of the barcode sizes
          // share one Rect. The crash reporter is asked of sdkLoggingModule each time, unmemoized
          // here, but this path runs at most once.
          local = BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory.provideBarcodeRenderer$barcode_release(namedRect(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
          barcodeRenderer = DoubleCheck.reentrantCheck(barcodeRenderer, local);
        }
      }
    }
    return (BarcodeRenderer) local;
  }

  private AppInitializable provideMyTicketsRespositoryAppInitializable() {
    Object local = provideMyTicketsRespositoryAppInitializable;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideMyTicketsRespositoryAppInitializable;
        if (local instanceof MemoizedSentinel) {
          // Wraps the memoized myTicketsRepository, so initializing through this AppInitializable
          // acts on the same repository instance that other bindings receive.
          local = DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory.provideMyTicketsRespositoryAppInitializable(dayOfEventRepositoryModule, myTicketsRepository());
          provideMyTicketsRespositoryAppInitializable = DoubleCheck.reentrantCheck(provideMyTicketsRespositoryAppInitializable, local);
        }
      }
    }
    return (AppInitializable) local;
  }

  private AppInitializable provideTransfersControllerAppInitializable() {
    // Unscoped: a new AppInitializable wrapper is built on every call, around whatever
    // transfersController() returns.
    return SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory.provideTransfersControllerAppInitializable(sdkTransfersModule, transfersController());
  }

  private WorkManager workManager() {
    Object local = workManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = workManager;
        if (local instanceof MemoizedSentinel) {
          // WorkManager is obtained once from the context and cached; later calls never consult
          // the context again.
          local = GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory.provideAndroidWorkManager(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          workManager = DoubleCheck.reentrantCheck(workManager, local);
        }
      }
    }
    return (WorkManager) local;
  }
}
