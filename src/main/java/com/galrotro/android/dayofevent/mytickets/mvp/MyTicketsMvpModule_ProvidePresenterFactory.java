/*
 * Builds MyTicketsPresenter instances for the dependency graph by drawing eleven dependencies from
 * their providers and passing them to the module's providePresenter. create wraps the constructor,
 * and get resolves every provider anew on each call. The static providePresenter then calls the
 * module and rejects a null result. The factory itself keeps no presenter between calls, so
 * whether callers share one instance depends on how the module method and the surrounding graph
 * scope it.
 */
package com.galrotro.android.dayofevent.mytickets.mvp;

import androidx.annotation.NonNull;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.transitions.GalroTroTransitions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsMvpModule_ProvidePresenterFactory implements Factory<MyTicketsPresenter> {
  /**
   * The module whose providePresenter method actually constructs the presenter; this factory only
   * gathers its arguments and checks the result.
   */
  private final MyTicketsMvpModule module;

  /**
   * Providers are kept instead of resolved values, so each dependency is looked up at the time get
   * is called, not when the factory is built.
   */
  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  private final Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<MyTicketsIngestionsController> ingestionsControllerProvider;

  private final Provider<MyTicketsPromptController> promptControllerProvider;

  private final Provider<MyTicketsTransferAcceptController> transferAcceptControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  private final Provider<GalroTroTransitions> transitionsProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  /**
   * The argument order here must match the order used in create and the order in which get
   * resolves the providers. Two parameters share a type only in name, so a swap of differently
   * typed providers would fail to compile, while a reordering of the resolved values in get would
   * not.
   */
  public MyTicketsMvpModule_ProvidePresenterFactory(MyTicketsMvpModule module,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<MyTicketsIngestionsController> ingestionsControllerProvider,
      Provider<MyTicketsPromptController> promptControllerProvider,
      Provider<MyTicketsTransferAcceptController> transferAcceptControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<GalroTroTransitions> transitionsProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.module = module;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.buzzfeedControllerProvider = buzzfeedControllerProvider;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.ingestionsControllerProvider = ingestionsControllerProvider;
    this.promptControllerProvider = promptControllerProvider;
    this.transferAcceptControllerProvider = transferAcceptControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.transitionsProvider = transitionsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  @NonNull
  public MyTicketsPresenter get() {
    return providePresenter(module, myTicketsRepositoryProvider.get(), buzzfeedControllerProvider.get(), dayOfEventNavigatorProvider.get(), networkStatusServiceProvider.get(), ingestionsControllerProvider.get(), promptControllerProvider.get(), transferAcceptControllerProvider.get(), authControllerProvider.get(), dayOfEventUpdateNotifierProvider.get(), transitionsProvider.get(), rxSchedulerFactoryProvider.get());
  }

  /**
   * A static shortcut that forwards its arguments unchanged to the constructor; it does no
   * resolving or checking of its own.
   */
  @NonNull
  public static MyTicketsMvpModule_ProvidePresenterFactory create(MyTicketsMvpModule module,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<MyTicketsIngestionsController> ingestionsControllerProvider,
      Provider<MyTicketsPromptController> promptControllerProvider,
      Provider<MyTicketsTransferAcceptController> transferAcceptControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<GalroTroTransitions> transitionsProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new MyTicketsMvpModule_ProvidePresenterFactory(module, myTicketsRepositoryProvider, buzzfeedControllerProvider, dayOfEventNavigatorProvider, networkStatusServiceProvider, ingestionsControllerProvider, promptControllerProvider, transferAcceptControllerProvider, authControllerProvider, dayOfEventUpdateNotifierProvider, transitionsProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build a presenter without
   * creating a factory or any providers.
   */
  @NonNull
  public static MyTicketsPresenter providePresenter(MyTicketsMvpModule instance,
      MyTicketsRepository myTicketsRepository, MyTicketsBuzzfeedController buzzfeedController,
      DayOfEventNavigator dayOfEventNavigator, NetworkStatusService networkStatusService,
      MyTicketsIngestionsController ingestionsController,
      MyTicketsPromptController promptController,
      MyTicketsTransferAcceptController transferAcceptController,
      AuthController authController, DayOfEventUpdateNotifier dayOfEventUpdateNotifier,
      GalroTroTransitions transitions, RxSchedulerFactory rxSchedulerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // neither this method nor get ever hands out a null presenter despite the non-null annotation
    // resting on the module's code.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(myTicketsRepository, buzzfeedController, dayOfEventNavigator, networkStatusService, ingestionsController, promptController, transferAcceptController, authController, dayOfEventUpdateNotifier, transitions, rxSchedulerFactory));
  }
}
