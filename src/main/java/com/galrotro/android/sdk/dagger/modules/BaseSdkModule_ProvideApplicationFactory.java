/*
 * Feeds Dagger the Application that a BaseSdkModule holds, with get() and the static
 * provideApplication both going through the same non-null check.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSdkModule_ProvideApplicationFactory implements Factory<Application> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideApplicationFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static BaseSdkModule_ProvideApplicationFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(BaseSdkModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing Application fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
