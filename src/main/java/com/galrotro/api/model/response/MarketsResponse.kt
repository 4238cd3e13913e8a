/*
 * Carries an optional Meta and an optional list of Market through an Android Parcel, written by
 * hand. writeToParcel writes meta first, then a 1/0 flag for whether the list exists, then its
 * size and each market. Creator.createFromParcel must read in exactly that order.
 */
package com.galrotro.api.model.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.markets.Market
import com.galrotro.domain.common.model.response.meta.Meta

data class MarketsResponse(
  var meta: Meta? = null,
  var markets: MutableList<Market>? = ArrayList()
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeParcelable(meta, flags)
    // The local copy lets the null check smart-cast, which the mutable property alone would not
    // allow.
    val markets = markets
    if (markets != null) {
      writeInt(1)
      writeInt(markets.size)
      for (market in markets) {
        market.writeToParcel(this, 0)
      }
    } else {
      // A lone 0 marks a null list. An empty list instead writes 1 then 0, and comes back empty
      // rather than null.
      writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<MarketsResponse> {
    override fun createFromParcel(source: Parcel): MarketsResponse {
      val meta = source.readParcelable<Meta>(MarketsResponse::class.java.classLoader)
      val markets: MutableList<Market>? = if (source.readInt() != 0) {
        val size = source.readInt()
        val list = ArrayList<Market>(size)
        // Each market body is written with no class header, so it is read straight through
        // Market's parcelize creator rather than through readParcelable.
        repeat(size) { list.add(parcelableCreator<Market>().createFromParcel(source)) }
        list
      } else {
        null
      }
      return MarketsResponse(meta, markets)
    }

    override fun newArray(size: Int): Array<MarketsResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketsResponse> = Creator()
  }
}
