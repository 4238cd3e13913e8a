/*
 * Describes each billing-address input field as a singleton pairing a key string with the layout
 * to inflate and the view ids inside it. Since the base class is Parcelable and each object is
 * @Parcelize, a field type can be passed in a Bundle or Intent, and the two billing exception
 * classes each carry one to name the failing field.
 */
package com.galrotro.android.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.galrotro.android.payment.mvp.R
import kotlinx.android.parcel.Parcelize

/**
 * Each subtype fixes five values: a key string, one layout, and three view ids within that layout.
 */
sealed class BillingEntryFieldType(
    val name: String,
    @LayoutRes val layoutRes: Int,
    @IdRes val viewIdRes: Int,
    @IdRes val containerRes: Int,
    @IdRes val textRes: Int,
) : Parcelable {

    /**
     * FirstName and LastName share one layout and one viewIdRes, and differ only in containerRes
     * and textRes, so matching on layoutRes or viewIdRes alone cannot tell them apart.
     */
    @Parcelize
    object FirstName : BillingEntryFieldType(
        name = "first_name",
        layoutRes = R.layout.sge_layout_billing_address_first_name_last_name,
        viewIdRes = R.id.sge_name_container,
        containerRes = R.id.sge_first_name_wrap,
        textRes = R.id.sge_first_name,
    ), Parcelable

    @Parcelize
    object LastName : BillingEntryFieldType(
        name = "last_name",
        layoutRes = R.layout.sge_layout_billing_address_first_name_last_name,
        viewIdRes = R.id.sge_name_container,
        containerRes = R.id.sge_last_name_wrap,
        textRes = R.id.sge_last_name,
    ), Parcelable

    /**
     * For this and every field below, viewIdRes and containerRes are the same id.
     */
    @Parcelize
    object Address1 : BillingEntryFieldType(
        name = "address1",
        layoutRes = R.layout.sge_layout_billing_address_address_1,
        viewIdRes = R.id.sge_address1_wrap,
        containerRes = R.id.sge_address1_wrap,
        textRes = R.id.sge_address1,
    ), Parcelable

    @Parcelize
    object Address2 : BillingEntryFieldType(
        name = "address2",
        layoutRes = R.layout.sge_layout_billing_address_address_2,
        viewIdRes = R.id.sge_address2_wrap,
        containerRes = R.id.sge_address2_wrap,
        textRes = R.id.sge_address2,
    ), Parcelable

    @Parcelize
    object City : BillingEntryFieldType(
        name = "city",
        layoutRes = R.layout.sge_layout_billing_address_city,
        viewIdRes = R.id.sge_city_wrap,
        containerRes = R.id.sge_city_wrap,
        textRes = R.id.sge_city,
    ), Parcelable

    @Parcelize
    object State : BillingEntryFieldType(
        name = "state",
        layoutRes = R.layout.sge_layout_billing_address_state,
        viewIdRes = R.id.sge_state_wrap,
        containerRes = R.id.sge_state_wrap,
        textRes = R.id.sge_state,
    ), Parcelable

    @Parcelize
    object Zip : BillingEntryFieldType(
        name = "zip",
        layoutRes = R.layout.sge_layout_billing_address_zip,
        viewIdRes = R.id.sge_zip_wrap,
        containerRes = R.id.sge_zip_wrap,
        textRes = R.id.sge_zip,
    ), Parcelable

    @Parcelize
    object Country : BillingEntryFieldType(
        name = "country",
        layoutRes = R.layout.sge_layout_billing_address_country,
        viewIdRes = R.id.sge_country_wrap,
        containerRes = R.id.sge_country_wrap,
        textRes = R.id.sge_country,
    ), Parcelable
}
