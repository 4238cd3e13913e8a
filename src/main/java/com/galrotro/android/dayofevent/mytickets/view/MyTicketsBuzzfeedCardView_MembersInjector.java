/*
 * Dagger members injector that fills the picasso and resourcesHelper fields of
 * MyTicketsBuzzfeedCardView from two providers. injectMembers asks each provider for a value once
 * per call, picasso first and then resourcesHelper. It hands each value to a static inject method,
 * which writes the view's field directly.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedCardView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedCardView> {
  /**
   * The providers are only stored here; a value is requested from them on each injection, not at
   * construction.
   */
  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public MyTicketsBuzzfeedCardView_MembersInjector(Provider<PicassoCompat> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    this.picassoProvider = picassoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  public static MembersInjector<MyTicketsBuzzfeedCardView> create(
      Provider<PicassoCompat> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    return new MyTicketsBuzzfeedCardView_MembersInjector(picassoProvider, resourcesHelperProvider);
  }

  @Override
  public void injectMembers(MyTicketsBuzzfeedCardView instance) {
    // The picasso field is written before resourcesHelper for every instance injected.
    injectPicasso(instance, picassoProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  @DayOfEventImage
  public static void injectPicasso(MyTicketsBuzzfeedCardView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectResourcesHelper(MyTicketsBuzzfeedCardView instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
