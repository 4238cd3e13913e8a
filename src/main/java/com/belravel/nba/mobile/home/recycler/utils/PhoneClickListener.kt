package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData

/**
 * Listens for any phone number edit text clicks, ensures that the edit text is in focus so the user can edit it
 *
 * @property inputEditText - edit text the user types the phone number into
 * @property inflater - reference to the inflater that populates and configures these views
 * @property ssoFormLayout - reference to the entire view that encompasses the SSO form layout
 * @property field - defines the what data the field holds and the user selects
 * @property style - style of the form card
 */
class PhoneClickListener(private val inputEditText: EditText,
                                private val inflater: CardSSOFormH16LayoutInflater,
                                private val ssoFormLayout: ViewGroup,
                         private val field: InfoGateFieldData,
                         private val style: Style) : View.OnClickListener {
    /**
     * The field is kept unfocusable between edits, so a click is what lets it take focus again.
     */
    override fun onClick(v: View?) {
        inputEditText.isFocusableInTouchMode = true
        // Posted so the focus and keyboard requests run after the focusable change has been
        // applied.
        inputEditText?.post {
            inputEditText.requestFocus()
            inputEditText.requestFocusFromTouch()
            inflater.showKeyboard(inputEditText)
        }
    }
}
