/*
 * Pairs optional colors and images for one ticket layout style.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventTicketLayoutStyle(
  val colors: Colors?,
  val images: Images?
) : Parcelable
