/*
 * The generic injector is made per pair of type arguments through create, yet it does the same
 * work for every pair. injectMembers takes one AuthLogoutController from the provider and writes
 * it to the fragment's authController field. The type parameters only repeat
 * TicketScreenFragment's own bounds, with SubState a TicketScreenFragment.State.
 */
package com.galrotro.android.dayofevent.ui.fragment;

import com.galrotro.android.contract.AuthLogoutController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector that sets only the authController field of TicketScreenFragment.
 */
public final class TicketScreenFragment_MembersInjector<SubState extends TicketScreenFragment.State, Injector> implements MembersInjector<TicketScreenFragment<SubState, Injector>> {
  private final Provider<AuthLogoutController> authControllerProvider;

  public TicketScreenFragment_MembersInjector(
      Provider<AuthLogoutController> authControllerProvider) {
    this.authControllerProvider = authControllerProvider;
  }

  public static <SubState extends TicketScreenFragment.State, Injector> MembersInjector<TicketScreenFragment<SubState, Injector>> create(
      Provider<AuthLogoutController> authControllerProvider) {
    return new TicketScreenFragment_MembersInjector<SubState, Injector>(authControllerProvider);
  }

  @Override
  public void injectMembers(TicketScreenFragment<SubState, Injector> instance) {
    injectAuthController(instance, authControllerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance and without a Provider.
   */
  public static <SubState extends TicketScreenFragment.State, Injector> void injectAuthController(
      TicketScreenFragment<SubState, Injector> instance, AuthLogoutController authController) {
    instance.authController = authController;
  }
}
