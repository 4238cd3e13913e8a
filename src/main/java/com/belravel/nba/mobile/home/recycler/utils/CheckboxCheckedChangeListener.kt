/*
 * Makes a group of checkboxes behave as a single choice for one profile field. Checking a box
 * unchecks every other box in the shared list and stores that box's option value under the field
 * key in the inflater's profile map. Unchecking a box removes the key. The listener is told after
 * every change.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData

class CheckboxCheckedChangeListener(
        private val option: InfoGateFieldData.Option,
        private val checkBoxRootView: LinearLayout,
        private val checkBoxList: ArrayList<CheckBox>,
        private val inflater: CardSSOFormH16LayoutInflater,
        private val ssoFormLayout: ViewGroup,
        private val style: Style,
        private val field: InfoGateFieldData
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isChecked) {
            for (i in 0 until checkBoxList.size) {
                if (checkBoxList[i] != buttonView) {
                    // Each box unchecked here runs its own listener with the key-removal branch,
                    // but the value is written only after this loop, so those removals cannot
                    // erase it.
                    checkBoxList[i].isChecked = false
                }
            }
            if (inflater.getNewProfileData().containsKey(field.key)) {
                inflater.getNewProfileData().remove(field.key)
            }
            inflater.getNewProfileData()[field.key] = option.value
        } else {
            if (inflater.getNewProfileData().containsKey(field.key)) {
                inflater.getNewProfileData().remove(field.key)
            }
        }

        // The listener is called even when unchecking found no key to remove.
        inflater.listener?.onProfileUpdated(inflater.getNewProfileData())
    }
}
