/*
 * Fills the five dependency fields of a GenericListFragment from Provider instances. The
 * constructor and create take the providers in one fixed order (custom tabs controller,
 * redirector, tracking, scheduler factory, analytics) and keep them. injectMembers then asks every
 * provider for a value and hands it to a static setter that writes the fragment field directly.
 * Each provider has a distinct type argument, so passing them in the wrong order fails to compile
 * instead of mixing fields.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericListFragment_MembersInjector implements MembersInjector<GenericListFragment>
{
    /**
     * The fields are declared in a different order from the constructor's parameters; only the
     * constructor order matters to callers.
     */
    private final Provider<AuthenticatedRedirector> authenticatedRedirectorProvider;
    private final Provider<CustomTabsController> customTabControllerProvider;
    private final Provider<DayOfEventTracking> dayOfEventTrackingProvider;
    private final Provider<GenericContentAnalytics> analyticsProvider;
    private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

    public GenericListFragment_MembersInjector(final Provider<CustomTabsController> customTabControllerProvider, final Provider<AuthenticatedRedirector> authenticatedRedirectorProvider, final Provider<DayOfEventTracking> dayOfEventTrackingProvider, final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, final Provider<GenericContentAnalytics> analyticsProvider) {
        this.customTabControllerProvider = customTabControllerProvider;
        this.authenticatedRedirectorProvider = authenticatedRedirectorProvider;
        this.dayOfEventTrackingProvider = dayOfEventTrackingProvider;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static factory that returns the injector typed as the MembersInjector interface, taking its
     * arguments in the same order as the constructor.
     */
    public static MembersInjector<GenericListFragment> create(final Provider<CustomTabsController> provider, final Provider<AuthenticatedRedirector> provider2, final Provider<DayOfEventTracking> provider3, final Provider<RxSchedulerFactory2> provider4, final Provider<GenericContentAnalytics> provider5) {
        return new GenericListFragment_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public void injectMembers(final GenericListFragment genericListFragment) {
        injectCustomTabController(genericListFragment, this.customTabControllerProvider.get());
        injectAuthenticatedRedirector(genericListFragment, this.authenticatedRedirectorProvider.get());
        injectDayOfEventTracking(genericListFragment, this.dayOfEventTrackingProvider.get());
        injectRxSchedulerFactory(genericListFragment, this.rxSchedulerFactoryProvider.get());
        injectAnalytics(genericListFragment, this.analyticsProvider.get());
    }

    /**
     * Writes the field directly, so GenericListFragment must expose it to this package. Each
     * static setter can also be called alone to set a single field, for example in a test.
     */
    public static void injectCustomTabController(final GenericListFragment genericListFragment, final CustomTabsController customTabController) {
        genericListFragment.customTabController = customTabController;
    }

    public static void injectAuthenticatedRedirector(final GenericListFragment genericListFragment, final AuthenticatedRedirector authenticatedRedirector) {
        genericListFragment.authenticatedRedirector = authenticatedRedirector;
    }

    public static void injectDayOfEventTracking(final GenericListFragment genericListFragment, final DayOfEventTracking dayOfEventTracking) {
        genericListFragment.dayOfEventTracking = dayOfEventTracking;
    }

    public static void injectRxSchedulerFactory(final GenericListFragment genericListFragment, final RxSchedulerFactory2 rxSchedulerFactory) {
        genericListFragment.rxSchedulerFactory = rxSchedulerFactory;
    }

    public static void injectAnalytics(final GenericListFragment genericListFragment, final GenericContentAnalytics analytics) {
        genericListFragment.analytics = analytics;
    }
}
