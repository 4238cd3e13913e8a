/*
 * Dagger MembersInjector for BaseGalroTroFragment: injectMembers takes a Logger from the provider
 * and writes it into the fragment's logger field. The FragmentState and FragmentComponent type
 * parameters are only passed through, so one injector fits every fragment type pair.
 */
package com.galrotro.android.ui;

import android.os.Parcelable;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the logger field on a BaseGalroTroFragment from its provider.
 */
public final class BaseGalroTroFragment_MembersInjector<FragmentState extends Parcelable, FragmentComponent> implements MembersInjector<BaseGalroTroFragment<FragmentState, FragmentComponent>> {
  private final Provider<Logger> loggerProvider;

  public BaseGalroTroFragment_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static <FragmentState extends Parcelable, FragmentComponent> MembersInjector<BaseGalroTroFragment<FragmentState, FragmentComponent>> create(
      Provider<Logger> loggerProvider) {
    // The type arguments are fixed by the caller's target type; the provider is the same whatever
    // they are.
    return new BaseGalroTroFragment_MembersInjector<FragmentState, FragmentComponent>(loggerProvider);
  }

  @Override
  public void injectMembers(BaseGalroTroFragment<FragmentState, FragmentComponent> instance) {
    // Each call asks the provider for a Logger again.
    injectLogger(instance, loggerProvider.get());
  }

  public static <FragmentState extends Parcelable, FragmentComponent> void injectLogger(
      BaseGalroTroFragment<FragmentState, FragmentComponent> instance, Logger logger) {
    // A direct field write, so logger has to be visible from this package.
    instance.logger = logger;
  }
}
