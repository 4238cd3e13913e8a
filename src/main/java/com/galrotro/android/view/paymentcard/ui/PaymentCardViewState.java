/*
 * Saves the view's text appearances, postal-code visibility and input type, last card number and
 * partial card to a Parcel, then restores them in the same order through CREATOR. Any new field
 * must go at the same position in both writeToParcel and the Parcel constructor.
 */
package com.galrotro.android.view.paymentcard.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.android.view.paymentcard.model.PaymentCardPartial;

/**
 * What a PaymentCardView keeps across recreation.
 */
public class PaymentCardViewState implements Parcelable {
    /**
     * Both appearances start at PaymentCardView.NO_RESOURCE until something sets them.
     */
    public int editTextNormalTextAppearance = PaymentCardView.NO_RESOURCE;
    public int editTextErrorTextAppearance = PaymentCardView.NO_RESOURCE;
    public boolean isShowingPostalCodeInput;
    public int postalCodeInputType;
    public String lastCardNumber;
    public PaymentCardPartial partial = new PaymentCardPartial();

    public PaymentCardViewState() {
    }

    protected PaymentCardViewState(Parcel in) {
        editTextNormalTextAppearance = in.readInt();
        editTextErrorTextAppearance = in.readInt();
        // Written as 1 or 0 through writeInt, so any non-zero value reads back as true.
        isShowingPostalCodeInput = in.readInt() != 0;
        postalCodeInputType = in.readInt();
        lastCardNumber = in.readString();
        // The partial is nested with writeParcelable and read with PaymentCardPartial's class
        // loader; if it was written as null, it reads back as null, replacing the empty default.
        partial = in.readParcelable(PaymentCardPartial.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(editTextNormalTextAppearance);
        dest.writeInt(editTextErrorTextAppearance);
        dest.writeInt(isShowingPostalCodeInput ? 1 : 0);
        dest.writeInt(postalCodeInputType);
        dest.writeString(lastCardNumber);
        dest.writeParcelable(partial, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentCardViewState> CREATOR = new Creator<PaymentCardViewState>() {
        @Override
        public PaymentCardViewState createFromParcel(Parcel in) {
            return new PaymentCardViewState(in);
        }

        @Override
        public PaymentCardViewState[] newArray(int size) {
            return new PaymentCardViewState[size];
        }
    };
}
