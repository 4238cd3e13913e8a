/*
 * Handles a date picked in the dialog. It sets the shared calendar to that day, shows the date as
 * MM/dd/yyyy, and then either shows the cutoff error or stores the date in ISO 8601 form in the
 * inflater's profile map and tells the listener. The stored string is compared with oldValue, so
 * picking the starting date again writes nothing.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.app.DatePickerDialog
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DateSetListener(
        private val dobCal: Calendar,
        private val inputText: TextView,
        private val allowedDate: Calendar?,
        private val error: TextView,
        private val oldValue: Ref.ObjectRef<String>,
        private val inflater: CardSSOFormH16LayoutInflater,
        private val ssoFormLayout: ViewGroup,
        private val field: InfoGateFieldData,
        private val style: Style
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, as Calendar.MONTH is, so month passes through
        // unchanged. Hour, minute and second are zeroed, but milliseconds keep their earlier
        // value.
        dobCal.set(year, month, day, 0, 0, 0)

        try {
            inputText.text = DateFormatter.formatDate(dobCal.time, SimpleDateFormat("MM/dd/yyyy"))
            val selectDate = dobCal.timeInMillis
            // Without an allowedDate the date is saved without a cutoff check.
            run {
                // Date cutoff message only if mandatory
                if (field.mandatory && allowedDate != null && selectDate > allowedDate.timeInMillis) { // date cutoff
                    error.show()
                    if (!field.validation?.errorMessage.isNullOrEmpty()) {
                        error.text = field.validation?.errorMessage
                    }

                } else {
                    error.hide()
                    val newDate = DateFormatter.DATE_FORMATTER_ISO_8601.format(dobCal.time)

                    // Both strings are ISO 8601, so equal dates compare as equal text.
                    if (newDate != oldValue.element) {
                        inflater.getNewProfileData()[field.key] = newDate
                        inflater.listener?.onProfileUpdated(inflater.getNewProfileData())
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so steps that already ran, such as setting the
            // text, stay in place.
            e.printStackTrace()
        }
    }
}
