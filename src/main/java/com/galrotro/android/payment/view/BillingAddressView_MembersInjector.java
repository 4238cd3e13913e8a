/*
 * Fills in a BillingAddressView's logger after construction. injectMembers reads one Logger from
 * the provider on each call and stores it through the static injectLogger, which can also be
 * called directly with a Logger already at hand.
 */
package com.galrotro.android.payment.view;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the logger field on a BillingAddressView that already exists.
 */
public final class BillingAddressView_MembersInjector implements MembersInjector<BillingAddressView> {
  private final Provider<Logger> loggerProvider;

  public BillingAddressView_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<BillingAddressView> create(Provider<Logger> loggerProvider) {
    return new BillingAddressView_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(BillingAddressView instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(BillingAddressView instance, Logger logger) {
    // This is a direct field write, so the logger field must stay visible to this package.
    instance.logger = logger;
  }
}
