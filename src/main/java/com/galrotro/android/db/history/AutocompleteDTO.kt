package com.galrotro.android.db.history

import android.os.Parcelable
import java.util.Date

/**
 * Sealed, so every result kind is one of the subclasses here and a when over them needs no else
 * branch.
 */
sealed class AutocompleteDTO<out ItemType : Parcelable>(
  val type: ResultType) {

  /**
   * Combines <SearchResultType><Object Internal ID> to create a mostly unique identifier.
   */
  val id: String
    get() = "${type}$internalId"

  /**
   * @see id
   */
  @get:Throws(IllegalStateException::class)
  internal abstract val internalId: String

  abstract val item: ItemType

  abstract var isRecent: Boolean

  abstract var expiration: Date?
}
