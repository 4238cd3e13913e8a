/*
 * Copies twelve dependencies from their providers into fields of a TransferAcceptFragment. The
 * constructor and create only store the providers. Nothing is resolved until injectMembers, which
 * calls get on each provider once per call and hands each result to a static setter. The logger
 * goes through BaseGalroTroFragment_MembersInjector into a field the base fragment holds, while
 * the other eleven are written straight into the fragment's own fields. Each static setter can
 * also be called alone to set a single field.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.network.LongTimeout;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferAcceptFragment_MembersInjector implements MembersInjector<TransferAcceptFragment> {
  /**
   * Each provider is kept unresolved, so every injectMembers call asks it again; whether that
   * yields a new object or a shared one depends on how the provider is bound, not on this class.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider;

  private final Provider<AuthLogoutController> authControllerProvider;

  private final Provider<RxBinder> rxBinderProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<PaymentCardVault> cardVaultProvider;

  private final Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider;

  private final Provider<DayOfEventNavigator> navigatorProvider;

  private final Provider<TransferAcceptAnalytics> analyticsProvider;

  /**
   * Stores the providers as given, without calling get or checking for null, so a null provider
   * only fails later, with a NullPointerException when injectMembers reaches it.
   */
  public TransferAcceptFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider,
      Provider<AuthLogoutController> authControllerProvider, Provider<RxBinder> rxBinderProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentCardVault> cardVaultProvider,
      Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<TransferAcceptAnalytics> analyticsProvider) {
    this.loggerProvider = loggerProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.contextThemeWrapperHelperProvider = contextThemeWrapperHelperProvider;
    this.authControllerProvider = authControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.cardVaultProvider = cardVaultProvider;
    this.paymentMethodsPresenterProvider = paymentMethodsPresenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order, so adding a dependency means
   * extending both parameter lists, this call and injectMembers together.
   */
  public static MembersInjector<TransferAcceptFragment> create(Provider<Logger> loggerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider,
      Provider<AuthLogoutController> authControllerProvider, Provider<RxBinder> rxBinderProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentCardVault> cardVaultProvider,
      Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<TransferAcceptAnalytics> analyticsProvider) {
    return new TransferAcceptFragment_MembersInjector(loggerProvider, resourcesHelperProvider, contextThemeWrapperHelperProvider, authControllerProvider, rxBinderProvider, coreGalroTroApiProvider, dayOfEventUpdateNotifierProvider, rxSchedulerFactoryProvider, cardVaultProvider, paymentMethodsPresenterProvider, navigatorProvider, analyticsProvider);
  }

  /**
   * Sets the logger first, then the rest in field order; none of the shown setters reads another
   * field, so the order only matters if a provider's get has side effects. The instance must not
   * be null, since the direct field writes would throw NullPointerException.
   */
  @Override
  public void injectMembers(TransferAcceptFragment instance) {
    // The logger field belongs to the base fragment, so its setter comes from the base class's
    // injector rather than being defined here.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
    injectContextThemeWrapperHelper(instance, contextThemeWrapperHelperProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectCoreGalroTroApi(instance, coreGalroTroApiProvider.get());
    injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifierProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectCardVault(instance, cardVaultProvider.get());
    injectPaymentMethodsPresenter(instance, paymentMethodsPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each setter assigns one field directly, which needs that field to be visible from this
   * package, so making a field private breaks this class.
   */
  public static void injectResourcesHelper(TransferAcceptFragment instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectContextThemeWrapperHelper(TransferAcceptFragment instance,
      ContextThemeWrapperHelper contextThemeWrapperHelper) {
    instance.contextThemeWrapperHelper = contextThemeWrapperHelper;
  }

  public static void injectAuthController(TransferAcceptFragment instance,
      AuthLogoutController authController) {
    instance.authController = authController;
  }

  public static void injectRxBinder(TransferAcceptFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  /**
   * The LongTimeout qualifier marks which CoreGalroTroApi binding is wanted; removing it would
   * request the unqualified binding instead.
   */
  @LongTimeout
  public static void injectCoreGalroTroApi(TransferAcceptFragment instance,
      CoreGalroTroApi coreGalroTroApi) {
    instance.coreGalroTroApi = coreGalroTroApi;
  }

  public static void injectDayOfEventUpdateNotifier(TransferAcceptFragment instance,
      DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
    instance.dayOfEventUpdateNotifier = dayOfEventUpdateNotifier;
  }

  public static void injectRxSchedulerFactory(TransferAcceptFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectCardVault(TransferAcceptFragment instance, PaymentCardVault cardVault) {
    instance.cardVault = cardVault;
  }

  public static void injectPaymentMethodsPresenter(TransferAcceptFragment instance,
      TransferAcceptPaymentMethodsPresenter paymentMethodsPresenter) {
    instance.paymentMethodsPresenter = paymentMethodsPresenter;
  }

  public static void injectNavigator(TransferAcceptFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalytics(TransferAcceptFragment instance,
      TransferAcceptAnalytics analytics) {
    // As with the other setters, a null value is stored as it is; nothing here checks it.
    instance.analytics = analytics;
  }
}
