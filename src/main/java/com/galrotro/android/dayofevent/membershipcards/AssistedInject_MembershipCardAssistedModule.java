/*
 * Binds MembershipCardViewModel.Factory to MembershipCardViewModel_AssistedFactory, so anything
 * that asks for the interface receives that class.
 */
package com.galrotro.android.dayofevent.membershipcards;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_MembershipCardAssistedModule {

  private AssistedInject_MembershipCardAssistedModule(
  ) {
  }

  @Binds
  abstract MembershipCardViewModel.Factory bind_com_galrotro_android_dayofevent_membershipcards_MembershipCardViewModel(
      MembershipCardViewModel_AssistedFactory factory);
}
