/*
 * Dagger factory that builds a MyTicketsPromptController from two providers. get() asks each
 * provider for its value on every call and hands both to newInstance, which constructs a new
 * controller each time. create and newInstance let other code build the factory, or a controller,
 * without touching the constructor.
 */
package com.galrotro.android.dayofevent.mytickets.prompts;

import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketsPromptController_Factory implements Factory<MyTicketsPromptController> {
  /**
   * Held as providers, not values, so nothing is requested from them until get() runs.
   */
  private final Provider<MyTicketsPromptControllerAnalytics> analyticsProvider;

  private final Provider<DayOfEventCompatPromptClient> promptClientProvider;

  public MyTicketsPromptController_Factory(
      Provider<MyTicketsPromptControllerAnalytics> analyticsProvider,
      Provider<DayOfEventCompatPromptClient> promptClientProvider) {
    this.analyticsProvider = analyticsProvider;
    this.promptClientProvider = promptClientProvider;
  }

  @Override
  public MyTicketsPromptController get() {
    // Dependencies are resolved at this point in get(), not when the factory is built.
    return newInstance(analyticsProvider.get(), promptClientProvider.get());
  }

  public static MyTicketsPromptController_Factory create(
      Provider<MyTicketsPromptControllerAnalytics> analyticsProvider,
      Provider<DayOfEventCompatPromptClient> promptClientProvider) {
    return new MyTicketsPromptController_Factory(analyticsProvider, promptClientProvider);
  }

  /**
   * Builds a controller from dependencies that are already resolved, skipping the providers.
   */
  public static MyTicketsPromptController newInstance(MyTicketsPromptControllerAnalytics analytics,
      DayOfEventCompatPromptClient promptClient) {
    return new MyTicketsPromptController(analytics, promptClient);
  }
}
