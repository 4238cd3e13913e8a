/*
 * Stand-in for the SublimePicker library (com.appeaser.sublimepickerlibrary, not served by any
 * registry): a date picker on the platform DatePicker with only the members this app calls.
 */
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePicker extends LinearLayout {
    private DatePicker datePicker;

    public SublimePicker(Context context) {
        this(context, null);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initializePicker(SublimeOptions options, final SublimeListenerAdapter listener) {
        removeAllViews();
        datePicker = new DatePicker(getContext());
        if (options != null) {
            if (options.getMinDate() != Long.MIN_VALUE) datePicker.setMinDate(options.getMinDate());
            if (options.getMaxDate() != Long.MIN_VALUE) datePicker.setMaxDate(options.getMaxDate());
            if (options.getYear() >= 0) {
                datePicker.updateDate(options.getYear(), options.getMonth(), options.getDayOfMonth());
            }
        }
        addView(datePicker);

        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> listener.onCancelled());
        addView(cancel);

        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // Always reports hour 0, minute 0, no repeat and a null rule, because this stub shows
            // only a date picker; the library also offers time and recurrence pickers whose
            // choices reach this callback.
            listener.onDateTimeRecurrenceSet(this, new SelectedDate(date), 0, 0,
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        });
        addView(ok);
    }
}
