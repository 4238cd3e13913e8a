/*
 * Fills in an existing AuthUserSyncWorker's two fields. On every call, injectMembers reads the
 * AuthController provider and then the CoreGalroTroApi provider, and stores each value through its
 * own static injector. Callers can also use those injectors one at a time. Nothing in this class
 * checks either value for null.
 */
package com.galrotro.android.sdk.auth.sync;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthUserSyncWorker_MembersInjector implements MembersInjector<AuthUserSyncWorker> {
  private final Provider<AuthController> authControllerProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public AuthUserSyncWorker_MembersInjector(Provider<AuthController> authControllerProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.authControllerProvider = authControllerProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  public static MembersInjector<AuthUserSyncWorker> create(Provider<AuthController> authControllerProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new AuthUserSyncWorker_MembersInjector(authControllerProvider, coreGalroTroApiProvider);
  }

  @Override
  public void injectMembers(AuthUserSyncWorker instance) {
    // The fields are set in this order, so a provider that throws on the first leaves
    // coreGalroTroApi untouched.
    injectAuthController(instance, authControllerProvider.get());
    injectCoreGalroTroApi(instance, coreGalroTroApiProvider.get());
  }

  public static void injectAuthController(AuthUserSyncWorker instance, AuthController authController) {
    // These are direct field writes, so authController and coreGalroTroApi must stay visible to
    // this package.
    instance.authController = authController;
  }

  public static void injectCoreGalroTroApi(AuthUserSyncWorker instance, CoreGalroTroApi coreGalroTroApi) {
    instance.coreGalroTroApi = coreGalroTroApi;
  }
}
