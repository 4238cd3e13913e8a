/*
 * Builds the rows of the state dropdown. When a row reports a selection, its callback argument
 * goes to BillingAddressView.updateText along with the held autocomplete view.
 */
package com.galrotro.android.payment.view

import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.payment.view.BillingAddressView.Companion.StateViewHolder
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

/**
 * State adapter view holder factory
 */
internal class StateViewHolderFactory(
    private val autoCompleteView: GalroTroAutoCompleteTextView,
    private val billingAddressView: BillingAddressView,
    private val hint: String?,
    private val fieldViewModel: BillingAddressView.Companion.BillingFieldViewModel,
    private val container: TextInputLayout
) : (ViewGroup) -> StateViewHolder {
    override fun invoke(parent: ViewGroup): StateViewHolder {
        // UserInputApplier also calls updateText for a matched label, so picking a row and typing
        // a match update the field the same way.
        return StateViewHolder(parent) { billingAddressView.updateText(autoCompleteView, it) }
    }
}
