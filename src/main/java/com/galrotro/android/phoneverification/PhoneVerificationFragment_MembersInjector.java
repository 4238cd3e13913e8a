/*
 * Fills the injected fields of PhoneVerificationFragment from seven providers. A caller builds one
 * injector with create or the constructor and calls injectMembers on each fragment. injectMembers
 * calls get on every provider and writes the results into the fragment. The logger goes through
 * the base fragment's injector, and the other six go through this class's static setters. The
 * static setters can also be called one at a time to set a single field, for example with a test
 * double.
 */
package com.galrotro.android.phoneverification;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.users.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneVerificationFragment_MembersInjector implements MembersInjector<PhoneVerificationFragment> {
  /**
   * Each provider is queried once per injectMembers call. Whether repeated calls return the same
   * object depends on how the provider was bound.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<AuthLogoutController> logoutControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<RxBinder> rxBinderProvider;

  public PhoneVerificationFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> logoutControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<RxBinder> rxBinderProvider) {
    this.loggerProvider = loggerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authControllerProvider = authControllerProvider;
    this.logoutControllerProvider = logoutControllerProvider;
    this.rxSchedProvider = rxSchedProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.rxBinderProvider = rxBinderProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. That order must match the
   * parameter order exactly, since several providers share no type a mix-up would catch only at
   * compile time.
   */
  public static MembersInjector<PhoneVerificationFragment> create(
      Provider<Logger> loggerProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> logoutControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<RxBinder> rxBinderProvider) {
    return new PhoneVerificationFragment_MembersInjector(loggerProvider, accountRepositoryProvider, authControllerProvider, logoutControllerProvider, rxSchedProvider, crashReporterProvider, rxBinderProvider);
  }

  @Override
  public void injectMembers(PhoneVerificationFragment instance) {
    // The logger is a field of the base fragment, so its setter lives in that class's injector. It
    // is set first, before the fields declared on this fragment.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectLogoutController(instance, logoutControllerProvider.get());
    injectRxSched(instance, rxSchedProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must be visible to this package and not
   * private.
   */
  public static void injectAccountRepository(PhoneVerificationFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectAuthController(PhoneVerificationFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectLogoutController(PhoneVerificationFragment instance,
      AuthLogoutController logoutController) {
    instance.logoutController = logoutController;
  }

  public static void injectRxSched(PhoneVerificationFragment instance,
      RxSchedulerFactory rxSched) {
    instance.rxSched = rxSched;
  }

  public static void injectCrashReporter(PhoneVerificationFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectRxBinder(PhoneVerificationFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }
}
