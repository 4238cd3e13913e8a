/*
 * Loads advertising info once at construction on the io scheduler, hands it to the main scheduler
 * and caches it in a replay subject that answers every later request. A provider error becomes an
 * empty Option.
 */
package com.galrotro.android.ui.advertising

import arrow.core.Option
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.AdvertisingInfoController.AdvertisingInfo
import com.galrotro.android.contract.AdvertisingInfoProvider
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject

class AdvertisingInfoControllerImpl @Inject constructor(
    provider: AdvertisingInfoProvider,
    schedulerFactory: RxSchedulerFactory2
) : AdvertisingInfoController {

    /**
     * Replays the loaded value to subscribers that arrive after it was emitted, so late callers
     * still receive it.
     */
    private val advertisingInfo = ReplaySubject.create<Option<AdvertisingInfo>>()

    init {
        Observable.fromCallable { Option.just(provider.advertisingInfo) }
            .subscribeOn(schedulerFactory.io())
            .observeOn(schedulerFactory.main())
            .onErrorReturn { Option.empty() }
            .subscribe(advertisingInfo)
    }

    override fun singleAdvertisingId(): Single<String> {
        return singleAdvertisingInfo()
            .map {
                // An empty Option or a null id both yield an empty string.
                when (it.orNull() == null) {
                    true -> ""
                    else -> it.orNull()!!.id ?: ""
                }
            }
    }

    override fun singleAdvertisingInfo(): Single<Option<AdvertisingInfo>> {
        return advertisingInfo.firstOrError()
    }
}
