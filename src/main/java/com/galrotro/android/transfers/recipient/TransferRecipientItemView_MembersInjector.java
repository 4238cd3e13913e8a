/*
 * Dagger MembersInjector for an existing TransferRecipientItemView. injectMembers takes a
 * PicassoCompat from the provider and writes it through injectPicasso. The static injectPicasso
 * serves a caller that already holds the value.
 */
package com.galrotro.android.transfers.recipient;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the picasso field on a TransferRecipientItemView that already exists.
 */
public final class TransferRecipientItemView_MembersInjector implements MembersInjector<TransferRecipientItemView> {
  private final Provider<PicassoCompat> picassoProvider;

  public TransferRecipientItemView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<TransferRecipientItemView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new TransferRecipientItemView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(TransferRecipientItemView instance) {
    // The provider is asked on every call, so each injected view gets whatever it returns at that
    // moment.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(TransferRecipientItemView instance, PicassoCompat picasso) {
    // A direct field write, so picasso has to be visible from this package.
    instance.picasso = picasso;
  }
}
