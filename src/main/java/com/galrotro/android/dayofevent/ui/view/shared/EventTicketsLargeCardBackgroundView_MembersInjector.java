/*
 * Sets a crash reporter and a Picasso wrapper on an EventTicketsLargeCardBackgroundView from
 * Dagger providers. injectMembers fetches both values on each call and assigns them in order,
 * crash reporter first, through public static methods that write the fields directly.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsLargeCardBackgroundView_MembersInjector implements MembersInjector<EventTicketsLargeCardBackgroundView> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PicassoCompat> picassoProvider;

  /**
   * Keeps the providers; values are fetched only when injectMembers runs.
   */
  public EventTicketsLargeCardBackgroundView_MembersInjector(
      Provider<CrashReporter> crashReporterProvider, Provider<PicassoCompat> picassoProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<EventTicketsLargeCardBackgroundView> create(
      Provider<CrashReporter> crashReporterProvider, Provider<PicassoCompat> picassoProvider) {
    return new EventTicketsLargeCardBackgroundView_MembersInjector(crashReporterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(EventTicketsLargeCardBackgroundView instance) {
    // The crash reporter is set before Picasso; a failing provider stops any later assignment.
    injectCrashReporter(instance, crashReporterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectCrashReporter(EventTicketsLargeCardBackgroundView instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectPicasso(EventTicketsLargeCardBackgroundView instance,
      PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
