/*
 * Lets Dagger obtain the single-use-token controller: get takes an implementation from
 * controllerProvider and passes it through the module's provide method, which returns it as the
 * interface.
 */
package com.galrotro.android.authorized_redirector.dagger;

import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController;
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRedirectorModule_ProvideAuthSingleUseTokenControllerFactory implements Factory<AuthSingleUseTokenController> {
  private final AuthenticatedRedirectorModule module;

  /**
   * Asked on each get, so whether the implementation is shared depends on how that provider is
   * bound.
   */
  private final Provider<AuthSingleUseTokenControllerImpl> controllerProvider;

  public AuthenticatedRedirectorModule_ProvideAuthSingleUseTokenControllerFactory(
      AuthenticatedRedirectorModule module,
      Provider<AuthSingleUseTokenControllerImpl> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AuthSingleUseTokenController get() {
    return provideAuthSingleUseTokenController(module, controllerProvider.get());
  }

  public static AuthenticatedRedirectorModule_ProvideAuthSingleUseTokenControllerFactory create(
      AuthenticatedRedirectorModule module,
      Provider<AuthSingleUseTokenControllerImpl> controllerProvider) {
    // Each create builds a new factory; the module instance it is given is reused by every get.
    return new AuthenticatedRedirectorModule_ProvideAuthSingleUseTokenControllerFactory(module, controllerProvider);
  }

  public static AuthSingleUseTokenController provideAuthSingleUseTokenController(
      AuthenticatedRedirectorModule instance, AuthSingleUseTokenControllerImpl controller) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure shows at injection rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthSingleUseTokenController(controller));
  }
}
