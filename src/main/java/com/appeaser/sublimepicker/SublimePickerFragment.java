/*
 * Shows a SublimePicker date, time and recurrence picker inside a DialogFragment. create puts the
 * options in the fragment arguments, and onCreateView reads them back and initializes the picker
 * with them and the listenerAdapter. The adapter passes a cancel or a chosen result to the
 * Callback set through setCallback, then dismisses the dialog.
 */
package com.appeaser.sublimepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.galrotro.android.payoutmethods.R;

public class SublimePickerFragment extends DialogFragment {

  public static final String ARG_OPTIONS = "SUBLIME_OPTIONS";

  public interface Callback {
    void onCanceled();

    void onDateTimeRecurrenceSet(SelectedDate selectedDate,
        int hourOfDay, int minute,
        SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
        String recurrenceRule);
  }

  /**
   * Keeping the options in the arguments Bundle rather than a field lets Android restore them when
   * it recreates the fragment, so onCreateView can read them again.
   */
  public static SublimePickerFragment create(SublimeOptions options) {
    final SublimePickerFragment instance = new SublimePickerFragment();
    final Bundle args = new Bundle();
    args.putParcelable(ARG_OPTIONS, options);
    instance.setArguments(args);
    return instance;
  }

  /**
   * Null until setCallback is called; unlike the options it is not kept in the arguments, so a
   * recreated fragment has none until it is set again.
   */
  Callback callback;

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  SublimePicker sublimePicker;

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    sublimePicker = (SublimePicker) getActivity().getLayoutInflater()
        .inflate(R.layout.sublime_picker, container);
    final Bundle args = getArguments();
    // With no arguments, null options are passed on to initializePicker.
    final SublimeOptions options = args != null ? args.<SublimeOptions>getParcelable(ARG_OPTIONS) : null;
    sublimePicker.initializePicker(options, listenerAdapter);
    return sublimePicker;
  }

  /**
   * Created with the fragment, so it already exists when onCreateView hands it to
   * initializePicker.
   */
  SublimeListenerAdapter listenerAdapter = new SublimeListenerAdapter() {
    @Override public void onCancelled() {
      if (callback != null) callback.onCanceled();
      // Should close the dialog
      dismiss();
    }

    // The picker argument is dropped; only the chosen values reach the Callback.
    @Override public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker,
        SelectedDate selectedDate,
        int hourOfDay, int minute,
        SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
        String recurrenceRule) {
      if (callback != null) {
        callback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption,
            recurrenceRule);
      }
      // Should close the dialog
      dismiss();
    }
  };
}
