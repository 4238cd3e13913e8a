/*
 * Builds the PdfDiskCache by handing the DayOfEventRepositoryFileManager from its provider to
 * DayOfEventRepositoryModule.providePdfDiskCache. get() resolves the file manager and delegates to
 * the static providePdfDiskCache, which can also be called directly with a file manager already in
 * hand.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory implements Factory<PdfDiskCache> {
  private final DayOfEventRepositoryModule module;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  public DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory(DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public PdfDiskCache get() {
    return providePdfDiskCache(module, fileManagerProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory create(
      DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    return new DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory(module, fileManagerProvider);
  }

  /**
   * The module's result passes through checkNotNullFromProvides, so a null cache fails here with a
   * NullPointerException rather than reaching whatever injects it.
   */
  public static PdfDiskCache providePdfDiskCache(DayOfEventRepositoryModule module,
      DayOfEventRepositoryFileManager fileManager) {
    return Preconditions.checkNotNullFromProvides(module.providePdfDiskCache(fileManager));
  }
}
