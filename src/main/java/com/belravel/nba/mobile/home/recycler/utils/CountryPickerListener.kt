/*
 * Handles a choice from the country picker dialog. The chosen display name is shown, mapped back
 * to its code by a reverse search of countryMap, and checked before it is stored. A country is
 * accepted when its code differs from the starting code and no allowed list is set, or when its
 * code is in a non-empty allowed list. An accepted name goes into the inflater's pending profile
 * map, is reported, and triggers a state picker rebuild. Otherwise a mandatory field shows its
 * error. The shared references are read on each selection, so values set after construction are
 * used.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.util.TextPickerDialogListener
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CountryPickerListener(private val country: TextView,
                            private val countryMap: Map<String,String>,
                            private val oldCountryID: Ref.ObjectRef<String?>,
                            private val allowedCountries: Ref.ObjectRef<List<String?>?>,
                            private val error: TextView,
                            private val stateEdit: TextView,
                            private val allowedStates: Ref.ObjectRef<List<String>?>,
                            private val oldState: Ref.ObjectRef<String?>,
                            private val inflater:  CardSSOFormH16LayoutInflater,
                            private val ssoFormLayout: ViewGroup,
                            private val field: InfoGateFieldData,
                            private val style: Style,
                            private val continuation: Continuation<*>
) : TextPickerDialogListener {
    override fun onSelection(value: String) {
        country.text = value
        var countryId = ""
        // This is a linear search for the first code whose name equals value. With duplicate
        // names, the first in iteration order wins, and no match leaves countryId empty, which
        // fails every acceptance check.
        for (countryCode in countryMap.keys) {
            if (countryMap[countryCode].equals(value)) {
                countryId = countryCode
                break
            }
        }
        // For example, with no allowed list, picking the starting country again fails this branch
        // and the next one, so a mandatory field shows its error.
        if (!TextUtils.isEmpty(value) && !countryId.isNullOrEmpty() &&
                countryId != oldCountryID.element &&
                (allowedCountries.element==null || allowedCountries.element?.isEmpty() == true)) {
            // allow all
            inflater.newProfileData[field.keys.country] = value
            inflater.listener?.onProfileUpdated(inflater.newProfileData)
            error.hide()
            // The state picker is rebuilt for the new code on the main dispatcher, with the
            // allowed and starting states read at selection time.
            inflater.coroutineScope.launch(Dispatchers.Main) {
                inflater.setStatePicker(countryId, stateEdit, error, field, allowedStates.element, oldState.element)
            }
        } else if (!TextUtils.isEmpty(value) && !countryId.isNullOrEmpty() &&
                allowedCountries.element?.isNotEmpty() == true && allowedCountries.element?.contains(countryId) == true ) {
            // exclusively allowed country
            inflater.newProfileData[field.keys.country] = value
            inflater.listener?.onProfileUpdated(inflater.newProfileData)
            error.hide()
            inflater.coroutineScope.launch(Dispatchers.Main) {
                inflater.setStatePicker(countryId, stateEdit, error, field, allowedStates.element, oldState.element)
            }
        } else if (field.mandatory) {
            error.show()
            if (field.validation != null && !field.validation!!.errorMessage.isNullOrEmpty()) {
                error.text = field.validation!!.errorMessage
            }
        }
    }

    /**
     * Cancelling the dialog leaves the label, the error and the profile data unchanged.
     */
    override fun onCancellation(value :String) {

    }

}
