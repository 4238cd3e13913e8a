/*
 * Sets the PicassoCompat field of a compact view to a value taken from a Provider. injectMembers
 * gets a value from the provider on each call and passes it to the static injectPicasso, which
 * writes the field directly.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedEventTicketsPointerCompactView> {
  private final Provider<PicassoCompat> picassoProvider;

  public MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector(
      Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MyTicketsBuzzfeedEventTicketsPointerCompactView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
    // The provider is asked for a value on every call, and that value goes straight to the view.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(MyTicketsBuzzfeedEventTicketsPointerCompactView instance,
      PicassoCompat picasso) {
    // Writes the field directly, so the view's picasso field cannot be private.
    instance.picasso = picasso;
  }
}
