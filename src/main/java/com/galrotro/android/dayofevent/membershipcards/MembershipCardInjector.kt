/*
 * Injection contract for the membership card bottom sheet and its header view. COMPONENT_NAME, the
 * interface's canonical name, is the key for the component lookup.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView

public interface MembershipCardInjector {
    public companion object {
        @JvmField
        public val COMPONENT_NAME: String = MembershipCardInjector::class.java.canonicalName!!
    }

    public fun inject(fragment: MembershipCardBottomSheetFragment)
    public fun inject(headerView: MembershipCardHeaderView)
}
