/*
 * Fills the injectable fields of a TicketsCarouselFragment from four providers held since
 * construction. Each injectMembers call asks every provider for a value again, so whether the
 * fragment gets a fresh or shared object depends on how each provider is scoped. The logger is set
 * through the base fragment's injector, and the presenter, resources helper and analytics through
 * the static setters here, which write the fragment's fields directly.
 */
package com.galrotro.android.dayofevent.ticketscarousel;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsCarouselFragment_MembersInjector implements MembersInjector<TicketsCarouselFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TicketsCarouselPresenter> presenterProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<TicketsCarouselAnalytics> analyticsProvider;

  public TicketsCarouselFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<TicketsCarouselPresenter> presenterProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<TicketsCarouselAnalytics> analyticsProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Only wraps the constructor with no checks, so a null provider fails with NullPointerException
   * only later, when injectMembers calls get on it.
   */
  public static MembersInjector<TicketsCarouselFragment> create(
      Provider<Logger> loggerProvider, Provider<TicketsCarouselPresenter> presenterProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<TicketsCarouselAnalytics> analyticsProvider) {
    return new TicketsCarouselFragment_MembersInjector(loggerProvider, presenterProvider, resourcesHelperProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TicketsCarouselFragment instance) {
    // The logger is set through the base fragment's injector rather than a setter in this class,
    // before the three fields declared on the carousel fragment.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Public and static, so a caller can set this one field with a ready value without building an
   * injector; the direct write needs the field to be visible from this package.
   */
  public static void injectPresenter(TicketsCarouselFragment instance,
      TicketsCarouselPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourcesHelper(TicketsCarouselFragment instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectAnalytics(TicketsCarouselFragment instance,
      TicketsCarouselAnalytics analytics) {
    instance.analytics = analytics;
  }
}
