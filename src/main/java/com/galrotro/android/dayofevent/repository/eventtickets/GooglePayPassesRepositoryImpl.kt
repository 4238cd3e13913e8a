/*
 * Turns a pass API response into a pass Uri by parsing its multiUrl, and runs that work as a
 * Request2Impl on the api scheduler while publishing on the main scheduler. Each request is pushed
 * onto a relay before it executes, and passesUri replays it to later observers until
 * consumeCachedPass clears it.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.net.Uri
import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.rx.Request2
import com.galrotro.android.rx.Request2Impl
import com.galrotro.android.rx.asObservable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.Single

public class GooglePayPassesRepositoryImpl(
  public val api: GooglePayPassesApi,
  public val rxSchedulerFactory2: RxSchedulerFactory2,
) : GooglePayPassesRepository {

  /**
   * Holds the latest request, or an empty Option after it is consumed; new subscribers get the
   * last value at once.
   */
  private val googlePayPassesRequest = BehaviorRelay.create<Option<Request2<Uri>>>()

  override fun getGooglePayPassUri(apiUrl: String): Observable<Uri> =
    api.googlePayPasses(apiUrl).makeRequest()

  private fun Single<GooglePayPassesResponse>.makeRequest() =
    Request2Impl(
      source = map { googlePayPassesResponse -> googlePayPassesResponse.multiUrl }
        .map { multiUrl -> Uri.parse(multiUrl) },
      requestScheduler = rxSchedulerFactory2.api(),
      publishScheduler = rxSchedulerFactory2.main()
    ).also { googlePayPassRequest ->
      googlePayPassesRequest.accept(googlePayPassRequest.toOption())
      // Execution starts only after the request has been pushed to the relay.
      googlePayPassRequest.execute()
    }.asObservable()

  override fun passesUri(): Observable<Request2<Uri>> =
    googlePayPassesRequest.filter { it.isDefined() }.map { it.orNull()!! }

  override fun consumeCachedPass() = googlePayPassesRequest.accept(Option.empty())
}
