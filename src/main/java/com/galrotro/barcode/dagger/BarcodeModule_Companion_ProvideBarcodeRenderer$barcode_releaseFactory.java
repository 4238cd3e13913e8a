/*
 * Supplies a BarcodeRenderer to Dagger by passing the Rect and CrashReporter from its two
 * providers into the module's companion provider method. The constructor and create() only store
 * the providers. Every get() reads both providers and calls the module again, so nothing is cached
 * here. The static method can be called without a factory instance, and it rejects a null result
 * from the module.
 */
package com.galrotro.barcode.dagger;

import android.graphics.Rect;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.barcode.BarcodeRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the barcode renderer sized by the named Rect; a new renderer per get().
 */
public final class BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory implements Factory<BarcodeRenderer> {
  private final Provider<Rect> rectProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory(
      Provider<Rect> rectProvider, Provider<CrashReporter> crashReporterProvider) {
    this.rectProvider = rectProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public BarcodeRenderer get() {
    // Both providers are read at each get() rather than when the factory is built, so the Rect
    // current at that moment sizes the renderer.
    return provideBarcodeRenderer$barcode_release(rectProvider.get(), crashReporterProvider.get());
  }

  public static BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory create(
      Provider<Rect> rectProvider, Provider<CrashReporter> crashReporterProvider) {
    return new BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory(rectProvider, crashReporterProvider);
  }

  public static BarcodeRenderer provideBarcodeRenderer$barcode_release(Rect rect,
      CrashReporter crashReporter) {
    // Dagger's checkNotNullFromProvides throws when the module method returns null, so a caller
    // never receives a null renderer.
    return Preconditions.checkNotNullFromProvides(BarcodeModule.Companion.provideBarcodeRenderer$barcode_release(rect, crashReporter));
  }
}
