/*
 * Narrows the shared day-of-event disk cache to membership cards responses, giving it its own
 * injectable interface.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache

interface MembershipCardsDiskCache : DayOfEventDiskCache<MembershipCardsResponse>
