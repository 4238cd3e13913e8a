/*
 * Fills the two injected fields of ViewHolderHistory, PicassoCompat and CrashReporter, from
 * providers. injectMembers asks each provider for one value per call, picasso first and then the
 * crash reporter. It hands each value to a static setter that assigns the package-private field
 * directly, which works because this class sits in the holder's package. Either setter can also be
 * called on its own to set just one field.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import com.galrotro.android.contract.CrashReporter;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolderHistory_MembersInjector implements MembersInjector<ViewHolderHistory> {
    private final Provider<PicassoCompat> picassoProvider;

    private final Provider<CrashReporter> crashReporterProvider;

    public ViewHolderHistory_MembersInjector(Provider<PicassoCompat> picassoProvider,
            Provider<CrashReporter> crashReporterProvider) {
        this.picassoProvider = picassoProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static MembersInjector<ViewHolderHistory> create(Provider<PicassoCompat> picassoProvider,
            Provider<CrashReporter> crashReporterProvider) {
        return new ViewHolderHistory_MembersInjector(picassoProvider, crashReporterProvider);
    }

    @Override
    public void injectMembers(ViewHolderHistory instance) {
        // What each holder receives, a new or a shared instance, depends on each provider's scope.
        injectPicasso(instance, picassoProvider.get());
        injectCrashReporter(instance, crashReporterProvider.get());
    }

    public static void injectPicasso(ViewHolderHistory instance, PicassoCompat picasso) {
        instance.picasso = picasso;
    }

    public static void injectCrashReporter(ViewHolderHistory instance, CrashReporter crashReporter) {
        instance.crashReporter = crashReporter;
    }
}
