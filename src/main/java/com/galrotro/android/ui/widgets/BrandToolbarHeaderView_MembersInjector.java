/*
 * Dagger members injector that fills the picasso and resourcesHelper fields of a
 * BrandToolbarHeaderView. An instance holds one provider per field; injectMembers asks each
 * provider for a value at call time, picasso first, and passes it to a static setter that writes
 * the field directly. Because of those direct writes, both fields must be visible from this
 * package.
 */
package com.galrotro.android.ui.widgets;

import com.galrotro.android.common.ResourcesHelper;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandToolbarHeaderView_MembersInjector implements MembersInjector<BrandToolbarHeaderView> {
  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public BrandToolbarHeaderView_MembersInjector(Provider<PicassoCompat> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    this.picassoProvider = picassoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  /**
   * Factory that wraps the two providers without fetching anything; values are requested only when
   * injectMembers runs.
   */
  public static MembersInjector<BrandToolbarHeaderView> create(
      Provider<PicassoCompat> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    return new BrandToolbarHeaderView_MembersInjector(picassoProvider, resourcesHelperProvider);
  }

  @Override
  public void injectMembers(BrandToolbarHeaderView instance) {
    injectPicasso(instance, picassoProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  /**
   * Static so a value can be written without a provider; it assigns without any null check.
   */
  public static void injectPicasso(BrandToolbarHeaderView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectResourcesHelper(BrandToolbarHeaderView instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
