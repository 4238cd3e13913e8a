/*
 * Joins an optional label and value into display text, returning null when both are null or empty.
 */
package com.galrotro.android.dayofevent.ui.view

import android.content.res.Resources
import com.galrotro.android.dayofevent.ui.R

object DayOfEventUiUtils {
    fun formatLabelValue(label: String?, value: String?): String? {
        return when {
            label.isNullOrEmpty() && value.isNullOrEmpty() -> null
            // A value without a label returns the value, but a label without a value also returns
            // the value (null or empty), so label "Row" with value null gives null.
            label.isNullOrEmpty() || value.isNullOrEmpty() -> value
            else -> "$label $value"
        }
    }

    fun formatDotSeparated(resources: Resources, label: String?, value: String?): String? {
        return when {
            label.isNullOrEmpty() && value.isNullOrEmpty() -> null
            label.isNullOrEmpty() -> value
            // Unlike formatLabelValue, a lone label is returned here.
            value.isNullOrEmpty() -> label
            else -> resources.getString(R.string.sge_tickets_label_value_format, label, value)
        }
    }
}
