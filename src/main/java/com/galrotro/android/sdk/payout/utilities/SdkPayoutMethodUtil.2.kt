package com.galrotro.android.sdk.payout.utilities

import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo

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
    val mutableEligibleTypes = eligiblePayoutMethods?.map { it.type }?.toMutableList() ?: mutableListOf()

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
