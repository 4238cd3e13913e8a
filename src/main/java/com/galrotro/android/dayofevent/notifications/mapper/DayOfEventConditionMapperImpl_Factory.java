/*
 * Creates DayOfEventConditionMapperImpl for Dagger by resolving its single DateFactory from the
 * provider on each get and passing it to the constructor. newInstance takes a DateFactory that is
 * already resolved and skips the provider.
 */
package com.galrotro.android.dayofevent.notifications.mapper;

import com.galrotro.android.utilities.DateFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayOfEventConditionMapperImpl_Factory implements Factory<DayOfEventConditionMapperImpl> {
  private final Provider<DateFactory> dateFactoryProvider;

  public DayOfEventConditionMapperImpl_Factory(Provider<DateFactory> dateFactoryProvider) {
    this.dateFactoryProvider = dateFactoryProvider;
  }

  @Override
  public DayOfEventConditionMapperImpl get() {
    return newInstance(dateFactoryProvider.get());
  }

  public static DayOfEventConditionMapperImpl_Factory create(
      Provider<DateFactory> dateFactoryProvider) {
    return new DayOfEventConditionMapperImpl_Factory(dateFactoryProvider);
  }

  public static DayOfEventConditionMapperImpl newInstance(DateFactory dateFactory) {
    return new DayOfEventConditionMapperImpl(dateFactory);
  }
}
