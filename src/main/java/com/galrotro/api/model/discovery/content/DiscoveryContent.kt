/*
 * Sealed, parcelable base for discovery items. Subclasses supply the raw string and rank fields,
 * and this class turns them into enum lookups and non-null ranks.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

sealed class DiscoveryContent : Parcelable {
  abstract var id: String?
  abstract var type: String?
  abstract var _dataType: String?
  abstract var _styleType: String?
  abstract var _rank: Long?
  abstract var _parentRank: Long?
  @SerializedName("promotion_id") @JvmField val promotionId: Long? = 0L

  /**
   * Matches the raw string against each enum's serializedName; an unknown or null value yields
   * null.
   */
  val styleType: DiscoveryContentStyleType?
    get() = DiscoveryContentStyleType.values().firstOrNull { it.serializedName == _styleType }

  val dataType: DiscoveryContentDataType?
    get() = DiscoveryContentDataType.values().firstOrNull { it.serializedName == _dataType }

  val parentRank: Long
    get() = _parentRank ?: 0L

  val rank: Long
    get() = _rank ?: 0L

  abstract fun makeCopy(): DiscoveryContent

  abstract override fun equals(other: Any?): Boolean
  abstract override fun hashCode(): Int
}
