/*
 * Turns a WidgetsRepository into a DayOfEventCachePurger through
 * DayOfEventRepositoryModule.provideWidgetPurger, so code that asks for a purger receives one
 * derived from the widgets repository. get() pulls the repository from its provider and delegates
 * to the static provideWidgetPurger, which rejects a null result.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideWidgetPurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  private final Provider<WidgetsRepository> widgetsRepositoryProvider;

  public DayOfEventRepositoryModule_ProvideWidgetPurgerFactory(DayOfEventRepositoryModule module,
      Provider<WidgetsRepository> widgetsRepositoryProvider) {
    this.module = module;
    this.widgetsRepositoryProvider = widgetsRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return provideWidgetPurger(module, widgetsRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideWidgetPurgerFactory create(
      DayOfEventRepositoryModule module, Provider<WidgetsRepository> widgetsRepositoryProvider) {
    return new DayOfEventRepositoryModule_ProvideWidgetPurgerFactory(module, widgetsRepositoryProvider);
  }

  /**
   * The returned purger is whatever the module method builds from the repository. A null there
   * raises NullPointerException through checkNotNullFromProvides.
   */
  public static DayOfEventCachePurger provideWidgetPurger(DayOfEventRepositoryModule module,
      WidgetsRepository widgetsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideWidgetPurger(widgetsRepository));
  }
}
