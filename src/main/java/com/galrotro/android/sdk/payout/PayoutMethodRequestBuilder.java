package com.galrotro.android.sdk.payout;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.gson.ProtectedString;
import com.galrotro.api.model.sales.PayoutMethodFundingType;
import com.galrotro.api.model.sales.PayoutMethodRequest;

import java.util.Date;

/**
 * Collects a payout method entry field by field (fluent or through its properties) and turns it
 * into a {@link PayoutMethodRequest}; {@link #build()} refuses an entry that misses a required
 * field.
 */
public class PayoutMethodRequestBuilder implements Parcelable {

    /**
     * All fields start null, and build() decides which must be set. address2, country and phone
     * are optional and are passed on even when null.
     */
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String postalCode;
    private String country;
    private String phone;
    private String email;
    private String firstName;
    private String lastName;
    private Date dateOfBirth;
    /**
     * The bank numbers have no fluent setter; they are set only through setBankRoutingNumber and
     * setBankAccountNumber.
     */
    private ProtectedString bankRoutingNumber;
    private ProtectedString bankAccountNumber;
    private PayoutMethodFundingType payoutMethodFundingType;

    public PayoutMethodRequestBuilder() {
    }

    public PayoutMethodRequestBuilder address1(String address1) {
        this.address1 = address1;
        return this;
    }

    public PayoutMethodRequestBuilder address2(String address2) {
        this.address2 = address2;
        return this;
    }

    public PayoutMethodRequestBuilder city(String city) {
        this.city = city;
        return this;
    }

    public PayoutMethodRequestBuilder state(String state) {
        this.state = state;
        return this;
    }

    public PayoutMethodRequestBuilder postalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public PayoutMethodRequestBuilder country(String country) {
        this.country = country;
        return this;
    }

    public PayoutMethodRequestBuilder phone(String phone) {
        this.phone = phone;
        return this;
    }

    public PayoutMethodRequestBuilder email(String email) {
        this.email = email;
        return this;
    }

    public PayoutMethodRequestBuilder firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public PayoutMethodRequestBuilder lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public PayoutMethodRequestBuilder dateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
        return this;
    }

    public PayoutMethodRequestBuilder payoutMethodFundingType(PayoutMethodFundingType payoutMethodFundingType) {
        this.payoutMethodFundingType = payoutMethodFundingType;
        return this;
    }

    public String getAddress1() { return address1; }

    public void setAddress1(String address1) { this.address1 = address1; }

    public String getAddress2() { return address2; }

    public void setAddress2(String address2) { this.address2 = address2; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getState() { return state; }

    public void setState(String state) { this.state = state; }

    public String getPostalCode() { return postalCode; }

    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getFirstName() { return firstName; }

    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getLastName() { return lastName; }

    public void setLastName(String lastName) { this.lastName = lastName; }

    public Date getDateOfBirth() { return dateOfBirth; }

    public void setDateOfBirth(Date dateOfBirth) { this.dateOfBirth = dateOfBirth; }

    public ProtectedString getBankRoutingNumber() { return bankRoutingNumber; }

    public void setBankRoutingNumber(ProtectedString bankRoutingNumber) { this.bankRoutingNumber = bankRoutingNumber; }

    public ProtectedString getBankAccountNumber() { return bankAccountNumber; }

    public void setBankAccountNumber(ProtectedString bankAccountNumber) { this.bankAccountNumber = bankAccountNumber; }

    public PayoutMethodFundingType getPayoutMethodFundingType() { return payoutMethodFundingType; }

    public void setPayoutMethodFundingType(PayoutMethodFundingType payoutMethodFundingType) {
        this.payoutMethodFundingType = payoutMethodFundingType;
    }

    /**
     * @throws InvalidPayoutEntryException when no funding type is chosen, a required personal
     *                                     field is empty, or a bank payout lacks its numbers
     */
    public PayoutMethodRequest build() throws InvalidPayoutEntryException {
        // This is checked first, so an entry missing everything reports NO_BANK_OR_VENMO on
        // GENERAL rather than a missing first name.
        if (payoutMethodFundingType == null) {
            throw new InvalidPayoutEntryException(PayoutEntryErrorType.NO_BANK_OR_VENMO, PayoutEntryField.GENERAL);
        }
        // Fields are checked in this order and only the first failure is thrown. For example, a
        // blank lastName and a blank city report LAST_NAME.
        require(firstName, PayoutEntryField.FIRST_NAME);
        require(lastName, PayoutEntryField.LAST_NAME);
        require(email, PayoutEntryField.EMAIL);
        // A Date cannot be blank, so only null is checked here.
        if (dateOfBirth == null) {
            throw new InvalidPayoutEntryException(PayoutEntryErrorType.REQUIRED_FIELD, PayoutEntryField.DATE_OF_BIRTH);
        }
        require(address1, PayoutEntryField.ADDRESS1);
        require(city, PayoutEntryField.CITY);
        require(state, PayoutEntryField.STATE);
        require(postalCode, PayoutEntryField.POSTAL_CODE);
        // Only a BANK payout needs the routing and account numbers. Other funding types skip this
        // check and pass on whatever numbers are set, or null.
        if (payoutMethodFundingType == PayoutMethodFundingType.BANK) {
            // A null ProtectedString and a null or blank value inside it both count as missing.
            require(bankRoutingNumber == null ? null : bankRoutingNumber.getValue(), PayoutEntryField.BANK_ROUTING);
            require(bankAccountNumber == null ? null : bankAccountNumber.getValue(), PayoutEntryField.BANK_ACCOUNT);
        }
        // The argument order follows the PayoutMethodRequest constructor, where state comes before
        // postalCode and city, unlike the field order.
        return new PayoutMethodRequest(phone, email, firstName, lastName, dateOfBirth, address1, address2, state,
                postalCode, city, country, bankRoutingNumber, bankAccountNumber, null, payoutMethodFundingType);
    }

    /**
     * Rejects null, empty and whitespace-only strings. For example, "  " fails, while " a " passes
     * and is sent untrimmed.
     */
    private static void require(String value, PayoutEntryField field) throws InvalidPayoutEntryException {
        if (value == null || value.trim().isEmpty()) {
            throw new InvalidPayoutEntryException(PayoutEntryErrorType.REQUIRED_FIELD, field);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in CREATOR exactly. Parcel keeps no field
        // names, so a swap shifts every later value.
        out.writeString(address1);
        out.writeString(address2);
        out.writeString(city);
        out.writeString(state);
        out.writeString(postalCode);
        out.writeString(country);
        out.writeString(phone);
        out.writeString(email);
        out.writeString(firstName);
        out.writeString(lastName);
        // Date goes in as a Serializable, so a null date comes back as null.
        out.writeSerializable(dateOfBirth);
        out.writeParcelable(bankRoutingNumber, flags);
        out.writeParcelable(bankAccountNumber, flags);
        // Stored by enum name, and null stays null. Renaming a constant makes valueOf throw
        // IllegalArgumentException for a parcel written before the rename.
        out.writeString(payoutMethodFundingType == null ? null : payoutMethodFundingType.name());
    }

    public static final Creator<PayoutMethodRequestBuilder> CREATOR = new Creator<PayoutMethodRequestBuilder>() {
        @Override
        public PayoutMethodRequestBuilder createFromParcel(Parcel in) {
            PayoutMethodRequestBuilder builder = new PayoutMethodRequestBuilder();
            // ProtectedString's class loader is needed to rebuild the bank numbers, which are read
            // back as Parcelables.
            ClassLoader loader = ProtectedString.class.getClassLoader();
            builder.address1 = in.readString();
            builder.address2 = in.readString();
            builder.city = in.readString();
            builder.state = in.readString();
            builder.postalCode = in.readString();
            builder.country = in.readString();
            builder.phone = in.readString();
            builder.email = in.readString();
            builder.firstName = in.readString();
            builder.lastName = in.readString();
            builder.dateOfBirth = (Date) in.readSerializable();
            builder.bankRoutingNumber = in.readParcelable(loader);
            builder.bankAccountNumber = in.readParcelable(loader);
            String fundingType = in.readString();
            builder.payoutMethodFundingType = fundingType == null ? null : PayoutMethodFundingType.valueOf(fundingType);
            return builder;
        }

        @Override
        public PayoutMethodRequestBuilder[] newArray(int size) {
            return new PayoutMethodRequestBuilder[size];
        }
    };
}
