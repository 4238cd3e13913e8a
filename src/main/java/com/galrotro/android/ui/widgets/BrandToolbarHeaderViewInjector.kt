/*
 * Interface whose single method takes a BrandToolbarHeaderView, plus its canonical class name as a
 * constant.
 */
package com.galrotro.android.ui.widgets

interface BrandToolbarHeaderViewInjector {

    companion object {
        @JvmField
        val COMPONENT_NAME: String = BrandToolbarHeaderViewInjector::class.java.canonicalName!!
    }

    fun inject(view: BrandToolbarHeaderView)
}
