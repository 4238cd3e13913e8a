/*
 * Turns a tap on the city field into editing by making it focusable in touch mode again, then
 * focusing it and showing the soft keyboard. It pairs with the city focus listener, which clears
 * that flag and hides the keyboard when focus leaves.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import kotlin.coroutines.Continuation

internal class CityClickListener(private val cityEdit: EditText,

                                 private val inflater: CardSSOFormH16LayoutInflater,

                                 private val ssoFormLayout: ViewGroup,

                                 private val field: InfoGateFieldData,

                                 private val style: Style,

                                 private val continuation: Continuation<*>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This has to come first, because losing focus switches the flag off and the focus
        // requests below depend on it.
        cityEdit.isFocusableInTouchMode = true
        // The request is queued on the view so focus and keyboard come after this click has been
        // handled.
        cityEdit.post {
            cityEdit.requestFocus()
            cityEdit.requestFocusFromTouch()
            inflater.showKeyboard(cityEdit)
        }
    }

}
