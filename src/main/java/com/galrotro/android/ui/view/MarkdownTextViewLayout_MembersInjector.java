/*
 * Fills MarkdownTextViewLayout's markdownTextProcessor for Dagger. injectMembers asks the provider
 * for a processor on each call and writes it through the static injectMarkdownTextProcessor, which
 * callers can also use directly. The field must be reachable from this package.
 */
package com.galrotro.android.ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the markdown processor field on a MarkdownTextViewLayout from its provider.
 */
public final class MarkdownTextViewLayout_MembersInjector implements MembersInjector<MarkdownTextViewLayout> {
  private final Provider<MarkdownTextViewLayout.MarkdownTextProcessor> markdownTextProcessorProvider;

  public MarkdownTextViewLayout_MembersInjector(
      Provider<MarkdownTextViewLayout.MarkdownTextProcessor> markdownTextProcessorProvider) {
    this.markdownTextProcessorProvider = markdownTextProcessorProvider;
  }

  public static MembersInjector<MarkdownTextViewLayout> create(
      Provider<MarkdownTextViewLayout.MarkdownTextProcessor> markdownTextProcessorProvider) {
    return new MarkdownTextViewLayout_MembersInjector(markdownTextProcessorProvider);
  }

  @Override
  public void injectMembers(MarkdownTextViewLayout instance) {
    injectMarkdownTextProcessor(instance, markdownTextProcessorProvider.get());
  }

  public static void injectMarkdownTextProcessor(MarkdownTextViewLayout instance,
      MarkdownTextViewLayout.MarkdownTextProcessor markdownTextProcessor) {
    // This is a plain field write: any processor already set is replaced, and null is not checked
    // here.
    instance.markdownTextProcessor = markdownTextProcessor;
  }
}
