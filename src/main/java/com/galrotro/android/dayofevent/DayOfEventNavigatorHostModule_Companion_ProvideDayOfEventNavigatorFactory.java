/*
 * Builds a DayOfEventNavigator from six dependencies. The constructor or create stores one
 * provider per dependency. get pulls a value from each provider and passes them to the static
 * provideDayOfEventNavigator, which delegates to the module companion's method and rejects a null
 * result. Nothing is cached, so every get call asks each provider again and calls the module
 * method again.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.support.platform.ChatFeatureDelegate;
import com.galrotro.android.support.platform.HelpCenterNavigator;
import com.galrotro.android.support.platform.SupportEmailAddressTransformer;
import com.galrotro.android.support.platform.SupportEmailBodyTransformer;
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory implements Factory<DayOfEventNavigator> {
  // Each field supplies one argument of the module method, and get reads them in the same order as
  // that method's parameters.
  private final Provider<DayOfEventRouterContainer> dayOfEventRouterContainerProvider;

  private final Provider<HelpCenterNavigator> helpCenterNavigatorProvider;

  private final Provider<ChatFeatureDelegate> chatFeatureDelegateProvider;

  private final Provider<SupportEmailAddressTransformer> supportEmailAddressTransformerProvider;

  private final Provider<SupportEmailSubjectTransformer> supportEmailSubjectTransformerProvider;

  private final Provider<SupportEmailBodyTransformer> supportEmailBodyTransformerProvider;

  public DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory(
      Provider<DayOfEventRouterContainer> dayOfEventRouterContainerProvider,
      Provider<HelpCenterNavigator> helpCenterNavigatorProvider,
      Provider<ChatFeatureDelegate> chatFeatureDelegateProvider,
      Provider<SupportEmailAddressTransformer> supportEmailAddressTransformerProvider,
      Provider<SupportEmailSubjectTransformer> supportEmailSubjectTransformerProvider,
      Provider<SupportEmailBodyTransformer> supportEmailBodyTransformerProvider) {
    this.dayOfEventRouterContainerProvider = dayOfEventRouterContainerProvider;
    this.helpCenterNavigatorProvider = helpCenterNavigatorProvider;
    this.chatFeatureDelegateProvider = chatFeatureDelegateProvider;
    this.supportEmailAddressTransformerProvider = supportEmailAddressTransformerProvider;
    this.supportEmailSubjectTransformerProvider = supportEmailSubjectTransformerProvider;
    this.supportEmailBodyTransformerProvider = supportEmailBodyTransformerProvider;
  }

  // Java evaluates the arguments left to right, so if any provider throws, the providers after it
  // are not asked and the module method is never called.
  @Override
  public DayOfEventNavigator get() {
    return provideDayOfEventNavigator(dayOfEventRouterContainerProvider.get(), helpCenterNavigatorProvider.get(), chatFeatureDelegateProvider.get(), supportEmailAddressTransformerProvider.get(), supportEmailSubjectTransformerProvider.get(), supportEmailBodyTransformerProvider.get());
  }

  // Returns a new factory on every call, unlike the no-argument location client factory, which
  // hands out one shared instance.
  public static DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory create(
      Provider<DayOfEventRouterContainer> dayOfEventRouterContainerProvider,
      Provider<HelpCenterNavigator> helpCenterNavigatorProvider,
      Provider<ChatFeatureDelegate> chatFeatureDelegateProvider,
      Provider<SupportEmailAddressTransformer> supportEmailAddressTransformerProvider,
      Provider<SupportEmailSubjectTransformer> supportEmailSubjectTransformerProvider,
      Provider<SupportEmailBodyTransformer> supportEmailBodyTransformerProvider) {
    return new DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory(dayOfEventRouterContainerProvider, helpCenterNavigatorProvider, chatFeatureDelegateProvider, supportEmailAddressTransformerProvider, supportEmailSubjectTransformerProvider, supportEmailBodyTransformerProvider);
  }

  // Static so that callers already holding concrete values can build a navigator without
  // providers. checkNotNullFromProvides throws a NullPointerException if the module method returns
  // null, so this method never returns null.
  public static DayOfEventNavigator provideDayOfEventNavigator(
      DayOfEventRouterContainer dayOfEventRouterContainer, HelpCenterNavigator helpCenterNavigator,
      ChatFeatureDelegate chatFeatureDelegate,
      SupportEmailAddressTransformer supportEmailAddressTransformer,
      SupportEmailSubjectTransformer supportEmailSubjectTransformer,
      SupportEmailBodyTransformer supportEmailBodyTransformer) {
    return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideDayOfEventNavigator(dayOfEventRouterContainer, helpCenterNavigator, chatFeatureDelegate, supportEmailAddressTransformer, supportEmailSubjectTransformer, supportEmailBodyTransformer));
  }
}
