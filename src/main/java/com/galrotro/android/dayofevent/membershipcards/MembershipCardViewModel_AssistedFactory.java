/*
 * Creates MembershipCardViewModel instances from a caller-supplied MembershipCardState plus a
 * repository and a scheduler factory. Both are taken from providers at the time of each create
 * call, not when this factory is built.
 */
package com.galrotro.android.dayofevent.membershipcards;

import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MembershipCardViewModel_AssistedFactory implements MembershipCardViewModel.Factory {
  private final Provider<MembershipCardsRepository> repository;

  private final Provider<RxSchedulerFactory2> schedulerFactory;

  @Inject
  public MembershipCardViewModel_AssistedFactory(Provider<MembershipCardsRepository> repository,
      Provider<RxSchedulerFactory2> schedulerFactory) {
    this.repository = repository;
    this.schedulerFactory = schedulerFactory;
  }

  @Override
  public MembershipCardViewModel create(MembershipCardState membershipCard) {
    // Each call asks both providers again, so the model gets whatever they return at that moment.
    return new MembershipCardViewModel(membershipCard, repository.get(), schedulerFactory.get());
  }
}
