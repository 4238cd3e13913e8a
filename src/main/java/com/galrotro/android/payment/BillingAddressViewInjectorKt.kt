/*
 * Extension helpers let a custom view inflate its layout into itself and then fetch the
 * BillingAddressViewInjector view component from its context.
 */
@file:JvmName("BillingAddressViewInjectorKt")

package com.galrotro.android.payment

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(layoutId: Int): BillingAddressViewInjector {
  View.inflate(context, layoutId, this)
  return context.viewInjector
}

val Context.viewInjector: BillingAddressViewInjector
  get() = GalroTroDaggerUtils.getViewComponent(this, BillingAddressViewInjector.COMPONENT_NAME)
    as BillingAddressViewInjector
