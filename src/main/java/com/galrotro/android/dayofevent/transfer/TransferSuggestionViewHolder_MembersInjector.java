/*
 * Writes an image loader from a single provider into the picasso field of a transfer suggestion
 * view holder each time injectMembers is called.
 */
package com.galrotro.android.dayofevent.transfer;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferSuggestionViewHolder_MembersInjector implements MembersInjector<TransferSuggestionViewHolder> {
  private final Provider<PicassoCompat> picassoProvider;

  public TransferSuggestionViewHolder_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<TransferSuggestionViewHolder> create(
      Provider<PicassoCompat> picassoProvider) {
    return new TransferSuggestionViewHolder_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(TransferSuggestionViewHolder instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * The direct write needs the field to be accessible from this class, so picasso cannot be
   * private in the view holder.
   */
  public static void injectPicasso(TransferSuggestionViewHolder instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
