/*
 * A Parcelable wrapper that carries a view's own state together with the parent's BaseSavedState.
 * writeToParcel writes the state's class, then the state, then superState. The private Parcel
 * constructor reads them back in that same order, so the two must stay in step.
 */
package com.galrotro.android.view.paymentcard.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saves the state and View's super state between activity recreation.
 *
 * @param <T> The State to save
 */
public final class ViewState<T extends Parcelable> implements Parcelable {

    public T state;
    public View.BaseSavedState superState;//parent view state

    public ViewState() {
    }
    
    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel out, int flags) {
        // state must be non-null, because its class is written first.
        out.writeSerializable(state.getClass());
        out.writeParcelable(state, 0);
        out.writeParcelable(superState, flags);
    }

    public static final Creator<ViewState> CREATOR = new Creator<ViewState>() {
        @Override
        public ViewState createFromParcel(Parcel source) {
            return new ViewState(source);
        }

        @Override
        public ViewState[] newArray(int size) {
            return new ViewState[size];
        }
    };

    @SuppressWarnings("unchecked")
    private ViewState(Parcel in) {
        Class<T> clazz = (Class<T>) in.readSerializable();
        // The class loader of the written class lets readParcelable find the concrete Parcelable
        // type.
        this.state = in.readParcelable(clazz.getClassLoader());
        this.superState = in.readParcelable(View.BaseSavedState.class.getClassLoader());
    }
    
}
