/*
 * Builds the fragment's ViewModel from a caller-supplied initial State and a SupportInfoApi taken
 * from an injected Provider.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment.State
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment.ViewModel
import javax.inject.Inject
import javax.inject.Provider

public class `ContactSupportSelectMethodFragment$ViewModel_AssistedFactory` @Inject constructor(
  private val supportInfoApi: Provider<SupportInfoApi>
) : ContactSupportSelectMethodFragment.ViewModel.Factory {
  /**
   * The provider is asked on every create call, so each ViewModel gets whatever instance it hands
   * out at that moment.
   */
  override fun create(initialState: State): ViewModel = ViewModel(initialState, supportInfoApi.get())
}
