/*
 * Supplies MembershipCardViewModel_AssistedFactory instances. get() builds a new assisted factory
 * on every call and passes it the providers themselves rather than their values. The repository
 * and scheduler factory are therefore resolved later, each time a view model is created. create
 * and newInstance are static shortcuts to the constructors.
 */
package com.galrotro.android.dayofevent.membershipcards;

import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipCardViewModel_AssistedFactory_Factory implements Factory<MembershipCardViewModel_AssistedFactory> {
  private final Provider<MembershipCardsRepository> repositoryProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  public MembershipCardViewModel_AssistedFactory_Factory(
      Provider<MembershipCardsRepository> repositoryProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  @Override
  public MembershipCardViewModel_AssistedFactory get() {
    // Builds a new factory on every call and forwards the providers unchanged, so nothing is
    // resolved here.
    return newInstance(repositoryProvider, schedulerFactoryProvider);
  }

  public static MembershipCardViewModel_AssistedFactory_Factory create(
      Provider<MembershipCardsRepository> repositoryProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    return new MembershipCardViewModel_AssistedFactory_Factory(repositoryProvider, schedulerFactoryProvider);
  }

  /**
   * Callers can use this to build the assisted factory directly from providers, without holding a
   * Factory instance.
   */
  public static MembershipCardViewModel_AssistedFactory newInstance(
      Provider<MembershipCardsRepository> repositoryProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    return new MembershipCardViewModel_AssistedFactory(repositoryProvider, schedulerFactoryProvider);
  }
}
