/*
 * Declares the one method through which an implementer supplies its MembershipCardComponent.
 */
package com.galrotro.android.dayofevent.membershipcards.inject

import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent

interface MembershipCardHost {
    fun membershipCardComponent(): MembershipCardComponent
}
