/*
 * When the country label loses focus, it is validated without touching the profile data. An empty
 * name shows the error label for mandatory fields, using the field's validation message when one
 * is set, and any other name hides the error. Touch focusability is then cleared, as for the city
 * field. Storing a chosen country is done by the country picker listener, not here.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class CountryFocusListener(private val country: TextView,

                                    private val oldCountryName: Ref.ObjectRef<String?>,

                                    private val error: TextView,


                                    private val inflater: CardSSOFormH16LayoutInflater,

                                    private val ssoFormLayout: ViewGroup,

                                    private val field: InfoGateFieldData,

                                    private val style: Style,

                                    private val continuation: Continuation<*>) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val countryName = country.text.toString()

            // Only an empty name counts as missing; an unchanged one is the saved country.
            if (TextUtils.isEmpty(countryName)) {
                // An empty, non-mandatory country leaves the error label shown or hidden as it
                // already was.
                if (field.mandatory) {
                    error.show()
                    if (field.validation != null && !field.validation!!.errorMessage.isNullOrEmpty()) {
                        error.text = field.validation!!.errorMessage
                    }
                }
            } else {
                error.hide()
            }

            country.isFocusableInTouchMode = false
        }
    }

}
