package com.galrotro.android.sdk.dagger;
import com.galrotro.android.auth.SessionIdModule_ProvideSessionIdFactory;
import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.contract.TransactionsClient;
import com.galrotro.android.dayofevent.history.dagger.TransactionsModule_ProvideTransactionClientFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory;
import com.galrotro.android.sdk.SdkPreferences;
import com.galrotro.android.sdk.api.impl.GalroTroImpl;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory;
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStoreImpl_Factory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideSdkVersionFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule;
import com.galrotro.android.sdk.dagger.modules.DummyModule_ProvideTransferClientFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideLongTimeoutApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.payout.PayoutClient;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.sale.MarketingMessageRouter;
import com.galrotro.android.sdk.sale.MarketplaceNotifier;
import com.galrotro.android.sdk.sale.SaleClient;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketClientFactory;
import com.galrotro.android.sdk.ticket.TicketClient;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import io.reactivex.Scheduler;
import java.util.UUID;

/**
 * Dagger-style component for the SDK. Every scoped binding is built lazily on first use and then
 * reused for the life of this instance, so two callers that ask for the same client share one
 * object. Unscoped bindings, such as the ticket client and the scheduler factory, are built anew
 * on every call.
 */
public final class DaggerSdkComponent implements SdkComponent {
    private final BaseSdkModule baseSdkModule;

    private final SdkSalesModule sdkSalesModule;

    private final SdkPayoutsModule sdkPayoutsModule;

    private final DummyModule dummyModule;

    private final OAuthClientModule oAuthClientModule;

    private final SdkLoggingModule sdkLoggingModule;

    /**
     * Each scoped field starts as its own MemoizedSentinel, which marks "not yet built" and is
     * also the lock for the first build. Because every field gets a separate sentinel, building
     * one binding never blocks a thread building a different one.
     */
    private volatile Object sdkPreferences = new MemoizedSentinel();

    private volatile Object marketplaceNotifier = new MemoizedSentinel();

    private volatile Object marketingMessageRouter = new MemoizedSentinel();

    private volatile Object saleClient = new MemoizedSentinel();

    private volatile Object payoutClient = new MemoizedSentinel();

    private volatile Object transactionsClient = new MemoizedSentinel();

    private volatile Object userClient = new MemoizedSentinel();

    private volatile Object sdkAuthCredentialsStore = new MemoizedSentinel();

    private volatile Object sdkAuthControllerImpl = new MemoizedSentinel();

    private volatile Object sessionIdUUID = new MemoizedSentinel();

    private volatile Object accessTokenProvider = new MemoizedSentinel();

    private volatile Object sdkApi = new MemoizedSentinel();

    private volatile Object longTimeoutSdkApi = new MemoizedSentinel();

    private volatile Object oAuthClient = new MemoizedSentinel();

    private volatile Object namedScheduler = new MemoizedSentinel();

    private volatile Object namedScheduler2 = new MemoizedSentinel();

    private volatile Object namedScheduler3 = new MemoizedSentinel();

    private volatile Object namedScheduler4 = new MemoizedSentinel();

    private volatile Object namedScheduler5 = new MemoizedSentinel();

    private volatile Object namedScheduler6 = new MemoizedSentinel();

    private volatile Object namedScheduler7 = new MemoizedSentinel();

    private volatile Object namedScheduler8 = new MemoizedSentinel();

    private volatile Object namedScheduler9 = new MemoizedSentinel();

    private volatile Object namedScheduler10 = new MemoizedSentinel();

    private volatile Object namedScheduler11 = new MemoizedSentinel();

    private volatile Object namedScheduler12 = new MemoizedSentinel();

    /**
     * Every memoized getter below uses the same double-checked pattern. A volatile read takes the
     * fast path once a value is stored. Otherwise the thread locks on the sentinel it saw and
     * reads the field again, because another thread may have finished the build while it waited.
     * Only then does it call the provider.
     */
    private Scheduler namedScheduler8() {
        Object localInstance = namedScheduler8;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = namedScheduler8;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory.provideStateWriteScheduler2();
                    // reentrantCheck guards against a provider that, while running, reached back
                    // into this same getter and already stored a different instance. Storing the
                    // result this way keeps one instance per component and never silently swaps it
                    // for a second one.
                    namedScheduler8 = DoubleCheck.reentrantCheck(namedScheduler8, localInstance);
                }
            }
        }
        return (Scheduler) localInstance;
    }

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

    /**
     * This builds a new factory object on each call, but all nine schedulers it wraps are
     * memoized. Every factory therefore hands out the same scheduler instances. The argument order
     * must match the constructor's parameter order, because all nine have the same type and the
     * compiler will not catch a swap.
     */
    private RxSchedulerFactory2Impl rxSchedulerFactory2Impl() {
        return new RxSchedulerFactory2Impl(namedScheduler(), namedScheduler2(), namedScheduler3(), namedScheduler4(),
                namedScheduler5(), namedScheduler6(), namedScheduler7(), namedScheduler8(), namedScheduler9());
    }

    /**
     * The preferences come from the Android context held by the base module. They are created
     * once, so every later caller sees the same preferences object.
     */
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

    /**
     * The ticket client is unscoped and is rebuilt on every call, while the shared sdkApi
     * underneath it is built only once.
     */
    private TicketClient ticketClient() {
        return SdkTicketsModule_ProvideTicketClientFactory.provideTicketClient(sdkApi());
    }

    private SaleClient saleClient() {
        Object localInstance = saleClient;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = saleClient;
                if (localInstance instanceof MemoizedSentinel) {
                    // The sale client needs sdkApi, which in turn needs the access token chain.
                    // Its first call can therefore trigger the whole auth graph. That happens
                    // while this getter holds the saleClient sentinel lock, but not the locks of
                    // any other field.
                    localInstance = SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory.provideSaleClient$sdk_sales_release(sdkSalesModule, sdkApi());
                    saleClient = DoubleCheck.reentrantCheck(saleClient, localInstance);
                }
            }
        }
        return (SaleClient) localInstance;
    }

    private PayoutClient payoutClient() {
        Object localInstance = payoutClient;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = payoutClient;
                if (localInstance instanceof MemoizedSentinel) {
                    // The payout client is built from the payouts module and a payout-methods
                    // store. The store is passed in at construction, so the first call fixes which
                    // store this client instance keeps using.
                    localInstance = SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory.providePayoutClientModule$sdk_payouts_release(sdkPayoutsModule, rxPayoutMethodsStore());
                    payoutClient = DoubleCheck.reentrantCheck(payoutClient, localInstance);
                }
            }
        }
        return (PayoutClient) localInstance;
    }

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

    /**
     * This creates a new facade on every call. Its scoped parts, such as the sale, payout and
     * transactions clients, are still shared across all facades, but the ticket client and the
     * transfer client come from unscoped providers and are rebuilt each time.
     */
    private GalroTroImpl galroTroImpl() {
        return new GalroTroImpl(oAuthClient(), userClient(), ticketClient(), DummyModule_ProvideTransferClientFactory.provideTransferClient(dummyModule), saleClient(), payoutClient(), transactionsClient());
    }

    /**
     * This is unscoped by itself, and its result is only used as the input to the memoized
     * credentials store below. As a result, it runs at most once per component in practice.
     */
    private Object sdkAuthCredentialsStoreImpl() {
        return SdkAuthCredentialsStoreImpl_Factory.newInstance(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
    }

    /**
     * The return type is Object because the concrete store type is not exposed here. The first
     * call creates it from the OAuth module and a fresh store built on the context.
     */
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

    /**
     * The auth controller depends on the single credentials store, so every token lookup goes
     * through the same stored credentials.
     */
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

    /**
     * The session id is created once per component, so all requests built through this component
     * send the same session UUID. A new component gets a new id.
     */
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

    /**
     * The dependency order is credentials store, then auth controller, then token provider. The
     * first call to this method can therefore build all three, one lock at a time, in that order.
     */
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

    /**
     * This takes the same inputs as the regular API client: context, client id, SDK version,
     * session id, base URL, token provider, the fourth scheduler and the logger. Because it is
     * memoized separately, it is a different instance from sdkApi, but it shares the same session
     * id and token provider.
     */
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

    /**
     * Schedulers 10 through 12 are of the older rx.Scheduler type, while 1 through 9 use
     * io.reactivex.Scheduler. These two scheduler types cannot be used in place of each other, so
     * casts or return types must not be mixed between the two groups.
     */
    private rx.Scheduler namedScheduler10() {
        Object localInstance = namedScheduler10;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = namedScheduler10;
                if (localInstance instanceof MemoizedSentinel) {
                    // The I/O scheduler is memoized like the others, so every caller here gets the
                    // same scheduler instance.
                    localInstance = RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory.provideIoScheduler();
                    namedScheduler10 = DoubleCheck.reentrantCheck(namedScheduler10, localInstance);
                }
            }
        }
        return (rx.Scheduler) localInstance;
    }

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

    private rx.Scheduler namedScheduler12() {
        Object localInstance = namedScheduler12;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = namedScheduler12;
                if (localInstance instanceof MemoizedSentinel) {
                    // The main-thread scheduler is created lazily on its first call instead of
                    // when the component is built.
                    localInstance = RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory.provideMainScheduler();
                    namedScheduler12 = DoubleCheck.reentrantCheck(namedScheduler12, localInstance);
                }
            }
        }
        return (rx.Scheduler) localInstance;
    }

}
