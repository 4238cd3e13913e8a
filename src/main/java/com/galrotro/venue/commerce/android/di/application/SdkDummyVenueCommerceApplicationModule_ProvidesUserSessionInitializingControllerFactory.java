/*
 * Supplies a UserSessionInitializingController to a Dagger graph by delegating to the
 * SdkDummyVenueCommerceApplicationModule it was built with. Both get() and the static provider
 * call the module's method, so every get() asks the module again, and any reuse depends on the
 * module.
 */
package com.galrotro.venue.commerce.android.di.application;

import com.galrotro.venue.commerce.domain.behavior.UserSessionInitializingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyVenueCommerceApplicationModule_ProvidesUserSessionInitializingControllerFactory implements Factory<UserSessionInitializingController> {
  private final SdkDummyVenueCommerceApplicationModule module;

  public SdkDummyVenueCommerceApplicationModule_ProvidesUserSessionInitializingControllerFactory(
      SdkDummyVenueCommerceApplicationModule module) {
    this.module = module;
  }

  @Override
  public UserSessionInitializingController get() {
    return providesUserSessionInitializingController(module);
  }

  public static SdkDummyVenueCommerceApplicationModule_ProvidesUserSessionInitializingControllerFactory create(
      SdkDummyVenueCommerceApplicationModule module) {
    return new SdkDummyVenueCommerceApplicationModule_ProvidesUserSessionInitializingControllerFactory(module);
  }

  public static UserSessionInitializingController providesUserSessionInitializingController(
      SdkDummyVenueCommerceApplicationModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null is never handed on to
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.providesUserSessionInitializingController());
  }
}
