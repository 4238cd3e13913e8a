/*
 * Dagger members injector for MembershipCardsFetchWorker. injectMembers pulls one repository from
 * the provider and hands it to the static setter, which writes the worker's
 * membershipCardsRepository field.
 */
package com.galrotro.android.dayofevent.repository.membershipcards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipCardsFetchWorker_MembersInjector implements MembersInjector<MembershipCardsFetchWorker> {
  private final Provider<MembershipCardsRepository> membershipCardsRepositoryProvider;

  public MembershipCardsFetchWorker_MembersInjector(Provider<MembershipCardsRepository> membershipCardsRepositoryProvider) {
    this.membershipCardsRepositoryProvider = membershipCardsRepositoryProvider;
  }

  public static MembersInjector<MembershipCardsFetchWorker> create(Provider<MembershipCardsRepository> membershipCardsRepositoryProvider) {
    return new MembershipCardsFetchWorker_MembersInjector(membershipCardsRepositoryProvider);
  }

  @Override
  public void injectMembers(MembershipCardsFetchWorker instance) {
    injectMembershipCardsRepository(instance, membershipCardsRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field has to be visible from this package. The method can
   * be called on its own to set the field without a Provider.
   */
  public static void injectMembershipCardsRepository(MembershipCardsFetchWorker instance, MembershipCardsRepository membershipCardsRepository) {
    instance.membershipCardsRepository = membershipCardsRepository;
  }
}
