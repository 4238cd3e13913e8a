/*
 * Fills four fields of a BaseOrderStatusDetailsDialogFragment after the object already exists,
 * because an Android fragment is constructed by the platform rather than by Dagger. injectMembers
 * resolves each provider once per call and hands the value to a static setter, which writes the
 * matching field directly. Those fields must therefore stay non-private and visible to this
 * package. The static inject methods can also be called alone to set a single field.
 */
package com.galrotro.android.dayofevent.orderstatus;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOrderStatusDetailsDialogFragment_MembersInjector implements MembersInjector<BaseOrderStatusDetailsDialogFragment> {
  private final Provider<OrderStatusAnalytics> analyticsProvider;

  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  private final Provider<CustomTabsController> customTabsControllerProvider;

  private final Provider<AuthenticatedRedirector> authenticatedRedirectorProvider;

  /**
   * Holds providers rather than values, so each injectMembers call may yield new objects depending
   * on how the providers are scoped.
   */
  public BaseOrderStatusDetailsDialogFragment_MembersInjector(
      Provider<OrderStatusAnalytics> analyticsProvider,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
    this.customTabsControllerProvider = customTabsControllerProvider;
    this.authenticatedRedirectorProvider = authenticatedRedirectorProvider;
  }

  /**
   * Returns the MembersInjector interface type rather than this class.
   */
  public static MembersInjector<BaseOrderStatusDetailsDialogFragment> create(
      Provider<OrderStatusAnalytics> analyticsProvider,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider) {
    return new BaseOrderStatusDetailsDialogFragment_MembersInjector(analyticsProvider, eventTicketsRepositoryProvider, customTabsControllerProvider, authenticatedRedirectorProvider);
  }

  /**
   * Assigns analytics, then the repository, then the custom tabs controller, then the redirector.
   * The fields stay unset until this runs, so the fragment must not read them before injection.
   */
  @Override
  public void injectMembers(BaseOrderStatusDetailsDialogFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectEventTicketsRepository(instance, eventTicketsRepositoryProvider.get());
    injectCustomTabsController(instance, customTabsControllerProvider.get());
    injectAuthenticatedRedirector(instance, authenticatedRedirectorProvider.get());
  }

  /**
   * Overwrites any existing value; the argument is stored as given, with no null check.
   */
  public static void injectAnalytics(BaseOrderStatusDetailsDialogFragment instance,
      OrderStatusAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectEventTicketsRepository(BaseOrderStatusDetailsDialogFragment instance,
      EventTicketsRepository eventTicketsRepository) {
    instance.eventTicketsRepository = eventTicketsRepository;
  }

  public static void injectCustomTabsController(BaseOrderStatusDetailsDialogFragment instance,
      CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }

  public static void injectAuthenticatedRedirector(BaseOrderStatusDetailsDialogFragment instance,
      AuthenticatedRedirector authenticatedRedirector) {
    instance.authenticatedRedirector = authenticatedRedirector;
  }
}
