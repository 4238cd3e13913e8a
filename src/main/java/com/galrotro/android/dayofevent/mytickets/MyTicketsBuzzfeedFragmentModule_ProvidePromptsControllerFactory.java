/*
 * Supplies a MyTicketsPromptController by pulling the prompt analytics and a
 * DayOfEventCompatPromptClient from their providers and passing them to the module's
 * providePromptsController. get() repeats this on every call without caching anything. The static
 * create and providePromptsController helpers let the factory be built, or the module called with
 * ready-made dependencies, without going through an instance.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory implements Factory<MyTicketsPromptController> {
  private final MyTicketsBuzzfeedFragmentModule module;

  private final Provider<MyTicketsPromptControllerAnalytics> analyticsProvider;

  private final Provider<DayOfEventCompatPromptClient> promptClientProvider;

  public MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory(
      MyTicketsBuzzfeedFragmentModule module,
      Provider<MyTicketsPromptControllerAnalytics> analyticsProvider,
      Provider<DayOfEventCompatPromptClient> promptClientProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.promptClientProvider = promptClientProvider;
  }

  @Override
  public MyTicketsPromptController get() {
    // Analytics is resolved before the prompt client, matching the module method's parameter
    // order.
    return providePromptsController(module, analyticsProvider.get(), promptClientProvider.get());
  }

  public static MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory create(
      MyTicketsBuzzfeedFragmentModule module,
      Provider<MyTicketsPromptControllerAnalytics> analyticsProvider,
      Provider<DayOfEventCompatPromptClient> promptClientProvider) {
    return new MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory(module, analyticsProvider, promptClientProvider);
  }

  public static MyTicketsPromptController providePromptsController(
      MyTicketsBuzzfeedFragmentModule instance, MyTicketsPromptControllerAnalytics analytics,
      DayOfEventCompatPromptClient promptClient) {
    // Throws NullPointerException if the module returns null, so callers of get() never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePromptsController(analytics, promptClient));
  }
}
