/*
 * Builds an AccountRepository for the dependency graph by passing an API, an auth controller and a
 * scheduler factory to SdkUsersModule. The providers are resolved only inside get(), which
 * forwards their values to the static provide method. That method checks the module's return
 * value. create() does nothing beyond calling the constructor.
 */
package com.galrotro.android.sdk.users;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.users.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory implements Factory<AccountRepository> {
  /**
   * Module instance whose provideAccountRepository$sdk_users_release method constructs the
   * repository; this factory only forwards to it.
   */
  private final SdkUsersModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedProvider;

  public SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory(SdkUsersModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<AuthController> authControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.authControllerProvider = authControllerProvider;
    this.rxSchedProvider = rxSchedProvider;
  }

  @Override
  public AccountRepository get() {
    // Every call resolves all three providers again and calls the module again, because this class
    // caches no result. Whether two calls return the same repository therefore depends on the
    // module and the providers.
    return provideAccountRepository$sdk_users_release(module, apiProvider.get(), authControllerProvider.get(), rxSchedProvider.get());
  }

  public static SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory create(
      SdkUsersModule module, Provider<CoreGalroTroApi> apiProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider) {
    return new SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory(module, apiProvider, authControllerProvider, rxSchedProvider);
  }

  public static AccountRepository provideAccountRepository$sdk_users_release(SdkUsersModule instance,
      CoreGalroTroApi api, AuthController authController, RxSchedulerFactory rxSched) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands a null repository to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository$sdk_users_release(api, authController, rxSched));
  }
}
