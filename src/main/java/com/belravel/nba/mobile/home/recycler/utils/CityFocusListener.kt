/*
 * When the city field loses focus, its text is compared with the starting value in the shared
 * oldCity reference, and the inflater's pending profile map is updated. A changed, non-empty city
 * is stored under the field's city key and reported through the inflater's listener. Going back to
 * the starting value removes any pending entry and reports only if something was removed. An empty
 * city shows the error label for mandatory fields. In every case the field stops being
 * touch-focusable and the keyboard is hidden, so the next click must re-enable editing.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class CityFocusListener(private val cityEdit: EditText,

                                 private val oldCity: Ref.ObjectRef<String?>,

                                 private val error: TextView,


                                 private val inflater: CardSSOFormH16LayoutInflater,

                                 private val ssoFormLayout: ViewGroup,

                                 private val field: InfoGateFieldData,

                                 private val style: Style,

                                 private val continuation: Continuation<*>) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // get text, check for valid values
            val city = cityEdit.text.toString()
            // Going back to the starting value drops an earlier edit, so it is not left to be saved.
            if (city == oldCity.element && inflater.newProfileData.remove(field.keys.city) != null) {
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
            }

            // Profile update
            if (!TextUtils.isEmpty(city) && city != oldCity.element) {
                inflater.newProfileData[field.keys.city] = city
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
                error.hide()
            } else if (!TextUtils.isEmpty(city)) {
                error.hide()
            } else if (field.mandatory) {
                error.show()
                if (field.validation != null && !field.validation!!.errorMessage.isNullOrEmpty()) {
                    error.text = field.validation!!.errorMessage
                }
            }
            cityEdit.isFocusableInTouchMode = false
            inflater.hideKeyboard(cityEdit)
        }
    }

}
