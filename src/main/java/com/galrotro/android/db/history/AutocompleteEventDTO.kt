/*
 * Wraps an Event as an EVENT autocomplete entry, keyed by its id.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.event.Event
import java.util.Date

data class AutocompleteEventDTO(
  override val item: Event,
  override var isRecent: Boolean = false,
  override var expiration: Date? = null,
) : AutocompleteDTO<Event>(ResultType.EVENT) {
  /**
   * The event id's text form is appended after the type to build id.
   */
  override val internalId: String
    get() = item.id.toString()
}
