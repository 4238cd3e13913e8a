/*
 * Dagger factory for SharedPreferences. get takes a Context from its provider and hands it to the
 * static providesSharedPreferences, which calls the module companion.
 */
package com.galrotro.android.localnotifications.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that delegates to the companion provides method of NotificationsModule to open the
 * notifications SharedPreferences file from the application context.
 */
public final class NotificationsModule_Companion_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public NotificationsModule_Companion_ProvidesSharedPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(contextProvider.get());
  }

  public static NotificationsModule_Companion_ProvidesSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new NotificationsModule_Companion_ProvidesSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(Context context) {
    // If the module method returns null, this fails with a NullPointerException instead of
    // injecting the null.
    return Preconditions.checkNotNullFromProvides(NotificationsModule.Companion.providesSharedPreferences(context));
  }
}
