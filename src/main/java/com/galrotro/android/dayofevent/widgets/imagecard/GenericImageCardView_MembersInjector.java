/*
 * Gives GenericImageCardView its image loader: Dagger calls injectMembers on an already created
 * view, which takes one PicassoCompat from the provider and writes it straight into the view's
 * picasso field.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericImageCardView_MembersInjector implements MembersInjector<GenericImageCardView> {
  private final Provider<PicassoCompat> picassoProvider;

  public GenericImageCardView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<GenericImageCardView> create(Provider<PicassoCompat> picassoProvider) {
    return new GenericImageCardView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(GenericImageCardView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static form that sets the field without a provider.
   */
  public static void injectPicasso(GenericImageCardView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
