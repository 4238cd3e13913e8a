/*
 * Opens the held autocomplete view's dropdown on each click, whichever view reports the click.
 */
package com.galrotro.android.payment.view

import android.view.View
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

internal class CountryClickListener(
    private val autoCompleteView: GalroTroAutoCompleteTextView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        autoCompleteView.showDropDown()
    }
}
