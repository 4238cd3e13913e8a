package com.galrotro.api.model.sales

import android.os.Parcelable

/**
 * How a payout method is funded. The JSON "type" picks the subclass (registered in GalroTroGson)
 * and stays in this field; subclasses parcel their own data only.
 */
abstract class PayoutMethodFunding(
    @JvmField var type: PayoutMethodFundingType? = null,
) : Parcelable
