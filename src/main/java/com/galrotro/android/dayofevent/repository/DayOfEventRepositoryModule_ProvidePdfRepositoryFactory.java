/*
 * Produces the PdfRepository from a PdfApi and a PdfDiskCache by passing both to
 * DayOfEventRepositoryModule.providePdfRepository. get() pulls the API first, then the cache,
 * following argument order. It then delegates to the static providePdfRepository, which turns a
 * null module result into a NullPointerException.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvidePdfRepositoryFactory implements Factory<PdfRepository> {
  private final DayOfEventRepositoryModule module;

  private final Provider<PdfApi> pdfApiProvider;

  private final Provider<PdfDiskCache> pdfDiskCacheProvider;

  public DayOfEventRepositoryModule_ProvidePdfRepositoryFactory(DayOfEventRepositoryModule module,
      Provider<PdfApi> pdfApiProvider, Provider<PdfDiskCache> pdfDiskCacheProvider) {
    this.module = module;
    this.pdfApiProvider = pdfApiProvider;
    this.pdfDiskCacheProvider = pdfDiskCacheProvider;
  }

  /**
   * Both providers are queried on every call, so a repository is built each time unless the module
   * or the providers' scoping hands back a shared instance.
   */
  @Override
  public PdfRepository get() {
    return providePdfRepository(module, pdfApiProvider.get(), pdfDiskCacheProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvidePdfRepositoryFactory create(
      DayOfEventRepositoryModule module, Provider<PdfApi> pdfApiProvider,
      Provider<PdfDiskCache> pdfDiskCacheProvider) {
    return new DayOfEventRepositoryModule_ProvidePdfRepositoryFactory(module, pdfApiProvider, pdfDiskCacheProvider);
  }

  /**
   * The arguments go api first, then cache, matching the order in the module method's signature.
   */
  public static PdfRepository providePdfRepository(DayOfEventRepositoryModule module, PdfApi api,
      PdfDiskCache pdfDiskCache) {
    return Preconditions.checkNotNullFromProvides(module.providePdfRepository(api, pdfDiskCache));
  }
}
