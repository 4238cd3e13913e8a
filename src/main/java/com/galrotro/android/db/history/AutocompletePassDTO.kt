/*
 * Wraps a Pass as a PASS autocomplete entry, keyed by the pass's id.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.pass.Pass
import java.util.Date

data class AutocompletePassDTO(
  override val item: Pass,
  override var isRecent: Boolean = false,
  override var expiration: Date? = null,
) : AutocompleteDTO<Pass>(ResultType.PASS) {
  /**
   * Taken as is, with no text conversion.
   */
  override val internalId: String
    get() = item.id
}
