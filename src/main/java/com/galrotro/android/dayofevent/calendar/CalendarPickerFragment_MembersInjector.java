/*
 * Dagger member injection for CalendarPickerFragment. The single stored provider supplies a
 * CalendarSelectNotifier, which injectMembers writes into the fragment's calendarSelectNotifier
 * field through the static setter.
 */
package com.galrotro.android.dayofevent.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarPickerFragment_MembersInjector implements MembersInjector<CalendarPickerFragment> {
  private final Provider<CalendarSelectNotifier> calendarSelectNotifierProvider;

  public CalendarPickerFragment_MembersInjector(
      Provider<CalendarSelectNotifier> calendarSelectNotifierProvider) {
    this.calendarSelectNotifierProvider = calendarSelectNotifierProvider;
  }

  public static MembersInjector<CalendarPickerFragment> create(
      Provider<CalendarSelectNotifier> calendarSelectNotifierProvider) {
    return new CalendarPickerFragment_MembersInjector(calendarSelectNotifierProvider);
  }

  @Override
  public void injectMembers(CalendarPickerFragment instance) {
    // The provider is asked on every call, so re-injecting replaces the field with whatever get
    // returns at that moment.
    injectCalendarSelectNotifier(instance, calendarSelectNotifierProvider.get());
  }

  public static void injectCalendarSelectNotifier(CalendarPickerFragment instance,
      CalendarSelectNotifier calendarSelectNotifier) {
    instance.calendarSelectNotifier = calendarSelectNotifier;
  }
}
