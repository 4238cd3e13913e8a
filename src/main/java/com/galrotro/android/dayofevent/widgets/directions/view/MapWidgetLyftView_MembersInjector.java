/*
 * Fills the picasso field of a MapWidgetLyftView with a PicassoCompat taken from its provider. The
 * field stays unset until injectMembers or injectPicasso is called on that view.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapWidgetLyftView_MembersInjector implements MembersInjector<MapWidgetLyftView> {
  private final Provider<PicassoCompat> picassoProvider;

  public MapWidgetLyftView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MapWidgetLyftView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new MapWidgetLyftView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(MapWidgetLyftView instance) {
    // The provider is asked for a PicassoCompat on every injection, once per view instance.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(MapWidgetLyftView instance, PicassoCompat picasso) {
    // This is a direct field assignment, so picasso must be accessible from this class and cannot
    // be private.
    instance.picasso = picasso;
  }
}
