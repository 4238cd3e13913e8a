/*
 * Supplies a TransferManagerView's viewAnalytics field from a provider for Dagger member
 * injection. The constructor and create only store the provider; injectMembers fetches a value
 * from it on each call and passes it to injectViewAnalytics, which assigns the field directly.
 */
package com.galrotro.android.dayofevent.transfer.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TransferManagerView_MembersInjector implements MembersInjector<TransferManagerView> {
	private final Provider<TransferManagerView.TransferManagerViewAnalytics> viewAnalyticsProvider;

	public TransferManagerView_MembersInjector(
			Provider<TransferManagerView.TransferManagerViewAnalytics> viewAnalyticsProvider) {
		this.viewAnalyticsProvider = viewAnalyticsProvider;
	}

	public static MembersInjector<TransferManagerView> create(
			Provider<TransferManagerView.TransferManagerViewAnalytics> viewAnalyticsProvider) {
		return new TransferManagerView_MembersInjector(viewAnalyticsProvider);
	}

	@Override
	public void injectMembers(TransferManagerView instance) {
		// The provider is asked on every injection, so what each view receives depends on how that
		// provider is bound.
		injectViewAnalytics(instance, viewAnalyticsProvider.get());
	}

	public static void injectViewAnalytics(TransferManagerView instance,
			TransferManagerView.TransferManagerViewAnalytics viewAnalytics) {
		instance.viewAnalytics = viewAnalytics;
	}
}
