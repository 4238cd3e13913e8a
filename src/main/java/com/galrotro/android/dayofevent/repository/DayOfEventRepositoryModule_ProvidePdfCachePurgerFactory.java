/*
 * Supplies a DayOfEventCachePurger built by the module from the PdfRepository. get() resolves the
 * repository on each call, and the static helper rejects a null result.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  private final Provider<PdfRepository> pdfRepositoryProvider;

  public DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory(DayOfEventRepositoryModule module, Provider<PdfRepository> pdfRepositoryProvider) {
    this.module = module;
    this.pdfRepositoryProvider = pdfRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    // The repository is requested only here, at the time of each get().
    return providePdfCachePurger(module, pdfRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory create(DayOfEventRepositoryModule module, Provider<PdfRepository> pdfRepositoryProvider) {
    return new DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory(module, pdfRepositoryProvider);
  }

  /**
   * A null from module.providePdfCachePurger makes checkNotNullFromProvides throw a
   * NullPointerException.
   */
  public static DayOfEventCachePurger providePdfCachePurger(DayOfEventRepositoryModule module, PdfRepository pdfRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePdfCachePurger(pdfRepository));
  }
}
