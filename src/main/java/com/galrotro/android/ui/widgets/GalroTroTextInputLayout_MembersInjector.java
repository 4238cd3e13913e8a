/*
 * When Dagger calls injectMembers on an existing GalroTroTextInputLayout, a logger is fetched from
 * the provider and handed to the static injectLogger, which writes the instance's field directly;
 * create just wraps the provider.
 */
package com.galrotro.android.ui.widgets;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the logger field on a GalroTroTextInputLayout from its provider.
 */
public final class GalroTroTextInputLayout_MembersInjector implements MembersInjector<GalroTroTextInputLayout> {
  private final Provider<Logger> loggerProvider;

  public GalroTroTextInputLayout_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<GalroTroTextInputLayout> create(Provider<Logger> loggerProvider) {
    return new GalroTroTextInputLayout_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(GalroTroTextInputLayout instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(GalroTroTextInputLayout instance, Logger logger) {
    instance.logger = logger;
  }
}
