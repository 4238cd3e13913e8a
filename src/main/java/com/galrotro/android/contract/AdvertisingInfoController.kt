/*
 * Declares Single sources for the advertising id and for Option-wrapped advertising info, whose
 * data class pairs the id with the limited-tracking flag.
 */
package com.galrotro.android.contract

import arrow.core.Option

import io.reactivex.Single

interface AdvertisingInfoController {

  companion object {
    const val ADVERTISING_ID_UNAVAILABLE = ""
  }

  fun singleAdvertisingId(): Single<String>

  fun singleAdvertisingInfo(): Single<Option<AdvertisingInfo>>

  data class AdvertisingInfo(
    val id: String,
    val isLimitedAdTrackingEnabled: Boolean,
  )
}
