/*
 * Wraps a Venue as a VENUE autocomplete entry keyed by its id.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.venue.Venue
import java.util.Date

data class AutocompleteVenueDTO(
  override val item: Venue,
  override var isRecent: Boolean = false,
  override var expiration: Date? = null,
) : AutocompleteDTO<Venue>(ResultType.VENUE) {
  /**
   * Appended after the type's text to form id.
   */
  override val internalId: String
    get() = item.id.toString()
}
