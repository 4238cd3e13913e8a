/*
 * Supplies a MarkdownTextProcessor to Dagger. get() takes the application Context from its
 * provider and passes it to MarkdownProcessorModule.INSTANCE.provideMarkdownTextProcessor. Callers
 * can use the static create and provideMarkdownTextProcessor methods without an instance.
 */
package com.galrotro.android.ui.utilities;

import android.content.Context;

import com.galrotro.android.ui.view.MarkdownTextViewLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory implements Factory<MarkdownTextViewLayout.MarkdownTextProcessor> {
  private final Provider<Context> applicationProvider;

  public MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory(
      Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarkdownTextViewLayout.MarkdownTextProcessor get() {
    return provideMarkdownTextProcessor(applicationProvider.get());
  }

  public static MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory create(
      Provider<Context> applicationProvider) {
    return new MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory(applicationProvider);
  }

  public static MarkdownTextViewLayout.MarkdownTextProcessor provideMarkdownTextProcessor(
      Context application) {
    // checkNotNullFromProvides throws when the module returns null, so this method never hands out
    // a null processor.
    return Preconditions.checkNotNullFromProvides(MarkdownProcessorModule.INSTANCE.provideMarkdownTextProcessor(application));
  }
}
