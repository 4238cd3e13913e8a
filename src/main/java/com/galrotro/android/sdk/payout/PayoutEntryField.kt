/*
 * Names form fields an entry error can refer to, grouped as personal, bank, Venmo and general.
 */
package com.galrotro.android.sdk.payout

enum class PayoutEntryField {
    ADDRESS1,
    ADDRESS2,
    CITY,
    STATE,
    POSTAL_CODE,
    COUNTRY,
    DATE_OF_BIRTH,
    PHONE,
    EMAIL,
    FIRST_NAME,
    LAST_NAME,

    BANK_ROUTING,
    BANK_ACCOUNT,

    VENMO_EMAIL,
    VENMO_PHONE,

    GENERAL
}
