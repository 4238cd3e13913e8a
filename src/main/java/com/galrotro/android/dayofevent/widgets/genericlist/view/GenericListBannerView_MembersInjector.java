/*
 * Sets the PicassoCompat image loader field of a GenericListBannerView from a provider.
 * injectMembers fetches one value per call and stores it through the static injectPicasso setter,
 * which writes the view's field directly.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericListBannerView_MembersInjector implements MembersInjector<GenericListBannerView>
{
    private final Provider<PicassoCompat> picassoProvider;

    public GenericListBannerView_MembersInjector(final Provider<PicassoCompat> picassoProvider) {
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<GenericListBannerView> create(final Provider<PicassoCompat> provider) {
        return new GenericListBannerView_MembersInjector(provider);
    }

    @Override
    public void injectMembers(final GenericListBannerView genericListBannerView) {
        injectPicasso(genericListBannerView, this.picassoProvider.get());
    }

    /**
     * Can be called on its own to put a specific loader into a view without going through the
     * provider.
     */
    public static void injectPicasso(final GenericListBannerView genericListBannerView, final PicassoCompat picasso) {
        genericListBannerView.picasso = picasso;
    }
}
