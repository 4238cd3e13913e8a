/*
 * Pairs a PaymentMethod with whether it is selected, and makes the pair Parcelable so it can
 * travel in Intents and saved state. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.galrotro.android.sdk.ui.view.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.checkout.PaymentMethod;

public class SdkPaymentMethodViewModel implements Parcelable {
    public PaymentMethod paymentMethod;
    public boolean isSelected;

    public static final Creator<SdkPaymentMethodViewModel> CREATOR = new Creator<SdkPaymentMethodViewModel>() {
        @Override
        public SdkPaymentMethodViewModel createFromParcel(Parcel in) {
            return new SdkPaymentMethodViewModel(in);
        }

        @Override
        public SdkPaymentMethodViewModel[] newArray(int size) {
            return new SdkPaymentMethodViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The card is written first and the selection byte second; the Parcel constructor reads
        // them back in that order.
        parcel.writeParcelable(paymentMethod, 0);
        // The flag is written as one byte, 1 for true and 0 for false; on reading, any nonzero
        // byte becomes true.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    public SdkPaymentMethodViewModel(PaymentMethod paymentMethod, boolean selected) {
        this.paymentMethod = paymentMethod;
        isSelected = selected;
    }

    private SdkPaymentMethodViewModel(Parcel in) {
        // PaymentMethod's own class loader is passed so the nested Parcelable's class can be found
        // while unmarshalling.
        paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        isSelected = in.readByte() != 0;
    }
}
