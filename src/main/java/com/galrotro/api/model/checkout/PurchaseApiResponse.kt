/*
 * Defines the contract for checkout API responses: the purchase, meta, offered delivery methods,
 * market-specific summary fields and splits, plus inherited error access.
 */
package com.galrotro.api.model.checkout

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.response.meta.Meta

interface PurchaseApiResponse : ApiErrorProvider<ApiError> {
    val purchase: Purchase?
    val meta: Meta?
    val availableDeliveryMethods: List<PurchaseDelivery>?
    val marketSpecificFields: PurchaseSummaryMarketSpecificFields?
    val splits: List<Int>?
}
