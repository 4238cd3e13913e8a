/*
 * Helpers that get the membership card injector from a Context's view component, looked up by the
 * injector's component name.
 */
@file:JvmName("MembershipCardInjectorKt")

package com.galrotro.android.dayofevent.membershipcards

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.galrotro.android.dagger.GalroTroDaggerUtils

public fun ViewGroup.initializeCustomView(layoutId: Int): MembershipCardInjector {
    // Inflates into this group first, so the children exist before injection.
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

public fun Context.getViewInjector(): MembershipCardInjector {
    return GalroTroDaggerUtils.getViewComponent<Any>(this, MembershipCardInjector.COMPONENT_NAME) as MembershipCardInjector
}
