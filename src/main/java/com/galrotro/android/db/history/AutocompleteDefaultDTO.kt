/*
 * Wraps any Parcelable as a DEFAULT autocomplete entry, not recent and unexpiring unless given.
 */
package com.galrotro.android.db.history

import android.os.Parcelable
import java.util.Date

data class AutocompleteDefaultDTO(
  override val item: Parcelable,
  override var isRecent: Boolean = false,
  override var expiration: Date? = null,
) : AutocompleteDTO<Parcelable>(ResultType.DEFAULT) {
  /**
   * Empty, so every default entry gets the same id: the type's text alone.
   */
  override val internalId: String
    get() = ""
}
