/*
 * Supplies a DayOfEventCachePurger built by the module from the MembershipCardsRepository. get()
 * resolves the repository on each call, and the static helper rejects a null purger.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideMembershipCardCachePurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  /**
   * Stored unresolved, so the repository is created or looked up only when get() runs.
   */
  private final Provider<MembershipCardsRepository> membershipCardsRepositoryProvider;

  public DayOfEventRepositoryModule_ProvideMembershipCardCachePurgerFactory(DayOfEventRepositoryModule module, Provider<MembershipCardsRepository> membershipCardsRepositoryProvider) {
    this.module = module;
    this.membershipCardsRepositoryProvider = membershipCardsRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    // Each call runs the module method again, since no purger is kept here.
    return provideMembershipCardCachePurger(module, membershipCardsRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideMembershipCardCachePurgerFactory create(DayOfEventRepositoryModule module, Provider<MembershipCardsRepository> membershipCardsRepositoryProvider) {
    return new DayOfEventRepositoryModule_ProvideMembershipCardCachePurgerFactory(module, membershipCardsRepositoryProvider);
  }

  /**
   * Can be called without a factory instance. A null from the module throws a NullPointerException
   * through checkNotNullFromProvides.
   */
  public static DayOfEventCachePurger provideMembershipCardCachePurger(DayOfEventRepositoryModule module, MembershipCardsRepository membershipCardsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideMembershipCardCachePurger(membershipCardsRepository));
  }
}
