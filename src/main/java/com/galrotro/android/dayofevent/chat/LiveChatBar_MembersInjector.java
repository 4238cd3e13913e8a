/*
 * Dagger member injection for LiveChatBar. The two stored providers supply a ChatFeatureDelegate
 * and an RxSchedulerFactory2. injectMembers assigns these to the bar's chatFeatureDelegate and
 * rxSchedulerFactory fields through the two static setters, delegate first.
 */
package com.galrotro.android.dayofevent.chat;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.support.platform.ChatFeatureDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveChatBar_MembersInjector implements MembersInjector<LiveChatBar> {
  private final Provider<ChatFeatureDelegate> chatFeatureDelegateProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public LiveChatBar_MembersInjector(Provider<ChatFeatureDelegate> chatFeatureDelegateProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.chatFeatureDelegateProvider = chatFeatureDelegateProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  public static MembersInjector<LiveChatBar> create(
      Provider<ChatFeatureDelegate> chatFeatureDelegateProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new LiveChatBar_MembersInjector(chatFeatureDelegateProvider, rxSchedulerFactoryProvider);
  }

  @Override
  public void injectMembers(LiveChatBar instance) {
    injectChatFeatureDelegate(instance, chatFeatureDelegateProvider.get());
    // Each provider's get is called once per injectMembers call, so re-injecting overwrites both
    // fields with freshly fetched values.
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  public static void injectChatFeatureDelegate(LiveChatBar instance,
      ChatFeatureDelegate chatFeatureDelegate) {
    instance.chatFeatureDelegate = chatFeatureDelegate;
  }

  /**
   * The field is named rxSchedulerFactory but takes an RxSchedulerFactory2, as does its provider.
   * Changing the type means changing this setter, the stored provider, the constructor and create
   * together.
   */
  public static void injectRxSchedulerFactory(LiveChatBar instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
