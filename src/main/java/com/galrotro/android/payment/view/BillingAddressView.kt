/*
 * Builds a vertical billing-address form from a server-supplied field list, keeps one view model
 * per field, and turns the entered text back into a billing details value. A response arrives
 * through createUiFromResponse or state restoration and is stored, then createUi removes the old
 * field views, creates or reuses a view model per field, configures each one by field name, tunes
 * the zip keyboard for the response country, copies any prefill text in and notifies the listener.
 * Regex validators run as text watchers kept in each text field's tag, and address() re-runs them
 * together with the required and option checks before collecting the values. Country and state
 * inputs are dropdowns backed by option adapters whose view holders report taps back into the
 * form. registerForErrors covers only the view models that exist when it runs, so it belongs after
 * UI creation.
 */
package com.galrotro.android.payment.view

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.left
import arrow.core.none
import arrow.core.right
import arrow.core.toOption

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFailedRegexException
import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.payment.InvalidBillingEntryException
import com.galrotro.android.payment.MissingBillingEntryException
import com.galrotro.android.payment.SupportedCountry
import com.galrotro.android.payment.initializeCustomView
import com.galrotro.android.payment.mvp.R
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.android.ui.view.MaxWidthLinearLayout
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView
import com.galrotro.android.ui.widgets.GalroTroEditText
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.view.autofill.AutofillListener
import com.galrotro.android.view.autofill.AutofillManagerCompat
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField.Companion.BillingInfoFieldOption
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField.Companion.BillingInfoFieldValidator
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter

import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.android.parcel.Parcelize

/**
 * Acts as an ApiErrorReceiver by passing showError and resetError straight to an
 * ApiErrorController built in init.
 */
public class BillingAddressView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : MaxWidthLinearLayout(context, attrs, defStyle),
    ApiErrorReceiver {

    @Inject
    public lateinit var logger: Logger

    private var apiErrorController: ApiErrorController
    /**
     * Holds at most one view model per field name, in creation order, which is also the order
     * address() checks fields in. Entries survive later createUi calls, except the State and Zip
     * entries that removeAllPreviouslyShownFields drops.
     */
    private val fieldViewModels = mutableListOf<BillingFieldViewModel>()
    /**
     * Set only by the country dropdown's tap handler. The country carried in the response does not
     * populate it, so it stays null until the user picks a country.
     */
    internal var currentCountry: SupportedCountry? = null
    public var listener: Listener? = null
    private var billingResponse: BillingInfoResponse? = null
    /**
     * None until a prefill is supplied. In State it is stored as a nullable value and wrapped back
     * into an Option on restore.
     */
    private var prefillInformation: Option<BillingDetails> = None

    private val autofillCallback = object : AutofillManagerCompat.AutofillCallback() {
        override fun onAutofillEvent(view: View, event: Int) {
            // keep an option dropdown from covering the autofill UI
            (view as? AutoCompleteTextView)?.dismissDropDown()
        }
    }

    init {
        orientation = LinearLayout.VERTICAL

        // Injection must finish before the next line, because the ApiErrorController reads the
        // lateinit logger, and reading it earlier would throw
        // UninitializedPropertyAccessException.
        initializeCustomView(R.layout.sge_view_billing_address).inject(this)

        apiErrorController = ApiErrorController(TAG, logger)
    }

    /**
     * Stores both arguments before calling createUi, because createUi reads the fields rather than
     * taking parameters; calling this again rebuilds the form from the new response.
     */
    public fun createUiFromResponse(
        response: BillingInfoResponse,
        prefillInformation: Option<BillingDetails>,
    ) {
        this.billingResponse = response
        this.prefillInformation = prefillInformation
        createUi()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on attach and unregistered on detach, so the callback is only installed while
        // the view is in a window.
        AutofillManagerCompat.getInstance(context).registerCallback(autofillCallback)
    }

    override fun onDetachedFromWindow() {
        AutofillManagerCompat.getInstance(context).unregisterCallback(autofillCallback)
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast needs the incoming state to be the State that onSaveInstanceState returns.
        val localState = state as State
        this.billingResponse = localState.billingInfoResponse
        this.prefillInformation = localState.prefillInformation.toOption()
        val superState = localState.superState
        super.onRestoreInstanceState(superState)

        // Runs after super has restored, so the fields are rebuilt from the saved response and the
        // saved prefill is written into them again.
        createUi()
    }

    override fun onSaveInstanceState(): Parcelable {
        return State(
            billingInfoResponse = this.billingResponse,
            prefillInformation = this.prefillInformation.orNull(),
            superState = super.onSaveInstanceState(),
        )
    }

    private fun createUi() {
        // Old views are removed first, so fields that are kept get re-added in the order of the
        // current response.
        removeAllPreviouslyShownFields()

        billingResponse?.let { billingInfoResponse ->

            billingInfoResponse.fields.forEach { field ->

                val billingFieldViewModel = createBillingFieldViewModel(field)

                // A field whose name matches none of these branches still gets a view model from
                // the call above, typed Zip by toBillingEntryFieldType, but it gets no
                // configuration here.
                when (field.name) {
                    BillingEntryFieldType.FirstName.name, BillingEntryFieldType.LastName.name -> addNameFields(billingFieldViewModel)
                    // The response's country is passed along as the initially selected value,
                    // which addCountryField shows as that option's label.
                    BillingEntryFieldType.Country.name -> addCountryField(billingFieldViewModel, billingInfoResponse.country)
                    BillingEntryFieldType.Address1.name -> addAddress1Field(billingFieldViewModel)
                    BillingEntryFieldType.Address2.name -> addAddress2Field(billingFieldViewModel)
                    BillingEntryFieldType.City.name -> addCityField(billingFieldViewModel)
                    BillingEntryFieldType.State.name -> addStateField(billingFieldViewModel, field.label)
                    BillingEntryFieldType.Zip.name -> addZipCodeField(billingFieldViewModel)
                }
            }

            // match the zip keyboard to the country's postal code format
            val supportedCountry = SupportedCountry.matching(billingInfoResponse.country) ?: return@let
            val viewModel =
                fieldViewModels.find { it.type == BillingEntryFieldType.Zip } ?: return@let
            val editText = viewModel.textField as? EditText ?: return@let

            // CANADA gets a capitalised text keyboard; every other matched country gets a numeric
            // one.
            editText.inputType =
                if (supportedCountry == SupportedCountry.CANADA) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS else InputType.TYPE_CLASS_NUMBER
            if (supportedCountry == SupportedCountry.USA) {
                // The US also gets the shared key listener, which accepts only digits and '-', so
                // input like 12345-6789 can be typed.
                editText.keyListener = usZipKeyListener
            }
        }

        // Prefill is applied after every field is configured, so its values replace the text the
        // field had. A null property leaves that field's current text unchanged.
        val prefillDetails = prefillInformation.orNull()
        fieldViewModels.forEach {
            when (it.type) {
                BillingEntryFieldType.FirstName -> setTextIfNotNull(it.textField, prefillDetails?.firstName)
                BillingEntryFieldType.LastName -> setTextIfNotNull(it.textField, prefillDetails?.lastName)
                BillingEntryFieldType.Country -> setTextIfNotNull(it.textField, prefillDetails?.country)
                BillingEntryFieldType.Address1 -> setTextIfNotNull(it.textField, prefillDetails?.address1)
                BillingEntryFieldType.Address2 -> setTextIfNotNull(it.textField, prefillDetails?.address2)
                BillingEntryFieldType.City -> setTextIfNotNull(it.textField, prefillDetails?.city)
                BillingEntryFieldType.State -> setTextIfNotNull(it.textField, prefillDetails?.state)
                BillingEntryFieldType.Zip -> setTextIfNotNull(it.textField, prefillDetails?.zip)
            }
        }

        // Fires at the end of every createUi, including the one that runs on state restore.
        listener?.onUiCreated()
    }

    /**
     * Reuses the view model that has the same field name when there is one, and otherwise wraps
     * either a view already in this layout with the type's id or a freshly inflated one.
     * requiresAdding is decided only by whether the id was found. So a kept view model whose view
     * was removed earlier, and that findViewById no longer sees, has that same view added back.
     */
    private fun createBillingFieldViewModel(field: BillingInfoField): BillingFieldViewModel {
        val type = field.toBillingEntryFieldType()
        var fieldView = findViewById<View>(type.viewIdRes)
        var requiresAdding = fieldView == null

        val fieldViewModel = fieldViewModels.find { it.field.name == field.name } ?: run {
            if (fieldView == null) {
                fieldView = LayoutInflater.from(context).inflate(type.layoutRes, this, false)
            }

            val viewModel = BillingFieldViewModel(field = field, view = fieldView!!, defaultErrorMessage = invalidError)
            // Runs only for newly created view models, so the analytics listener is attached once
            // per view model rather than on every rebuild.
            listener?.attachAnalyticsListener(viewModel.textField, viewModel.type)
            fieldViewModels += viewModel

            viewModel
        }

        if (requiresAdding) {
            addView(fieldViewModel.view)
        }

        return fieldViewModel
    }

    override fun showError(error: ApiError) {
        apiErrorController.showError(error)
    }

    override fun resetError() {
        apiErrorController.resetError()
    }

    /**
     * Detaches every field view, but only the State and Zip entries leave the list, and remove
     * drops just the first entry of each type.
     */
    private fun removeAllPreviouslyShownFields() {
        fieldViewModels.forEach {
            removeView(it.view)
        }

        // drop the country dependent fields so they are built again
        remove(fieldViewModels) { it.type == BillingEntryFieldType.State }
        remove(fieldViewModels) { it.type == BillingEntryFieldType.Zip }
    }

    /**
     * Shows the field's label as the hint on the surrounding input layout, unlike the address
     * fields, which put the hint on the edit text.
     */
    private fun addNameFields(fieldViewModel: BillingFieldViewModel) {
        fieldViewModel.also {
            it.addRegexValidation()
            it.errorContainer.apply {
                hint = it.field.label
                visibility = View.VISIBLE
            }
            it.textField.run {
                // Re-setting the current text runs the watcher that addRegexValidation just
                // installed, so an existing value is shown as valid or invalid right away.
                setText(text)
            }
        }
    }

    /**
     * Needs non-null options, and selectedCountry must equal the value of at least one option; the
     * label of the first matching option becomes the initial text.
     */
    private fun addCountryField(fieldViewModel: BillingFieldViewModel, selectedCountry: String) {
        val countryInput = fieldViewModel.textField as GalroTroAutoCompleteTextView
        val options = fieldViewModel.field.options!!

        countryInput.setText(
            options.filter { it.value == selectedCountry }[0].label,
        )
        // CountryFieldAdapter's filter ignores the typed text, so the dropdown always lists every
        // country option.
        countryInput.setAdapter(
            CountryFieldAdapter(options) { parent ->
                CountryViewHolder(parent) { country, countryLabel ->

                    updateText(view = countryInput, newText = countryLabel)

                    // Focus is cleared and the dropdown closed after the label is written without
                    // filtering. Then the regex watcher is reinstalled and the text re-set, so the
                    // new value is validated at once.
                    countryInput.clearFocus()
                    countryInput.dismissDropDown()
                    fieldViewModel.let {
                        it.addRegexValidation()
                        it.errorContainer.visibility = View.VISIBLE
                        it.textField.setText(it.textField.text)
                    }
                    currentCountry = country

                    // The listener receives the ISO code of the tapped country, which the view
                    // holder resolved through SupportedCountry.matching.
                    listener?.onCountryClicked(country.countryIsoCode)
                }
            },
        )
        // The dropdown opens both when the field gains focus and when it is clicked while already
        // focused.
        countryInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                countryInput.showDropDown()
            }
        }
        countryInput.setOnClickListener { countryInput.showDropDown() }
    }

    /**
     * The cast needs the layout for this type to hold a GalroTroEditText, and the hint goes on the
     * edit text itself. Re-setting the text then runs the new regex watcher against the current
     * value.
     */
    private fun addAddress1Field(fieldViewModel: BillingFieldViewModel) {
        fieldViewModel.also {
            it.addRegexValidation()
            (it.textField as GalroTroEditText).apply {
                hint = it.field.label
                setText(text)
            }
        }
    }

    /**
     * Regex validation is attached even though emptiness is checked only for required fields. An
     * empty value clears the error in the watcher, so an optional second line can be left blank.
     */
    private fun addAddress2Field(fieldViewModel: BillingFieldViewModel) {
        fieldViewModel.also {
            it.addRegexValidation()
            (it.textField as GalroTroEditText).apply {
                hint = it.field.label
                setText(text)
            }
        }
    }

    /**
     * Configured the same way as the other plain text fields: regex watcher, hint on the edit
     * text, then a text re-set so the current value is validated.
     */
    private fun addCityField(fieldViewModel: BillingFieldViewModel) {
        fieldViewModel.also {
            it.addRegexValidation()
            (it.textField as GalroTroEditText).apply {
                hint = it.field.label
                setText(text)
            }
        }
    }

    /**
     * stateHint doubles as the hint and as the start of the required message. For example, a hint
     * of Province gives "Province is required".
     */
    private fun addStateField(
        fieldViewModel: BillingFieldViewModel,
        stateHint: String,
    ) {
        val inputLayout = fieldViewModel.errorContainer
        val textView = fieldViewModel.textField as GalroTroAutoCompleteTextView
        textView.hint = stateHint

        // Needs non-null options; they feed both the filtering adapter and the label-to-value
        // lookup in toBillingDetails.
        val options = fieldViewModel.field.options!!

        // onFilteringComplete gets true when the published results are null or non-empty. So the
        // invalid error appears only when the typed text leaves no state in the list.
        val adapter = StateFieldAdapter(
            options = options,
            onFilteringComplete = {
                // don't show an error if there are options available (i.e., a matching state is still in the list)
                inputLayout.error = if (it) {
                    null
                } else {
                    invalidError
                }
            },
            createViewHolder = { parent ->
                StateViewHolder(parent) { state ->

                    updateText(view = textView, newText = state)

                    // updateText trims the label, so a label that is blank after trimming leaves
                    // the field empty and takes the required-error branch.
                    when {
                        textView.text.isNotEmpty() -> {
                            inputLayout.also {
                                it.isErrorEnabled = false
                                it.error = null
                            }
                            fieldViewModel.let {
                                it.addRegexValidation()
                                it.errorContainer.visibility = View.VISIBLE
                                it.textField.setText(it.textField.text)
                            }
                        }

                        else -> inputLayout.also {
                            it.isErrorEnabled = true
                            it.error = "$stateHint is required"
                        }
                    }
                }
            },
        )

        textView.setAdapter(adapter)

        // takes over the first state still matching the entered text
        val autofillCallback: () -> Unit = {
            if (adapter.count > 0 && textView.text.isNotBlank()) {
                val item = adapter.getItem(0) as BillingInfoFieldOption
                updateText(view = textView, newText = item.label)

                inputLayout.isErrorEnabled = false
                inputLayout.error = null

                fieldViewModel.addRegexValidation()
                fieldViewModel.errorContainer.visibility = View.VISIBLE
                fieldViewModel.textField.setText(fieldViewModel.textField.text)
            }
        }

        textView.apply {
            setOnEditorActionListener { _, _, _ ->
                autofillCallback()
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // action still runs after the state is resolved.
                false
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The dismiss listener exists only on API 17 and up, so on older versions
                // resolution relies on the editor action, focus loss and the autofill listener.
                setOnDismissListener { autofillCallback() }
            }

            // From Android O on, focus and clicks do not open the dropdown, so the system autofill
            // UI is not covered. Older versions open it as the country field does.
            val supportsAutofill = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (!supportsAutofill) {
                        showDropDown()
                    }
                } else {
                    // Losing focus resolves partial text to the first matching state, the same as
                    // the editor action and a dismissed dropdown.
                    autofillCallback()
                }
            }

            setOnClickListener {
                if (!supportsAutofill) {
                    showDropDown()
                }
            }

            addTextChangedListener(object : NoopTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Clearing the field removes any error left by filtering or by a missing
                    // selection.
                    if (s.isNullOrEmpty()) {
                        inputLayout.error = null
                    }
                }
            })

            // Autofilled text goes through the same resolution, so an autofilled name or
            // abbreviation is replaced by the first matching option's label.
            autofillListener = AutofillListener { autofillCallback() }

            // Re-applies the current text so the listeners installed above see it.
            setText(text)
        }
    }

    /**
     * Writes the trimmed text without narrowing the adapter's list, then moves the cursor to the
     * end. For example, "  Ohio " becomes "Ohio" with the cursor at 4. The cursor is not moved
     * when the text passed in is blank.
     */
    internal fun updateText(
        view: GalroTroAutoCompleteTextView,
        newText: String,
    ) {
        val trimmed = newText.trim()
        view.run {
            dismissDropDown()
            setTextWithoutFiltering(this, trimmed)

            if (newText.isNotBlank()) {
                setSelection(text.length)
            }
        }
    }

    /**
     * The zip hint comes from the field label; createUi changes its input type and key listener
     * afterwards.
     */
    private fun addZipCodeField(fieldViewModel: BillingFieldViewModel) {
        fieldViewModel.also {
            it.addRegexValidation()
            (it.textField as GalroTroEditText).apply {
                hint = it.field.label
                setText(text)
            }
        }
    }

    /**
     * Registers each current view model's input layout and text field under its error parameter.
     * Names use the PAYMENT category and every other field uses the given category, so fields
     * created later are not covered.
     */
    public fun registerForErrors(category: ApiErrorCategory) {
        fieldViewModels.forEach {
            apiErrorController.setParameterizedReceiver(
                it.toApiErrorCategory(category),
                it.toApiErrorParameter(),
                it.errorContainer,
                it.textField,
            )
        }
    }

    /**
     * Checks fields in list order and returns Left with the first failure. A required field with
     * blank text is missing. A required dropdown field with options whose adapter currently counts
     * zero items is invalid; for state, that count comes from the last filter result. Then every
     * field with an installed watcher, required or not, must pass its regex. Only when all of this
     * passes are the values collected into Right.
     */
    public fun address(): Either<Throwable, BillingDetails> {
        for (fieldViewModel in fieldViewModels) {
            if (fieldViewModel.field.required) {
                if (fieldViewModel.textField.text.isNullOrBlank()) {
                    return MissingBillingEntryException(fieldViewModel.type).left()
                } else {
                    if (!fieldViewModel.field.options.isNullOrEmpty() && fieldViewModel.textField is AutoCompleteTextView) {
                        if ((fieldViewModel.textField as AutoCompleteTextView).adapter.count == 0) {
                            return InvalidBillingEntryException(fieldViewModel.type).left()
                        }
                    }
                }
            }

            // The tag holds a watcher only once addRegexValidation has run for this field with a
            // non-null validator list. Other fields skip the regex step.
            val validation = fieldViewModel.textField.tag
            (validation as? BillingFieldTextWatcher)?.run {
                val (matchesRegexAndErrorMessage, errorMessageOption) = matchesRegexAndErrorMessage(fieldViewModel.textField.text.toString())
                if (!matchesRegexAndErrorMessage) {
                    return BillingEntryFailedRegexException(
                        fieldViewModel.type,
                        errorMessageOption.getOrElse {
                            // Used when the failing validator carried no error message of its own.
                            invalidError
                        },
                    ).left()
                }
            }
        }
        return fieldViewModels.toBillingDetails().right()
    }

    /**
     * Clears only the input layouts' error text; the watchers stay installed and set errors again
     * on the next edit.
     */
    public fun clearErrors() {
        fieldViewModels.forEach {
            it.errorContainer.error = null
        }
    }

    public fun onEntryInvalid(type: BillingEntryFieldType) {
        showErrorMessage(type = type, defaultMessage = invalidError)
    }

    /**
     * Shows the generic required message on the field of that type.
     */
    public fun onEntryMissing(type: BillingEntryFieldType) {
        showErrorMessage(type = type, defaultMessage = requiredError)
    }

    /**
     * Shows the caller's message as it is, for example the one carried by a regex failure from
     * address().
     */
    public fun onFailedRegex(type: BillingEntryFieldType, message: String) {
        showErrorMessage(type = type, defaultMessage = message)
    }

    /**
     * Acts on the first view model of that type and does nothing when there is none. Focus and the
     * keyboard move to the field so the error is in view.
     */
    private fun showErrorMessage(type: BillingEntryFieldType, defaultMessage: String) {
        val fieldViewModel = fieldViewModels.find {
            it.type == type
        }
        if (fieldViewModel != null) {
            fieldViewModel.errorContainer.error = defaultMessage
            fieldViewModel.textField.requestFocus()
            KeyboardUtils.showKeyboard(fieldViewModel.textField)
        }
    }

    /**
     * Focuses the first name when it is blank, else the last name when it is blank, else address
     * line one. A field with no view model counts as blank, so if there is no first name field,
     * firstNameView is null and nothing is focused.
     */
    public fun focusAppropriateView() {
        val firstNameView = fieldViewModels.find { it.type == BillingEntryFieldType.FirstName }?.textField
        val firstNameEmpty = firstNameView?.text?.isBlank() ?: true
        val lastNameView = fieldViewModels.find { it.type == BillingEntryFieldType.LastName }?.textField
        val lastNameEmpty = lastNameView?.text?.isBlank() ?: true
        val addressView = fieldViewModels.find { it.type == BillingEntryFieldType.Address1 }?.textField

        val fieldToFocus = when {
            firstNameEmpty -> firstNameView
            lastNameEmpty -> lastNameView
            else -> addressView
        }
        fieldToFocus?.run {
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    /**
     * Shown for invalid entries, and used as the fallback when a failing regex has no message.
     */
    internal val invalidError: String by stringRes(R.string.sg_error_invalid_field)
    private val requiredError: String by stringRes(R.string.sg_error_required_field)

    companion object {
        @Parcelize
        data class State(
            val billingInfoResponse: BillingInfoResponse?,
            val prefillInformation: BillingDetails?,
            val superState: Parcelable?,
        ) : Parcelable

        // Pairs a server field with its inflated view. The input layout, text field and type are
        // looked up lazily, using the ids of the type derived from the field name.
        data class BillingFieldViewModel(
            val field: BillingInfoField,
            val view: View,
            val defaultErrorMessage: String,
        ) {
            val errorContainer: TextInputLayout by lazy { view.findViewById<TextInputLayout>(type.containerRes) }
            val textField: EditText by lazy { view.findViewById<EditText>(type.textRes) }

            val type: BillingEntryFieldType by lazy { field.toBillingEntryFieldType() }

            /**
             * Does nothing when the field has no validators. Otherwise it keeps only the REGEXP
             * ones and removes the watcher stored in the tag before installing a new one, so
             * repeated calls never stack watchers. An empty filtered list still installs a
             * watcher, and that watcher always passes.
             */
            fun addRegexValidation() {
                field.validators?.let {
                    it.filter {
                        it.type == BillingInfoFieldValidator.Companion.BillingInfoFieldValidatorType.REGEXP
                    }.also { validators ->
                        textField.tag?.let { watcher ->
                            textField.removeTextChangedListener(watcher as BillingFieldTextWatcher)
                        }

                        textField.tag = BillingFieldTextWatcher(
                            validators = validators,
                            container = errorContainer,
                            defaultErrorMessage = defaultErrorMessage,
                        ).apply {
                            textField.addTextChangedListener(this)
                        }
                    }
                }
            }

            /**
             * Maps every field type to the parameter under which API errors for that field are
             * reported.
             */
            fun toApiErrorParameter(): ApiErrorParameter {
                return when (type) {
                    BillingEntryFieldType.FirstName -> ApiErrorParameter.FIRST_NAME
                    BillingEntryFieldType.LastName -> ApiErrorParameter.LAST_NAME
                    BillingEntryFieldType.Address1 -> ApiErrorParameter.ADDRESS1
                    BillingEntryFieldType.Address2 -> ApiErrorParameter.ADDRESS2
                    BillingEntryFieldType.City -> ApiErrorParameter.CITY
                    BillingEntryFieldType.State -> ApiErrorParameter.STATE
                    BillingEntryFieldType.Zip -> ApiErrorParameter.POSTAL_CODE
                    BillingEntryFieldType.Country -> ApiErrorParameter.COUNTRY
                }
            }

            // name fields report their errors under the payment category
            fun toApiErrorCategory(category: ApiErrorCategory): ApiErrorCategory {
                return when (type) {
                    BillingEntryFieldType.FirstName, BillingEntryFieldType.LastName -> ApiErrorCategory.PAYMENT
                    else -> category
                }
            }
        }

        // Compiles each validator's pattern once, at construction, and on every edit shows the
        // matching error on the container or clears it.
        class BillingFieldTextWatcher(
            validators: List<BillingInfoFieldValidator>,
            private val container: TextInputLayout,
            private val defaultErrorMessage: String,
        ) : NoopTextWatcher() {
            private val patternsAndErrors = validators.map {
                val pattern = Pattern.compile(it.data.java)
                val errorMessageOption = Option(it.errorMessage)

                Pair(pattern, errorMessageOption)
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()

                when {
                    // Empty text always clears the error, so emptiness is left to the required
                    // check in address().
                    text == null || text.isEmpty() -> {
                        container.error = null
                    }

                    else -> {
                        val (matchesRegexAndErrorMessage, errorMessageOption) = matchesRegexAndErrorMessage(text)

                        when {
                            matchesRegexAndErrorMessage -> container.error = null
                            else -> container.error = errorMessageOption.getOrElse {
                                defaultErrorMessage
                            }
                        }
                    }
                }
            }

            fun matchesRegexAndErrorMessage(input: String?): Pair<Boolean, Option<String>> {
                // The first matching validator wins: once acc.first is true every later pair is
                // passed through unchanged. If none match, the pair of the last validator is
                // returned, so its error message is the one reported. With no validators the
                // result is (true, none), so a field whose validator list has no REGEXP entries
                // always passes this check.
                if (patternsAndErrors.isEmpty()) return Pair(true, none())
                // matches() needs the whole input to fit the pattern. For example, a pattern of
                // five digits accepts 12345 but rejects 12345-6789.
                return patternsAndErrors.fold(Pair(false, none<String>())) { acc, item ->
                    when {
                        acc.first -> acc
                        else -> Pair(item.first.matcher(input).matches(), item.second)
                    }
                }
            }
        }

        private val TAG = javaClass.simpleName

        // Any name not listed, unknown names included, maps to Zip.
        fun BillingInfoField.toBillingEntryFieldType(): BillingEntryFieldType = when (name) {
            BillingEntryFieldType.FirstName.name -> BillingEntryFieldType.FirstName
            BillingEntryFieldType.LastName.name -> BillingEntryFieldType.LastName
            BillingEntryFieldType.Country.name -> BillingEntryFieldType.Country
            BillingEntryFieldType.Address1.name -> BillingEntryFieldType.Address1
            BillingEntryFieldType.Address2.name -> BillingEntryFieldType.Address2
            BillingEntryFieldType.City.name -> BillingEntryFieldType.City
            BillingEntryFieldType.State.name -> BillingEntryFieldType.State
            else -> BillingEntryFieldType.Zip
        }

        // A null value leaves the view's current text as it is.
        private fun setTextIfNotNull(view: TextView, text: String?) {
            text?.let { view.text = it }
        }

        // Empty text becomes null, and a later view model of the same type overwrites an earlier
        // one. State and country are turned back from the shown label into the matching option's
        // value; text that matches no label is returned as typed. Both need non-null options.
        fun List<BillingFieldViewModel>.toBillingDetails(): BillingDetails {
            var first: String? = null
            var last: String? = null
            var address1: String? = null
            var address2: String? = null
            var city: String? = null
            var state: String? = null
            var zip: String? = null
            var country: String? = null

            forEach {
                when (it.type) {
                    BillingEntryFieldType.FirstName -> {
                        first = it.textField.text.textOrNull()
                    }

                    BillingEntryFieldType.LastName -> {
                        last = it.textField.text.textOrNull()
                    }

                    BillingEntryFieldType.Address1 -> {
                        address1 = it.textField.text.textOrNull()
                    }

                    BillingEntryFieldType.Address2 -> {
                        address2 = it.textField.text.textOrNull()
                    }

                    BillingEntryFieldType.City -> {
                        city = it.textField.text.textOrNull()
                    }

                    BillingEntryFieldType.State -> {
                        state = it.field.options!!.find { option ->
                            option.label == it.textField.text.textOrNull()
                        }?.value ?: it.textField.text.textOrNull()
                    }

                    BillingEntryFieldType.Zip -> {
                        zip = it.textField.text.textOrNull()
                    }

                    BillingEntryFieldType.Country -> {
                        country = it.field.options!!.find { option ->
                            option.label == it.textField.text.textOrNull()
                        }?.value ?: it.textField.text.textOrNull()
                    }
                }
            }

            return BillingDetails(
                firstName = first,
                lastName = last,
                address1 = address1,
                address2 = address2,
                city = city,
                state = state,
                zip = zip,
                country = country,
            )
        }

        // Below API 17 the cast needs the view's adapter to be a BillingInfoFieldOptionAdapter; it
        // is detached while the text is set, so no filtering runs.
        internal fun setTextWithoutFiltering(view: GalroTroAutoCompleteTextView, text: String) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // setText(text, filter) is missing here, so the adapter is detached while the text changes
                val adapter = view.adapter as BillingInfoFieldOptionAdapter<*>
                view.setAdapter<BillingInfoFieldOptionAdapter<*>>(null)
                view.setText(text)
                view.setAdapter(adapter)
            } else {
                view.setText(text, false)
            }
        }

        // Shares view creation between the list and the dropdown. Each view holder is kept in its
        // item view's tag so a recycled view finds it again, and item ids are simply positions.
        abstract class BillingInfoFieldOptionAdapter<T : BillingInfoFieldOptionViewHolder>(
            private val createViewHolder: (parent: ViewGroup) -> T,
        ) : BaseAdapter(), Filterable {

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return getViewInternal(position, convertView, parent)
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return getViewInternal(position, convertView, parent)
            }

            @Suppress("UNCHECKED_CAST")
            private fun getViewInternal(position: Int, convertView: View?, parent: ViewGroup): View {
                val (viewHolder, view) = when (convertView) {
                    null -> {
                        (createViewHolder(parent)).apply {
                            itemView.tag = this
                        }.run {
                            (this to itemView)
                        }
                    }

                    else -> {
                        (convertView.tag as T) to convertView
                    }
                }

                // Setting option runs the holder's setter, which writes the label texts into the
                // item view.
                viewHolder.option = getItem(position) as BillingInfoFieldOption

                return view
            }
        }

        // Backed by a fixed option list; count and items never change after construction.
        class CountryFieldAdapter(
            private val options: List<BillingInfoFieldOption>,
            createViewHolder: (parent: ViewGroup) -> CountryViewHolder,
        ) : BillingInfoFieldOptionAdapter<CountryViewHolder>(createViewHolder) {

            override fun getItem(position: Int): Any {
                return options[position]
            }

            override fun getCount(): Int {
                return options.size
            }

            override fun getFilter(): Filter {
                return object : Filter() {
                    /**
                     * Always returns every option, whatever the constraint, so typing never hides
                     * countries.
                     */
                    override fun performFiltering(constraint: CharSequence?): FilterResults {
                        return FilterResults().apply {
                            values = options
                            count = options.size
                        }
                    }

                    override fun publishResults(
                        constraint: CharSequence?,
                        results: FilterResults?,
                    ) {
                        if (results?.values == null) {
                            return
                        }

                        notifyDataSetChanged()
                    }
                }
            }
        }

        // Starts with every option visible and replaces filteredOptions with each published filter
        // result.
        class StateFieldAdapter(
            private val options: List<BillingInfoFieldOption>,
            private val onFilteringComplete: (Boolean) -> Unit = {},
            createViewHolder: (parent: ViewGroup) -> StateViewHolder,
        ) : BillingInfoFieldOptionAdapter<StateViewHolder>(createViewHolder) {

            var filteredOptions: List<BillingInfoFieldOption> = options

            override fun getItem(position: Int): Any {
                return filteredOptions[position]
            }

            override fun getCount(): Int {
                return filteredOptions.size
            }

            override fun getFilter(): Filter {
                return object : Filter() {
                    override fun performFiltering(constraint: CharSequence?): FilterResults {
                        // The constraint is trimmed and compared ignoring case against both label
                        // and short label. For example, " tx " keeps an option whose short label
                        // is TX, and an empty constraint restores the full list.
                        val newConstraint = (constraint ?: "").trim()

                        return FilterResults().apply {
                            val filteredList = when {
                                newConstraint.isEmpty() -> options
                                else -> options.filter { option ->
                                    option.label.contains(newConstraint, true) or
                                            option.shortLabel.contains(newConstraint, true)
                                }
                            }

                            values = filteredList
                            count = filteredList.count()
                        }
                    }

                    @Suppress("UNCHECKED_CAST")
                    override fun publishResults(
                        constraint: CharSequence?,
                        results: FilterResults?,
                    ) {
                        // A null results object counts as having results, so the error callback is
                        // cleared rather than set.
                        val hasResults = results == null || results.count != 0
                        onFilteringComplete(hasResults)

                        if (results?.values == null) {
                            return
                        }

                        // The list is only replaced when values are present, so a null result
                        // keeps the previous filtered list.
                        filteredOptions = results.values as List<BillingInfoFieldOption>
                        notifyDataSetChanged()
                    }
                }
            }
        }

        // Extends the RecyclerView holder only to carry itemView. The adapter assigns option
        // before the view is shown, so click handlers can rely on it being set.
        abstract class BillingInfoFieldOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            abstract var option: BillingInfoFieldOption?
        }

        class CountryViewHolder(
            parent: ViewGroup,
            private val onClick: (SupportedCountry, String) -> Unit,
        ) : BillingInfoFieldOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.sge_item_layout_billing_address_country,
                parent,
                false,
            ),
        ) {
            private val country: GalroTroTextView = itemView.findViewById(R.id.sge_item_country)

            override var option: BillingInfoFieldOption? = null
                set(value) {
                    field = value
                    country.text = value?.label
                }

            init {
                // Only options whose value matches a SupportedCountry reach onClick; a tap on any
                // other option does nothing.
                itemView.setOnClickListener {
                    option!!.let {
                        SupportedCountry.matching(it.value)?.let { country -> onClick(country, it.label) }
                    }
                }
            }
        }

        class StateViewHolder(
            parent: ViewGroup,
            private val clickDelegate: (String) -> Unit,
        ) : BillingInfoFieldOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.sge_item_layout_billing_address_state,
                parent,
                false,
            ),
        ) {
            private val state: GalroTroTextView = itemView.findViewById(R.id.sge_item_state)
            private val stateAbbr: GalroTroTextView = itemView.findViewById(R.id.sge_item_state_abbrev)

            override var option: BillingInfoFieldOption? = null
                set(value) {
                    field = value
                    state.text = value?.label
                    stateAbbr.text = value?.shortLabel
                }

            init {
                // Passes the option's full label, not its value or short label, to the click
                // delegate.
                itemView.setOnClickListener {
                    option!!.let {
                        clickDelegate(it.label)
                    }
                }
            }
        }

        // Removes only the first entry that matches the predicate; any further matches stay in the
        // list.
        private fun remove(list: MutableList<BillingFieldViewModel>, predicate: (BillingFieldViewModel) -> Boolean) {
            val result = list.firstOrNull { predicate(it) } ?: return
            list.remove(result)
        }

        // One instance shared by every US zip field. NumberKeyListener drops typed characters
        // outside the accepted set, and input stays numeric.
        private val usZipKeyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-')
            }

            override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER
        }

        // attachAnalyticsListener runs once per new view model, onCountryClicked on each country
        // tap with its ISO code, and onUiCreated at the end of each createUi.
        interface Listener {
            fun attachAnalyticsListener(nameText: EditText, action: BillingEntryFieldType)
            fun onCountryClicked(isoCode: String?)
            fun onUiCreated()
        }
    }
}

/**
 * The field's text, or null when it is empty.
 */
private fun CharSequence?.textOrNull(): String? = this?.toString()?.ifEmpty { null }
