/*
 * Dagger module that binds ContactSupportSelectMethodFragment.ViewModel.Factory to
 * ContactSupportSelectMethodFragment$ViewModel_AssistedFactory; its private constructor means it
 * is never instantiated.
 */
package com.galrotro.android.support.ui;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_ContactSupportSelectMethodFragmentAssistedModule {
  private AssistedInject_ContactSupportSelectMethodFragmentAssistedModule() {}

  @Binds
  abstract ContactSupportSelectMethodFragment.ViewModel.Factory bind_com_galrotro_android_support_ui_ContactSupportSelectMethodFragment$ViewModel(
      ContactSupportSelectMethodFragment$ViewModel_AssistedFactory factory);
}
