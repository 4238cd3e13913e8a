/*
 * Turns a tap on the zip field into editing by turning touch focus back on, then asking for focus
 * and showing the keyboard. ZipFocusChangeListener turns touch focus off again on blur.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import kotlin.coroutines.Continuation

class ZipClickListener(private val zipEdit: EditText,
                       private val inflater: CardSSOFormH16LayoutInflater,
                       private val ssoFormLayout: ViewGroup,
                       private val field: InfoGateFieldData,
                       private val style: Style,
                       private val continuation: Continuation<*>
) : View.OnClickListener {

    override fun onClick(v: View) {
        zipEdit.isFocusableInTouchMode = true

        // Posting defers focus and the keyboard until after the current click has been handled on
        // the UI thread.
        zipEdit.post(Runnable {
            zipEdit.requestFocus()
            zipEdit.requestFocusFromTouch()
            inflater.showKeyboard(zipEdit)
        })
    }
}
