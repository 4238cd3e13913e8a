package com.galrotro.android.payoutmethods

import android.view.View
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType

public interface PayoutMethodUiAnalytics {
    public fun trackEditError(
        analyticsContext: PayoutMethodsAnalyticsContext,
        pendingRequestType: PayoutMethodRequestType?,
        request: PayoutMethodRequestBuilder?,
        code: Int,
        message: String?,
        initialMethod: PayoutMethod?
    )

    public fun trackInfoEditSuccess(
        analyticsContext: PayoutMethodsAnalyticsContext,
        pendingRequestType: PayoutMethodRequestType?,
        newMethod: PayoutMethod?
    )

    public fun trackInfoEditError(
        context: PayoutMethodsAnalyticsContext,
        requestType: PayoutMethodRequestType?,
        code: Int,
        message: String?,
        initialMethod: PayoutMethod?
    )

    public fun trackPayoutEditSuccess(
        analyticsContext: PayoutMethodsAnalyticsContext,
        pendingRequestType: PayoutMethodRequestType?,
        newMethod: PayoutMethod?
    )

    public fun onPayoutMethodChangeAlert(context: PayoutMethodsAnalyticsContext)

    public fun onPayoutInfoShow(context: PayoutMethodsAnalyticsContext)

    public fun trackPayoutLoad(
        payoutMethodsAnalyticsContext: PayoutMethodsAnalyticsContext,
        method: PayoutMethod?
    )

    public fun onPayoutBankSave(context: PayoutMethodsAnalyticsContext)

    public fun getPublicSalesFocusListener(
        context: PayoutMethodsAnalyticsContext,
        fieldName: String
    ): View.OnFocusChangeListener

    public fun onPayoutSelectScreen(context: PayoutMethodsAnalyticsContext)

    public fun onPayoutSelectShow(context: PayoutMethodsAnalyticsContext)

    /**
     * Tells the trackers which screen flow an event came from.
     */
    public enum class PayoutMethodsAnalyticsContext {
        SETTINGS, SALES, TRANSFER
    }

    /**
     * Tells the trackers whether the submission added a new method or edited an existing one.
     */
    public enum class PayoutMethodRequestType {
        ADD, EDIT
    }

    /**
     * The coarse payout category used in analytics. Several funding types fold into one value
     * here, as shown in the extension below.
     */
    public enum class PayoutMethodAnalyticsPayoutType {
        VENMO, BANK, SRO_ACCOUNT_CREDIT
    }

    public companion object {
        /**
         * These are field-name strings. Several differ from their constant names: ADDRESS is
         * "streetAddress1" and DOB is "localizedDateOfBirthString".
         */
        public const val FOCUS_LISTENER_EMAIL: String = "email"

        public const val FOCUS_LISTENER_FIRST_NAME: String = "firstName"

        public const val FOCUS_LISTENER_LAST_NAME: String = "lastName"

        public const val FOCUS_LISTENER_COUNTRY: String = "country"

        public const val FOCUS_LISTENER_ADDRESS: String = "streetAddress1"

        public const val FOCUS_LISTENER_ADDRESS2: String = "address2"

        public const val FOCUS_LISTENER_CITY: String = "city"

        public const val FOCUS_LISTENER_STATE: String = "state"

        public const val FOCUS_LISTENER_ZIP: String = "zip"

        public const val FOCUS_LISTENER_ROUTING: String = "routingNumber"

        public const val FOCUS_LISTENER_ACCOUNT: String = "accountNumber"

        public const val FOCUS_LISTENER_DOB: String = "localizedDateOfBirthString"
    }
}

/**
 * Maps a request's funding type to its analytics payout category and never returns null.
 */
public fun PayoutMethodRequestBuilder?.getPayoutMethodAnalyticsPayoutType(): PayoutMethodUiAnalytics.PayoutMethodAnalyticsPayoutType {
    // A null receiver gives BANK, the same value as a real bank request, so the two cannot be told
    // apart in analytics.
    return this?.let { request ->
        when (request.payoutMethodFundingType) {
            // EMAIL, PHONE and VENMO all report as VENMO. For example, a phone-based request is
            // tracked as VENMO, not as PHONE.
            PayoutMethodFundingType.EMAIL -> PayoutMethodUiAnalytics.PayoutMethodAnalyticsPayoutType.VENMO
            PayoutMethodFundingType.PHONE -> PayoutMethodUiAnalytics.PayoutMethodAnalyticsPayoutType.VENMO
            PayoutMethodFundingType.VENMO -> PayoutMethodUiAnalytics.PayoutMethodAnalyticsPayoutType.VENMO
            PayoutMethodFundingType.BANK -> PayoutMethodUiAnalytics.PayoutMethodAnalyticsPayoutType.BANK
            PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> PayoutMethodUiAnalytics.PayoutMethodAnalyticsPayoutType.SRO_ACCOUNT_CREDIT
        }
    } ?: PayoutMethodUiAnalytics.PayoutMethodAnalyticsPayoutType.BANK
}
