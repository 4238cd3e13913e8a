/*
 * Fills in the setter-injected dependencies of an AuthenticatedRedirectorFragment. The constructor
 * or create stores four providers, and injectMembers pulls one value from each provider at call
 * time and hands it to the fragment. The logger goes in through the base fragment's injector, then
 * the scheduler factory, the analytics and the single-use token controller go in through the
 * static inject methods below. Those static methods can also be called one at a time to set a
 * single dependency.
 */
package com.galrotro.android.authorized_redirector;

import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatedRedirectorFragment_MembersInjector implements MembersInjector<AuthenticatedRedirectorFragment> {
    /**
     * Providers are held rather than values, so each injectMembers call resolves its dependencies
     * only when a fragment is actually injected.
     */
    private final Provider<Logger> loggerProvider;

    private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

    private final Provider<AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics> analyticsProvider;

    private final Provider<AuthSingleUseTokenController> singleUseTokenControllerProvider;

    public AuthenticatedRedirectorFragment_MembersInjector(
            Provider<Logger> loggerProvider,
            Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
            Provider<AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics> analyticsProvider,
            Provider<AuthSingleUseTokenController> singleUseTokenControllerProvider) {
        this.loggerProvider = loggerProvider;
        this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
        this.analyticsProvider = analyticsProvider;
        this.singleUseTokenControllerProvider = singleUseTokenControllerProvider;
    }

    /**
     * Static entry point that returns a new injector on every call; nothing is cached or shared
     * between the injectors it creates.
     */
    public static MembersInjector<AuthenticatedRedirectorFragment> create(
            Provider<Logger> loggerProvider,
            Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
            Provider<AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics> analyticsProvider,
            Provider<AuthSingleUseTokenController> singleUseTokenControllerProvider) {
        return new AuthenticatedRedirectorFragment_MembersInjector(
                loggerProvider,
                rxSchedulerFactory2Provider,
                analyticsProvider,
                singleUseTokenControllerProvider);
    }

    /**
     * A null instance fails with a NullPointerException, at the latest when the first fragment
     * setter below is called on it.
     */
    @Override
    public void injectMembers(AuthenticatedRedirectorFragment instance) {
        // The logger goes in first through the base fragment's injector, so the members inherited
        // from BaseGalroTroFragment are set before this fragment's own setters run.
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
        injectSetRx2SchedulerFactory(instance, rxSchedulerFactory2Provider.get());
        injectSetAnalytics(instance, analyticsProvider.get());
        injectSetSingleUseTokenController(instance, singleUseTokenControllerProvider.get());
    }

    /**
     * The static wrappers pass the value through unchanged to the fragment's setter, so any null
     * handling is left to that setter.
     */
    public static void injectSetRx2SchedulerFactory(AuthenticatedRedirectorFragment instance,
                                                    RxSchedulerFactory2 rxSchedulerFactory) {
        instance.setRx2SchedulerFactory(rxSchedulerFactory);
    }

    public static void injectSetAnalytics(AuthenticatedRedirectorFragment instance,
                                          AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics analytics) {
        instance.setAnalytics(analytics);
    }

    public static void injectSetSingleUseTokenController(AuthenticatedRedirectorFragment instance,
                                                         AuthSingleUseTokenController singleUseTokenController) {
        instance.setSingleUseTokenController(singleUseTokenController);
    }
}
