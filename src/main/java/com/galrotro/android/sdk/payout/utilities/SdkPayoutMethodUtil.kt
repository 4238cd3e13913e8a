package com.galrotro.android.sdk.payout.utilities

import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.api.model.sales.PrelistInfo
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

/**
 * Determines a default payout method for this PrelistInfo.
 *
 * If a payout method ID is set and present in the payout methods, that payout method is used.
 * Otherwise the first payout method whose funding type is among the corrected eligible types is
 * chosen. The result pairs the payout method with its matching EligiblePayoutMethod.
 */
internal fun PrelistInfo.findEligiblePayout(): Pair<EligiblePayoutMethod?, PayoutMethod?> {
    // Null and empty IDs both skip the lookup below and fall through to the type-based search.
    val desiredPayoutMethodId = payoutMethodId
    val hasDesiredPayoutMethodId = desiredPayoutMethodId.isNotNullOrEmpty()

    if (hasDesiredPayoutMethodId) {
        payoutMethods
            ?.firstOrNull {
                it.id == desiredPayoutMethodId
            }
            ?.let {
                // An ID that matches no payout method does not return here; the type-based search
                // below still runs.
                return getMatchingEligible(it, eligiblePayoutMethods ?: emptyList()) to it
            }
    }

    // Get the types of the eligiblePayoutMethods
    val mutableEligibleTypes = eligiblePayoutMethods?.mapNotNull { it.type }?.toMutableList() ?: mutableListOf()

    // The type list is mutable because correctedEligibleTypes receives it; the check below uses
    // only the corrected result.
    val correctedEligibleTypes = SdkPayoutMethodUtil.correctedEligibleTypes(mutableEligibleTypes)

    payoutMethods?.forEach {
        if (correctedEligibleTypes.contains(it.funding.type)) {
            // Find an eligible payout method that is by
            // - correct type
            // - OR is equivalent to venmo
            val match = eligiblePayoutMethods?.firstOrNull { funding ->
                funding.type == it.funding.type
                    || funding.type == com.galrotro.api.model.sales.PayoutMethodFundingType.VENMO
                    && (it.funding.type == com.galrotro.api.model.sales.PayoutMethodFundingType.PHONE
                    || it.funding.type == com.galrotro.api.model.sales.PayoutMethodFundingType.EMAIL)
            }

            // Returns on the first payout method whose type passes, even when match is null, so
            // later methods are never tried.
            return match to it
        }
    }

    // Reached when payoutMethods is null or empty, or when no funding type is among the corrected
    // types.
    return null to null
}

private fun getMatchingEligible(
    payoutMethod: PayoutMethod,
    eligiblePayoutMethods: List<EligiblePayoutMethod>
): EligiblePayoutMethod? {
    // PHONE and EMAIL collapse to VENMO, so a phone or email payout method pairs with a VENMO
    // eligible entry.
    val type = when (payoutMethod.funding.type) {
        com.galrotro.api.model.sales.PayoutMethodFundingType.PHONE,
        com.galrotro.api.model.sales.PayoutMethodFundingType.EMAIL,
        com.galrotro.api.model.sales.PayoutMethodFundingType.VENMO -> {
            com.galrotro.api.model.sales.PayoutMethodFundingType.VENMO
        }

        com.galrotro.api.model.sales.PayoutMethodFundingType.BANK -> {
            com.galrotro.api.model.sales.PayoutMethodFundingType.BANK
        }

        com.galrotro.api.model.sales.PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> {
            com.galrotro.api.model.sales.PayoutMethodFundingType.SRO_ACCOUNT_CREDIT
        }

        else -> {
            // Other funding types map to null and match only an eligible entry whose type is null.
            null
        }
    }

    return eligiblePayoutMethods.firstOrNull {
        it.type == type
    }
}
