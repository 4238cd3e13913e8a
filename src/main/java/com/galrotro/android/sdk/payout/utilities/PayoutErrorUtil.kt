/*
 * Turns an InvalidPayoutEntryException into an HTTP 400 ApiError, with localized text chosen by
 * the exception's error type and a category and parameter looked up by its field. The verbose
 * resource becomes the message, while the short one fills both the short and hint messages.
 */
package com.galrotro.android.sdk.payout.utilities

import android.content.Context
import com.galrotro.android.sdk.payout.InvalidPayoutEntryException
import com.galrotro.android.sdk.payout.PayoutEntryErrorType
import com.galrotro.android.sdk.payout.PayoutEntryField
import com.galrotro.android.sdk.payout.PayoutEntryField.*
import com.galrotro.android.sdk.payout.R
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import java.net.HttpURLConnection

internal object PayoutErrorUtil {

    /**
     * Precondition: ex.field must be a key of both lookup maps, since getValue throws
     * NoSuchElementException for a missing key.
     */
    fun mapToApiError(context: Context, ex: InvalidPayoutEntryException): ApiError {
        val shortMessage = getShortMessage(context, ex.type)
        val message = getMessage(context, ex.type)
        return ApiError.Builder(HttpURLConnection.HTTP_BAD_REQUEST, message)
            .setShortMessage(shortMessage)
            .setHintMessage(shortMessage)
            .setCategory(CATEGORY_LOOKUP.getValue(ex.field))
            .setParameter(PARAMETER_LOOKUP.getValue(ex.field))
            .build()
    }

    /**
     * The when is used as a value without else, so adding an error type fails compilation until it
     * gets a verbose resource here.
     */
    private fun getMessage(context: Context, type: PayoutEntryErrorType): String {
        val resId = when (type) {
            PayoutEntryErrorType.REQUIRED_FIELD -> R.string.sge_error_required_field_verbose
            PayoutEntryErrorType.INVALID_FIELD -> R.string.sge_error_invalid_field_verbose
            PayoutEntryErrorType.NO_BANK_OR_VENMO -> R.string.sge_error_payout_required
            PayoutEntryErrorType.SELECT_ONE -> R.string.sge_error_select_one_payout
        }

        return context.resources.getString(resId)
    }

    /**
     * Only INVALID_FIELD has its own short text; REQUIRED_FIELD, NO_BANK_OR_VENMO and SELECT_ONE
     * share the required-field string.
     */
    private fun getShortMessage(context: Context, type: PayoutEntryErrorType): String {
        val resId = when (type) {
            PayoutEntryErrorType.REQUIRED_FIELD -> R.string.sg_error_required_field
            PayoutEntryErrorType.INVALID_FIELD -> R.string.sge_error_invalid_field
            PayoutEntryErrorType.NO_BANK_OR_VENMO -> R.string.sg_error_required_field
            PayoutEntryErrorType.SELECT_ONE -> R.string.sg_error_required_field
        }

        return context.resources.getString(resId)
    }

    /**
     * Both Venmo fields map to PAYOUT_EMAIL, so a VENMO_PHONE error is reported against the email
     * parameter.
     */
    private val PARAMETER_LOOKUP: Map<PayoutEntryField, ApiErrorParameter> = mapOf(
        ADDRESS1 to ApiErrorParameter.ADDRESS1,
        ADDRESS2 to ApiErrorParameter.ADDRESS2,
        CITY to ApiErrorParameter.CITY,
        STATE to ApiErrorParameter.STATE,
        POSTAL_CODE to ApiErrorParameter.POSTAL_CODE,
        COUNTRY to ApiErrorParameter.COUNTRY,
        FIRST_NAME to ApiErrorParameter.FIRST_NAME,
        LAST_NAME to ApiErrorParameter.LAST_NAME,
        DATE_OF_BIRTH to ApiErrorParameter.DATE_OF_BIRTH,
        EMAIL to ApiErrorParameter.EMAIL,
        BANK_ACCOUNT to ApiErrorParameter.BANK_ACCOUNT_NUMBER,
        BANK_ROUTING to ApiErrorParameter.BANK_ROUTING_NUMBER,
        VENMO_EMAIL to ApiErrorParameter.PAYOUT_EMAIL,
        VENMO_PHONE to ApiErrorParameter.PAYOUT_EMAIL
    )

    /**
     * Address, name, birth date and email fields fall under IDENTITY, bank numbers under BANK and
     * Venmo fields under VENMO; for example, a BANK_ROUTING error gets category BANK and parameter
     * BANK_ROUTING_NUMBER.
     */
    private val CATEGORY_LOOKUP: Map<PayoutEntryField, ApiErrorCategory> = mapOf(
        //personal details
        ADDRESS1 to ApiErrorCategory.IDENTITY,
        ADDRESS2 to ApiErrorCategory.IDENTITY,
        CITY to ApiErrorCategory.IDENTITY,
        STATE to ApiErrorCategory.IDENTITY,
        POSTAL_CODE to ApiErrorCategory.IDENTITY,
        COUNTRY to ApiErrorCategory.IDENTITY,
        FIRST_NAME to ApiErrorCategory.IDENTITY,
        LAST_NAME to ApiErrorCategory.IDENTITY,
        DATE_OF_BIRTH to ApiErrorCategory.IDENTITY,
        EMAIL to ApiErrorCategory.IDENTITY,

        // general only
        GENERAL to ApiErrorCategory.GENERAL,

        // bank details
        BANK_ACCOUNT to ApiErrorCategory.BANK,
        BANK_ROUTING to ApiErrorCategory.BANK,

        // venmo details
        VENMO_EMAIL to ApiErrorCategory.VENMO,
        VENMO_PHONE to ApiErrorCategory.VENMO
    )
}
