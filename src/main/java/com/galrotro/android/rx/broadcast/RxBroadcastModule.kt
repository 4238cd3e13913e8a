/*
 * Supplies, for Dagger injection under the connectivity-action name, an Observable of broadcasts
 * built by BroadcastObservable.create from the application context and a filter matching only
 * ConnectivityManager.CONNECTIVITY_ACTION.
 */
package com.galrotro.android.rx.broadcast

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Named

@Module
class RxBroadcastModule {
  @Provides
  @Named(ConnectivityManager.CONNECTIVITY_ACTION)
  fun provideConnectivityActionBroadcastObservable(
    @Named("application_context") context: Context
  ): Observable<BroadcastObservable.Broadcast> {
    return BroadcastObservable.create(
      context,
      IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    )
  }
}
