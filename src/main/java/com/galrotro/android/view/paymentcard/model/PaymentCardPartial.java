/*
 * Carries a partial card through a Parcel. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must change together. The expiry fields go through writeValue, so a null month or year survives
 * the trip.
 */
package com.galrotro.android.view.paymentcard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a PaymentCardView shows of a card without its full number: last four digits, type, expiry
 * and postal code.
 */
public class PaymentCardPartial implements Parcelable {
    public String lastFourDigits;
    public PaymentCardType cardType;
    public Integer expirationMonth;
    public Integer expirationYear;
    public String postalCode;

    public PaymentCardPartial() {
    }

    public PaymentCardPartial(String lastFourDigits, PaymentCardType cardType, Integer expirationMonth, Integer expirationYear, String postalCode) {
        this.lastFourDigits = lastFourDigits;
        this.cardType = cardType;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.postalCode = postalCode;
    }

    protected PaymentCardPartial(Parcel in) {
        lastFourDigits = in.readString();
        int type = in.readInt();
        // -1 marks a null type; any other value indexes values(), so reordering PaymentCardType's
        // constants changes which type a saved ordinal restores. For example, ordinal 2 comes back
        // as values()[2].
        cardType = type < 0 ? null : PaymentCardType.values()[type];
        expirationMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        expirationYear = (Integer) in.readValue(Integer.class.getClassLoader());
        postalCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastFourDigits);
        dest.writeInt(cardType == null ? -1 : cardType.ordinal());
        dest.writeValue(expirationMonth);
        dest.writeValue(expirationYear);
        dest.writeString(postalCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentCardPartial> CREATOR = new Creator<PaymentCardPartial>() {
        @Override
        public PaymentCardPartial createFromParcel(Parcel in) {
            return new PaymentCardPartial(in);
        }

        @Override
        public PaymentCardPartial[] newArray(int size) {
            return new PaymentCardPartial[size];
        }
    };
}
