package com.galrotro.android.dayofevent.history.dagger;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.TransactionsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the TransactionsClient binding by passing the injected CoreGalroTroApi to
 * TransactionsModule.provideTransactionClient.
 */
public final class TransactionsModule_ProvideTransactionClientFactory implements Factory<TransactionsClient> {
    private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

    public TransactionsModule_ProvideTransactionClientFactory(Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
        this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    }

    @Override
    public TransactionsClient get() {
        // A fresh CoreGalroTroApi is pulled from the provider on every get(); any caching is up to
        // the provider's scope.
        return provideTransactionClient(coreGalroTroApiProvider.get());
    }

    public static TransactionsModule_ProvideTransactionClientFactory create(
            Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
        return new TransactionsModule_ProvideTransactionClientFactory(coreGalroTroApiProvider);
    }

    public static TransactionsClient provideTransactionClient(CoreGalroTroApi coreGalroTroApi) {
        // Fails fast if the module method returns null, since a provides method here is not
        // nullable.
        return Preconditions.checkNotNullFromProvides(TransactionsModule.provideTransactionClient(coreGalroTroApi));
    }
}
