/*
 * Supplies the theme as an int from SdkThemeModule.Companion through one shared factory instance;
 * get() boxes it to Integer.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import dagger.internal.Factory;

public final class SdkThemeModule_Companion_ProvidesThemeFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return providesTheme();
  }

  public static SdkThemeModule_Companion_ProvidesThemeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int providesTheme() {
    return SdkThemeModule.Companion.providesTheme();
  }

  /**
   * The holder class is initialised only on first access, so the single factory is created lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    private static final SdkThemeModule_Companion_ProvidesThemeFactory INSTANCE = new SdkThemeModule_Companion_ProvidesThemeFactory();
  }
}
