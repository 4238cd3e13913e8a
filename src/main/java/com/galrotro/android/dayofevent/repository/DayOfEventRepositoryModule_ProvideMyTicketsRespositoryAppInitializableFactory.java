/*
 * Supplies an AppInitializable to the dependency graph by passing a MyTicketsRepository, taken
 * from its provider, into DayOfEventRepositoryModule.provideMyTicketsRespositoryAppInitializable.
 * Both get() and callers of the static method end in the same static provider method, which
 * rejects a null result.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AppInitializable;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory implements Factory<AppInitializable> {
  private final DayOfEventRepositoryModule module;

  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  public DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory(DayOfEventRepositoryModule module, Provider<MyTicketsRepository> myTicketsRepositoryProvider) {
    this.module = module;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
  }

  /**
   * Each call asks the provider for a repository again and reruns the module method. This factory
   * keeps no instance, so any reuse depends on how the provider is scoped.
   */
  @Override
  public AppInitializable get() {
    return provideMyTicketsRespositoryAppInitializable(module, myTicketsRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory create(DayOfEventRepositoryModule module, Provider<MyTicketsRepository> myTicketsRepositoryProvider) {
    return new DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory(module, myTicketsRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this static method without a Provider. If the
   * module method returns null, checkNotNullFromProvides throws NullPointerException instead of
   * passing null on.
   */
  public static AppInitializable provideMyTicketsRespositoryAppInitializable(DayOfEventRepositoryModule module, MyTicketsRepository myTicketsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideMyTicketsRespositoryAppInitializable(myTicketsRepository));
  }
}
