/*
 * Produces MyTicketsBuzzfeedController by passing a MyTicketsBuzzfeedApi and an AuthController
 * into the module. Both inputs are resolved from their providers inside each get(), so
 * constructing the factory resolves nothing. The static provide method throws if the module
 * returns null.
 */
package com.galrotro.android.dayofevent.mytickets.api;

import com.galrotro.android.contract.AuthController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory implements Factory<MyTicketsBuzzfeedController> {
  private final MyTicketsApiModule module;

  private final Provider<MyTicketsBuzzfeedApi> myTicketsBuzzfeedApiProvider;

  private final Provider<AuthController> authControllerProvider;

  public MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory(MyTicketsApiModule module,
      Provider<MyTicketsBuzzfeedApi> myTicketsBuzzfeedApiProvider,
      Provider<AuthController> authControllerProvider) {
    this.module = module;
    this.myTicketsBuzzfeedApiProvider = myTicketsBuzzfeedApiProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public MyTicketsBuzzfeedController get() {
    // The API provider is called before the auth provider because Java evaluates arguments left to
    // right; each get() asks both providers again, so their scoping decides whether instances are
    // reused.
    return provideMyTicketsBuzzfeedController(module, myTicketsBuzzfeedApiProvider.get(), authControllerProvider.get());
  }

  public static MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory create(
      MyTicketsApiModule module, Provider<MyTicketsBuzzfeedApi> myTicketsBuzzfeedApiProvider,
      Provider<AuthController> authControllerProvider) {
    return new MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory(module, myTicketsBuzzfeedApiProvider, authControllerProvider);
  }

  /**
   * Static form for callers that already hold both inputs; null output from the module is rejected
   * the same way as in get().
   */
  public static MyTicketsBuzzfeedController provideMyTicketsBuzzfeedController(
      MyTicketsApiModule instance, MyTicketsBuzzfeedApi myTicketsBuzzfeedApi,
      AuthController authController) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsBuzzfeedController(myTicketsBuzzfeedApi, authController));
  }
}
