package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository
import io.reactivex.Observable

internal interface MembershipCardsRepository : DayOfEventRepository<MembershipCardsResponse> {
    /**
     * Explicitly delegates to the DayOfEventRepository default, which keeps purge behaviour
     * unambiguous for this repository and its implementation.
     */
    override fun Observable<Set<String>>.determineEventsToPurge(
        newEvents: Set<String>
    ): Observable<Set<String>> = super<DayOfEventRepository>.determineEventsToPurge(newEvents)
}
