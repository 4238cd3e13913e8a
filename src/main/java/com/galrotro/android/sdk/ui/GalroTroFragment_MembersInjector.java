/*
 * Dagger members injector that fills a GalroTroFragment's dependency fields from seven providers.
 * injectMembers reads one value from each provider and hands it to a static setter; six setters
 * here assign fields of GalroTroFragment directly, while the logger goes through the base
 * fragment's injector. The static setters can also be called on their own, without an injector
 * instance.
 */
package com.galrotro.android.sdk.ui;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger members injector for GalroTroFragment; each field gets a fresh provider value on every
 * injectMembers call.
 */
public final class GalroTroFragment_MembersInjector implements MembersInjector<GalroTroFragment> {
  /**
   * Feeds the logger passed to BaseGalroTroFragment_MembersInjector.injectLogger rather than to a
   * setter in this class.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<DayOfEventNavigator> navigatorProvider;

  private final Provider<GalroTroWorkManager> workManagerProvider;

  private final Provider<CustomTabsController> customTabsControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider;

  /**
   * Supplies the whole set of navigation delegates, which is assigned as one collection rather
   * than element by element.
   */
  private final Provider<Set<DayOfEventNavigator.NavigationDelegate>> navigationDelegatesProvider;

  /**
   * Only stores the providers; none of them is queried until injectMembers runs.
   */
  public GalroTroFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<GalroTroWorkManager> workManagerProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider,
      Provider<Set<DayOfEventNavigator.NavigationDelegate>> navigationDelegatesProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.workManagerProvider = workManagerProvider;
    this.customTabsControllerProvider = customTabsControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.contextThemeWrapperHelperProvider = contextThemeWrapperHelperProvider;
    this.navigationDelegatesProvider = navigationDelegatesProvider;
  }

  /**
   * Same as calling the constructor, but the result is typed as MembersInjector so callers depend
   * only on the interface.
   */
  public static MembersInjector<GalroTroFragment> create(Provider<Logger> loggerProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<GalroTroWorkManager> workManagerProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider,
      Provider<Set<DayOfEventNavigator.NavigationDelegate>> navigationDelegatesProvider) {
    return new GalroTroFragment_MembersInjector(loggerProvider, navigatorProvider, workManagerProvider, customTabsControllerProvider, crashReporterProvider, contextThemeWrapperHelperProvider, navigationDelegatesProvider);
  }

  /**
   * Calling this again replaces every field with newly provided values; earlier values are
   * overwritten, not merged.
   */
  @Override
  public void injectMembers(GalroTroFragment instance) {
    // The logger field belongs to the base fragment, so the base injector sets it; the other
    // fields are set on GalroTroFragment itself.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectCustomTabsController(instance, customTabsControllerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectContextThemeWrapperHelper(instance, contextThemeWrapperHelperProvider.get());
    injectNavigationDelegates(instance, navigationDelegatesProvider.get());
  }

  /**
   * These setters write the fields straight from this class, so those fragment fields cannot be
   * private and must be visible within this package.
   */
  public static void injectNavigator(GalroTroFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * No null check is made; whatever value is passed, including null, is stored as is.
   */
  public static void injectWorkManager(GalroTroFragment instance, GalroTroWorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectCustomTabsController(GalroTroFragment instance,
      CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }

  public static void injectCrashReporter(GalroTroFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectContextThemeWrapperHelper(GalroTroFragment instance,
      ContextThemeWrapperHelper contextThemeWrapperHelper) {
    instance.contextThemeWrapperHelper = contextThemeWrapperHelper;
  }

  public static void injectNavigationDelegates(GalroTroFragment instance,
      Set<DayOfEventNavigator.NavigationDelegate> navigationDelegates) {
    // The same Set reference from the provider is kept on the fragment; it is not copied.
    instance.navigationDelegates = navigationDelegates;
  }
}
