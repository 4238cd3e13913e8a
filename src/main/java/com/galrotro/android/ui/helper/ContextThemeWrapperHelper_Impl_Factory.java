/*
 * Dagger factory that builds ContextThemeWrapperHelper.Impl from an injected theme value. Each get
 * call reads the provider again and passes the unboxed int to newInstance; create is the static
 * entry point for building the factory.
 */
package com.galrotro.android.ui.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextThemeWrapperHelper_Impl_Factory implements Factory<ContextThemeWrapperHelper.Impl> {
  private final Provider<Integer> themeProvider;

  public ContextThemeWrapperHelper_Impl_Factory(Provider<Integer> themeProvider) {
    this.themeProvider = themeProvider;
  }

  @Override
  public ContextThemeWrapperHelper.Impl get() {
    // The Integer is unboxed into the int parameter, so a provider returning null throws
    // NullPointerException here.
    return newInstance(themeProvider.get());
  }

  public static ContextThemeWrapperHelper_Impl_Factory create(
      Provider<Integer> themeProvider) {
    return new ContextThemeWrapperHelper_Impl_Factory(themeProvider);
  }

  public static ContextThemeWrapperHelper.Impl newInstance(int theme) {
    return new ContextThemeWrapperHelper.Impl(theme);
  }
}
