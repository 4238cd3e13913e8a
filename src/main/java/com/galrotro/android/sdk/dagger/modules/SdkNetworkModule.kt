/*
 * Binds connectivity services for the SDK graph. The ConnectivityManager is unscoped and read from
 * the named application context. The NetworkStatusService is one per component, built from that
 * manager, the RxSchedulerFactory2 and the broadcast Observable qualified with the
 * CONNECTIVITY_ACTION name.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import android.net.ConnectivityManager

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.broadcast.BroadcastObservable
import com.galrotro.android.rx.broadcast.RxBroadcastModule
import com.galrotro.android.rx.network.NetworkStatusServiceImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named
import javax.inject.Singleton

/**
 * Connectivity for the SDK: the system ConnectivityManager and the NetworkStatusService that
 * re-reads it on each connectivity broadcast.
 */
@Module(includes = [RxBroadcastModule::class])
class SdkNetworkModule {

  @Provides
  @JvmName("provideConnectivityManager\$sdk_api_release")
  internal fun provideConnectivityManager(@Named("application_context") context: Context): ConnectivityManager {
    // The non-null cast throws if the service is absent, instead of handing null to consumers.
    return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  }

  @Provides
  @Singleton
  @JvmName("provideNetworkStatusService\$sdk_api_release")
  internal fun provideNetworkStatusService(
    connectivityManager: ConnectivityManager,
    schedulerFactory: RxSchedulerFactory2,
    @Named(ConnectivityManager.CONNECTIVITY_ACTION) broadcastObservable: Observable<BroadcastObservable.Broadcast>
  ): NetworkStatusService {
    return NetworkStatusServiceImpl(connectivityManager, schedulerFactory, broadcastObservable)
  }
}
