/*
 * Stand-in for the SublimePicker library (com.appeaser.sublimepickerlibrary, not served by any
 * registry): a date picker on the platform DatePicker with only the members this app calls.
 */
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

public class SublimeOptions implements Parcelable {
    public enum Picker { DATE_PICKER, TIME_PICKER, REPEAT_OPTION_PICKER }

    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;
    public static final int ACTIVATE_RECURRENCE_PICKER = 0x04;

    int year = -1, month, dayOfMonth;
    long minDate = Long.MIN_VALUE, maxDate = Long.MIN_VALUE;
    int displayOptions = ACTIVATE_DATE_PICKER;
    Picker pickerToShow = Picker.DATE_PICKER;

    public SublimeOptions() {
    }

    public SublimeOptions setDateParams(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        return this;
    }

    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    /**
     * Stored and parcelled but never read by this stub's picker, which, like the picker to show,
     * has no effect: only the date picker appears whatever flags are set, while the library shows
     * the pickers these flags activate.
     */
    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        this.pickerToShow = picker;
        return this;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public long getMinDate() {
        return minDate;
    }

    public long getMaxDate() {
        return maxDate;
    }

    protected SublimeOptions(Parcel in) {
        year = in.readInt();
        month = in.readInt();
        dayOfMonth = in.readInt();
        minDate = in.readLong();
        maxDate = in.readLong();
        displayOptions = in.readInt();
        pickerToShow = Picker.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(dayOfMonth);
        dest.writeLong(minDate);
        dest.writeLong(maxDate);
        dest.writeInt(displayOptions);
        dest.writeInt(pickerToShow.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
