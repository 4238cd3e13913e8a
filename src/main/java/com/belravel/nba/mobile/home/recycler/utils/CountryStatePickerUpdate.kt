/*
 * Refreshes the state picker for the country ID held in a shared reference. Invoke uses only the
 * country ID, the state view, error view, allowed states and previous state, handing them with the
 * field to the inflater's setStatePicker. The Ref holders are read at call time, so the values
 * used are whatever other code stored there last.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class CountryStatePickerUpdate(
    private val country: TextView,
    private val oldCountryName: Ref.ObjectRef<String?>,
    private val countryMap: Map<*, *>,
    private val oldCountryID: Ref.ObjectRef<String?>,
    private val cityEdit: EditText,
    private val city: TextView,
    private val oldCity: Ref.ObjectRef<String?>,
    private val stateEdit: TextView,
    private val state: TextView,
    private val oldState: Ref.ObjectRef<String?>,
    private val error: TextView,
    private val allowedStates: Ref.ObjectRef<List<String>?>,
    private val zipEdit: EditText,
    private val zip: TextView,
    private val oldZip: Ref.ObjectRef<String?>,
    private val address1Edit: EditText,
    private val address1: TextView,
    private val oldAddress1: Ref.ObjectRef<String?>,
    private val address2Edit: EditText,
    private val address2: TextView,
    private val oldAddress2: Ref.ObjectRef<String?>,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val ssoFormLayout: ViewGroup,
    private val field: InfoGateFieldData,
    private val style: Style,
    private val continuation: Continuation<*>
) {

    suspend operator fun invoke() {
        // A null or empty country ID returns without touching the picker.
        if(!oldCountryID.element.isNullOrEmpty()) {
            // Element is read again through let because a shared mutable holder gives no smart
            // cast after the check above.
            oldCountryID.element?.let { countryId ->

                inflater.setStatePicker(
                    countryId,
                    stateEdit,
                    error,
                    field,
                    allowedStates.element,
                    oldState.element
                )
            }
        }
    }
}
