/*
 * Supplies a BarcodeImageLoader to Dagger by handing the renderer from its only provider to the
 * module's companion method provideBarcodeRequestHandler. The constructor and create() just keep
 * that provider. The renderer is fetched again on every get(), and the static method rejects a
 * null loader before returning it.
 */
package com.galrotro.barcode.dagger;

import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.barcode.BarcodeRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the barcode image loader around the given renderer; a new loader per get().
 */
public final class BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory implements Factory<BarcodeImageLoader> {
  private final Provider<BarcodeRenderer> barcodeRendererProvider;

  public BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory(
      Provider<BarcodeRenderer> barcodeRendererProvider) {
    this.barcodeRendererProvider = barcodeRendererProvider;
  }

  @Override
  public BarcodeImageLoader get() {
    // The renderer provider is resolved on each call and never cached in this factory.
    return provideBarcodeRequestHandler$barcode_release(barcodeRendererProvider.get());
  }

  public static BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory create(
      Provider<BarcodeRenderer> barcodeRendererProvider) {
    return new BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory(barcodeRendererProvider);
  }

  public static BarcodeImageLoader provideBarcodeRequestHandler$barcode_release(
      BarcodeRenderer barcodeRenderer) {
    // Throws instead of returning null when the module's method yields null.
    return Preconditions.checkNotNullFromProvides(BarcodeModule.Companion.provideBarcodeRequestHandler$barcode_release(barcodeRenderer));
  }
}
