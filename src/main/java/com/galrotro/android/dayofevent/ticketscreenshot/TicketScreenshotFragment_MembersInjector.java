/*
 * Fills the dependency fields of a ticket screenshot fragment from four providers. A caller builds
 * it once through create or the constructor, which keeps the providers. It then calls
 * injectMembers on each fragment. That call asks every provider for a value and writes the values
 * in a fixed order: the logger through the base-fragment injector, then the presenter, the image
 * loader and the resources helper. Each static inject method sets one field without needing an
 * injector.
 */
package com.galrotro.android.dayofevent.ticketscreenshot;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.barcode.dagger.Screenshot;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketScreenshotFragment_MembersInjector implements MembersInjector<TicketScreenshotFragment> {
  /**
   * The logger field belongs to the base fragment, so injectMembers passes this value to the base
   * injector rather than writing it here.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<TicketScreenshotPresenter> presenterProvider;

  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public TicketScreenshotFragment_MembersInjector(
      Provider<Logger> loggerProvider, Provider<TicketScreenshotPresenter> presenterProvider, Provider<PicassoCompat> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  public static MembersInjector<TicketScreenshotFragment> create(
      Provider<Logger> loggerProvider, Provider<TicketScreenshotPresenter> presenterProvider, Provider<PicassoCompat> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    return new TicketScreenshotFragment_MembersInjector(loggerProvider, presenterProvider, picassoProvider, resourcesHelperProvider);
  }

  @Override
  public void injectMembers(TicketScreenshotFragment instance) {
    // Each get runs on every call, so two fragments share an object only if the provider itself
    // returns the same one.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  public static void injectPresenter(TicketScreenshotFragment instance,
      TicketScreenshotPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The Screenshot annotation marks which PicassoCompat binding this field expects, so the
   * provider passed in must supply that one.
   */
  @Screenshot
  public static void injectPicasso(TicketScreenshotFragment instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectResourcesHelper(TicketScreenshotFragment instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
