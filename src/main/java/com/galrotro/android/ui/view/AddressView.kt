/*
 * A street address form built from one inflated binding, in which each text field sits in a wrap
 * that shows its error. The country row stays hidden until showCountry is called, and
 * countryRequired decides whether reading address demands a country. Reading address passes each
 * field through InputUtils.getAndValidate in order and can throw. showError maps an API error's
 * parameter to one field, filtered by the category set in registerForCheckoutErrors. resetError
 * clears every wrap.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.databinding.SgViewAddressBinding
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.widgets.GalroTroEditText
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter

/**
 * A street address form: two address lines, city, state, postal code and, once shown, the
 * country. [address] reads it back, and an API error naming one of its fields is shown on that
 * field.
 */
class AddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ApiErrorReceiver {

    /**
     * Inflating with this view as parent attaches the layout's rows to this LinearLayout while it
     * is being constructed.
     */
    private val binding = SgViewAddressBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These getters read the binding on every call and expose the inputs so callers can listen to
     * them or fill them in.
     */
    val address1: GalroTroEditText get() = binding.address1
    val address2: GalroTroEditText get() = binding.address2
    val city: GalroTroEditText get() = binding.city
    val state: GalroTroEditText get() = binding.state
    val postalCode: GalroTroEditText get() = binding.postalCode
    val country: GalroTroEditText get() = binding.country

    /** Whether [address] requires a country. */
    var countryRequired = false

    /** The category whose address errors this view shows; any category while unset. */
    private var errorCategory: ApiErrorCategory? = null

    /**
     * Vertical orientation stacks the inflated rows, and the country row starts out GONE.
     */
    init {
        orientation = VERTICAL
        binding.countryWrap.visibility = GONE
    }

    fun showCountry() {
        binding.countryWrap.visibility = VISIBLE
    }

    fun registerForCheckoutErrors(category: ApiErrorCategory) {
        errorCategory = category
    }

    /**
     * The entered address; the first required field left empty gets an error and focus, and
     * [InvalidInputException] is thrown.
     */
    val address: ShippingAddress
        /**
         * Kotlin evaluates the arguments top to bottom, so once a call throws, the fields after it
         * are not read. address2 is never required. Country is read even while hidden and is
         * required only when countryRequired is set.
         */
        @Throws(InvalidInputException::class)
        get() = ShippingAddress(
            address1 = InputUtils.getAndValidate(binding.address1Wrap, binding.address1, true),
            address2 = InputUtils.getAndValidate(binding.address2Wrap, binding.address2, false),
            city = InputUtils.getAndValidate(binding.cityWrap, binding.city, true),
            state = InputUtils.getAndValidate(binding.stateWrap, binding.state, true),
            postalCode = InputUtils.getAndValidate(binding.postalCodeWrap, binding.postalCode, true),
            country = InputUtils.getAndValidate(binding.countryWrap, binding.country, countryRequired),
        )

    /**
     * Text is set without validation and without clearing errors, and a null argument leaves its
     * field empty.
     */
    fun setAddress(address1: String?, address2: String?, city: String?, state: String?, postalCode: String?, country: String?) {
        binding.address1.setText(address1)
        binding.address2.setText(address2)
        binding.city.setText(city)
        binding.state.setText(state)
        binding.postalCode.setText(postalCode)
        binding.country.setText(country)
    }

    override fun showError(error: ApiError?) {
        // With no category registered, every non-null error passes. With category X registered, an
        // error of category Y is ignored, but an error whose category is null still passes.
        if (error == null || (errorCategory != null && error.category != null && error.category != errorCategory)) {
            return
        }
        // Only the six address parameters are handled here. Any other parameter returns without
        // touching the view.
        val (wrap, field) = when (error.parameter) {
            ApiErrorParameter.ADDRESS1 -> binding.address1Wrap to binding.address1
            ApiErrorParameter.ADDRESS2 -> binding.address2Wrap to binding.address2
            ApiErrorParameter.CITY -> binding.cityWrap to binding.city
            ApiErrorParameter.STATE -> binding.stateWrap to binding.state
            ApiErrorParameter.POSTAL_CODE -> binding.postalCodeWrap to binding.postalCode
            ApiErrorParameter.COUNTRY -> binding.countryWrap to binding.country
            else -> return
        }
        // The message goes on the wrap, and focus moves to the field that caused the error.
        wrap.error = error.verboseMessageOrMessageIfEmpty
        field.requestFocus()
    }

    override fun resetError() {
        // All six wraps are cleared, including the country wrap while it is hidden.
        listOf(binding.address1Wrap, binding.address2Wrap, binding.cityWrap, binding.stateWrap, binding.postalCodeWrap, binding.countryWrap)
            .forEach { it.error = null }
    }
}
