/*
 * Sets five fields of ContactSupportSelectMethodFragment from Providers supplied at construction.
 * injectMembers asks each Provider for a value at call time, in a fixed order: navigator,
 * analytics, scheduler factory, crash reporter, chat delegate. It hands each value to a static
 * method that writes one field. A second injectMembers call therefore takes new values from the
 * Providers. Because the fields are assigned directly, they must be visible to this class, which
 * lives in the fragment's package.
 */
package com.galrotro.android.support.ui;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.support.SupportInfoNavigator;
import com.galrotro.android.support.platform.ChatFeatureDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fragment's fields; the fragment is created by the fragment manager, not by Dagger.
 */
public final class ContactSupportSelectMethodFragment_MembersInjector implements MembersInjector<ContactSupportSelectMethodFragment> {
  /**
   * One Provider per injected field. None is asked for a value at construction, only when
   * injectMembers runs.
   */
  private final Provider<SupportInfoNavigator> supportInfoNavigatorProvider;

  private final Provider<SupportSelectContactMethodAnalytics> analyticsProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ChatFeatureDelegate> chatFeatureDelegateProvider;

  public ContactSupportSelectMethodFragment_MembersInjector(
      Provider<SupportInfoNavigator> supportInfoNavigatorProvider,
      Provider<SupportSelectContactMethodAnalytics> analyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ChatFeatureDelegate> chatFeatureDelegateProvider) {
    this.supportInfoNavigatorProvider = supportInfoNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.chatFeatureDelegateProvider = chatFeatureDelegateProvider;
  }

  /**
   * Does the same as the constructor, but the return type is MembersInjector, so callers depend
   * only on that interface.
   */
  public static MembersInjector<ContactSupportSelectMethodFragment> create(
      Provider<SupportInfoNavigator> supportInfoNavigatorProvider,
      Provider<SupportSelectContactMethodAnalytics> analyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ChatFeatureDelegate> chatFeatureDelegateProvider) {
    return new ContactSupportSelectMethodFragment_MembersInjector(supportInfoNavigatorProvider, analyticsProvider, rxSchedulerFactoryProvider, crashReporterProvider, chatFeatureDelegateProvider);
  }

  /**
   * If any Provider throws, the sequence stops there and the later fields stay unset by this call.
   */
  @Override
  public void injectMembers(ContactSupportSelectMethodFragment instance) {
    injectSupportInfoNavigator(instance, supportInfoNavigatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectChatFeatureDelegate(instance, chatFeatureDelegateProvider.get());
  }

  /**
   * Each static inject method writes its field with no null check, so a null argument is stored as
   * is. A caller can also use these methods to set one field alone.
   */
  public static void injectSupportInfoNavigator(ContactSupportSelectMethodFragment instance,
      SupportInfoNavigator supportInfoNavigator) {
    instance.supportInfoNavigator = supportInfoNavigator;
  }

  public static void injectAnalytics(ContactSupportSelectMethodFragment instance,
      SupportSelectContactMethodAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRxSchedulerFactory(ContactSupportSelectMethodFragment instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectCrashReporter(ContactSupportSelectMethodFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectChatFeatureDelegate(ContactSupportSelectMethodFragment instance,
      ChatFeatureDelegate chatFeatureDelegate) {
    instance.chatFeatureDelegate = chatFeatureDelegate;
  }
}
