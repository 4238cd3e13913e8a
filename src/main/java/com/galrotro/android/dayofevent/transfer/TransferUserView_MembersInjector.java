/*
 * Gives a transfer user view its image loader: injectMembers asks the provider kept at creation
 * once per call and writes the result straight into the view's picasso field.
 */
package com.galrotro.android.dayofevent.transfer;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferUserView_MembersInjector implements MembersInjector<TransferUserView> {
  private final Provider<PicassoCompat> picassoProvider;

  public TransferUserView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<TransferUserView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new TransferUserView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(TransferUserView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(TransferUserView instance, PicassoCompat picasso) {
    // A direct write replaces any loader the view already held.
    instance.picasso = picasso;
  }
}
