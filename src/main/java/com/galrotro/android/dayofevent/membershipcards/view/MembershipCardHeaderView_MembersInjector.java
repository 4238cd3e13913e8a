/*
 * Sets the picasso and resourcesHelper fields on an existing MembershipCardHeaderView.
 * injectMembers asks each provider for a value on every call, picasso first, and passes it to the
 * static setters. Those setters can also be called alone to fill one field.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import com.galrotro.android.common.ResourcesHelper;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipCardHeaderView_MembersInjector implements MembersInjector<MembershipCardHeaderView> {
  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public MembershipCardHeaderView_MembersInjector(Provider<PicassoCompat> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    this.picassoProvider = picassoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  public static MembersInjector<MembershipCardHeaderView> create(
      Provider<PicassoCompat> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    return new MembershipCardHeaderView_MembersInjector(picassoProvider, resourcesHelperProvider);
  }

  @Override
  public void injectMembers(MembershipCardHeaderView instance) {
    injectPicasso(instance, picassoProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  public static void injectPicasso(MembershipCardHeaderView instance, PicassoCompat picasso) {
    // Writes the view's field directly, so that field can't be private. No null check is made on
    // the value.
    instance.picasso = picasso;
  }

  public static void injectResourcesHelper(MembershipCardHeaderView instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
