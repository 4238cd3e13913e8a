/*
 * Dagger members injector that sets the crashReporter field of
 * MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView. create() and the constructor only store
 * the provider. injectMembers takes one CrashReporter from the provider per call and writes it
 * through injectCrashReporter. That static method can also be called directly with a ready
 * instance.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.galrotro.android.contract.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView> {
  private final Provider<CrashReporter> crashReporterProvider;

  public MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector(
      Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView> create(
      Provider<CrashReporter> crashReporterProvider) {
    return new MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector(crashReporterProvider);
  }

  @Override
  public void injectMembers(
      MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView instance) {
    // A fresh get() call is made for each view that is injected.
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static void injectCrashReporter(
      MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
