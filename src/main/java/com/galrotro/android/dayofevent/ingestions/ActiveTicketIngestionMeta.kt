/*
 * Wraps a list of TicketIngestion records as one immutable value.
 */
package com.galrotro.android.dayofevent.ingestions

import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion

internal data class ActiveTicketIngestionMeta(
    val ingestions: List<TicketIngestion>
)
