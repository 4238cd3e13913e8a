/*
 * Wraps a Performer as a PERFORMER autocomplete entry keyed by its id.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.performer.Performer
import java.util.Date

data class AutocompletePerformerDTO(
  override val item: Performer,
  override var isRecent: Boolean = false,
  override var expiration: Date? = null,
) : AutocompleteDTO<Performer>(ResultType.PERFORMER) {
  /**
   * The id's text form is appended after the type to build id.
   */
  override val internalId: String
    get() = item.id.toString()
}
