/*
 * Sets the Picasso wrapper field on an EventTicketsLargeCardTextView from a Dagger provider,
 * fetching a value on every injectMembers call and writing it straight to the field.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsLargeCardTextView_MembersInjector implements MembersInjector<EventTicketsLargeCardTextView> {
  private final Provider<PicassoCompat> picassoProvider;

  public EventTicketsLargeCardTextView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<EventTicketsLargeCardTextView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new EventTicketsLargeCardTextView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(EventTicketsLargeCardTextView instance) {
    // Calls get() on the provider each time, so the provider decides whether a shared instance is
    // returned.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(EventTicketsLargeCardTextView instance,
      PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
