/*
 * Reports analytics when a card from MembershipCardsResponse is shown.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse

interface MembershipCardAnalytics {

    fun onShown(response: MembershipCardsResponse.MembershipCard)

}
