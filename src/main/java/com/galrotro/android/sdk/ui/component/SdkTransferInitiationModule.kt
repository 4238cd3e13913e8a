/*
 * Gives the SDK UI graph its transfers repository, which sends transfer calls through the SDK's
 * own Retrofit client.
 */
package com.galrotro.android.sdk.ui.component

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.api.service.retrofit.TransfersApiService
import dagger.Module
import dagger.Provides

@Module
object SdkTransferInitiationModule {
    /**
     * Under SdkUiScope, each GalroTroSdkUiComponent holds one repository, shared by every place
     * that injects it.
     */
    @Provides
    @SdkUiScope
    fun transfersRepository(coreGalroTroApi: CoreGalroTroApi, sdkApi: SdkApi): TransfersRepository {
        // The service is created from SdkApi's Retrofit instance, so its requests use that
        // client's base URL and configuration.
        return TransfersRepository.create(
            coreGalroTroApi,
            sdkApi.retrofit.create(TransfersApiService::class.java)
        )
    }
}
