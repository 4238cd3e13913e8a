package com.galrotro.android.sdk.payout.utilities

import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.spreedly.model.SpreedlyBankAccount
import kotlin.jvm.JvmStatic

object SdkPayoutMethodUtil {

    /**
     * Creates a [PayoutMethodRequestBuilder] which maps all data from [PayoutMethod] to [PayoutMethodRequest].
     * This allows to edit certain fields and then send as a add request
     */
    @JvmStatic
    fun edit(method: PayoutMethod): PayoutMethodRequestBuilder {
        // Country, bank numbers and Venmo details are not copied and must be set on the builder
        // before building.
        return PayoutMethodRequestBuilder()
            .address1(method.address?.address1)
            .address2(method.address?.address2)
            .city(method.address?.city)
            .state(method.address?.state)
            .postalCode(method.address?.postalCode)
            .phone(method.phone)
            .email(method.email)
            .firstName(method.firstName)
            .lastName(method.lastName)
            .dateOfBirth(method.dateOfBirth)
            .payoutMethodFundingType(method.funding.type)
    }

    /**
     * Converts a [PayoutMethodRequest] to a [SpreedlyBankAccount].
     * Throws [IllegalArgumentException] when the routing or account number is missing.
     */
    @JvmStatic
    fun toSpreedlyBankAccount(request: PayoutMethodRequest): SpreedlyBankAccount {
        return SpreedlyBankAccount(
            firstName = request.firstName,
            lastName = request.lastName,
            routingNumber = request.routingNumber ?: throw IllegalArgumentException("Routing number must not be empty when converting a PayoutMethodRequest to a SpreedlyBankAccount"),
            accountNumber = request.accountNumber ?: throw IllegalArgumentException("Account number must not be empty when converting a PayoutMethodRequest to a SpreedlyBankAccount"),
            phoneNumber = request.phone,
            email = request.email,
            accountAddress1 = request.address1,
            accountAddress2 = request.address2,
            accountCity = request.city,
            accountState = request.state,
            accountPostalCode = request.postalCode
        )
    }

    /**
     * Returns a copy of the eligible types, with [PayoutMethodFundingType.EMAIL] and
     * [PayoutMethodFundingType.PHONE] added when [PayoutMethodFundingType.VENMO] is eligible
     */
    @JvmStatic
    fun correctedEligibleTypes(eligibleTypes: List<PayoutMethodFundingType>): List<PayoutMethodFundingType> {
        // Copies the input, so the caller's list is never mutated.
        val eligible = ArrayList(eligibleTypes)
        // Example: [VENMO] becomes [VENMO, EMAIL, PHONE]. Duplicates are not removed, so an input
        // already holding EMAIL gets a second one.
        if (eligible.contains(PayoutMethodFundingType.VENMO)) {
            eligible.add(PayoutMethodFundingType.EMAIL)
            eligible.add(PayoutMethodFundingType.PHONE)
        }
        return eligible
    }
}
