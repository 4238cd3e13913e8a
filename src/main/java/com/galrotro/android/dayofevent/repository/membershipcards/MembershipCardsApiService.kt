/*
 * Adapts the core API to the DayOfEventApi contract, so the shared day-of-event repository can
 * request a membership cards response for an event id.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import io.reactivex.Single
import javax.inject.Inject

class MembershipCardsApiService @Inject constructor(
    val api: CoreGalroTroApi
) : DayOfEventApi<MembershipCardsResponse> {
    override fun response(eventId: String, refreshCount: Long?): Single<MembershipCardsResponse> {
        return api.membershipCard(id = eventId)
    }
}
