/*
 * Fills the injected PicassoCompat field of ViewHolderTicketGroup from a provider. injectMembers
 * asks the provider for a value on each call and passes it to the static injectPicasso, which
 * assigns the protected field directly.
 */
package com.galrotro.android.dayofevent.history.viewholder;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolderTicketGroup_MembersInjector implements MembersInjector<ViewHolderTicketGroup> {
    private final Provider<PicassoCompat> picassoProvider;

    public ViewHolderTicketGroup_MembersInjector(Provider<PicassoCompat> picassoProvider) {
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<ViewHolderTicketGroup> create(Provider<PicassoCompat> picassoProvider) {
        return new ViewHolderTicketGroup_MembersInjector(picassoProvider);
    }

    @Override
    public void injectMembers(ViewHolderTicketGroup instance) {
        // Whether each holder gets a new or a shared PicassoCompat depends on the provider's
        // scope.
        injectPicasso(instance, picassoProvider.get());
    }

    public static void injectPicasso(ViewHolderTicketGroup instance, PicassoCompat picasso) {
        instance.picasso = picasso;
    }
}
