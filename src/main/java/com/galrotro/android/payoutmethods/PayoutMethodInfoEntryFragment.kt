/*
 * Collects the identity details for a payout method (first and last name, email, date of birth and
 * address) and hands them to the parent fragment as a filled PayoutMethodRequestBuilder through
 * the Bridge interface. The arguments bundle built by newInstance supplies the analytics context,
 * an optional payout method to prefill from, and whether navigating up closes the flow or goes
 * back. On first creation the form is prefilled from that payout method, or else from the
 * signed-in user fetched on the API scheduler. Server errors arrive through showError and are
 * routed by an ApiErrorController to the matching field or to a general error label. An error that
 * arrives while no controller exists is held and shown once the view is built.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import com.appeaser.sublimepicker.SublimePickerFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.payoutmethods.databinding.SgPayoutMethodInfoViewBinding
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import rx.functions.Action1

/**
 * Implements ApiErrorReceiver so that a host can forward API errors straight to this form.
 */
class PayoutMethodInfoEntryFragment : BaseGalroTroFragment<Parcelable, PayoutMethodInfoEntryFragment.Injector>(), ApiErrorReceiver {

    /**
     * Null before onAfterCreateView has run and again after onDestroyView; showError uses this
     * null to decide whether to queue an error instead of showing it.
     */
    private var errorController: ApiErrorController? = null
    /**
     * Assigned in onAttach, so any use before attachment throws.
     */
    private lateinit var bridge: Bridge
    /**
     * Holds at most one pending error; a second showError before the view exists replaces the
     * first.
     */
    private var queuedError: ApiError? = null
    private lateinit var binding: SgPayoutMethodInfoViewBinding
    /**
     * Read from arguments on every access. The cast is to a non-null type, so a missing argument
     * or a missing bundle throws here rather than yielding null.
     */
    private val analyticsContext: PayoutMethodsAnalyticsContext
        get() = arguments?.getSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT) as PayoutMethodsAnalyticsContext
    private val initialPayoutMethod
        get() = arguments?.getParcelable<PayoutMethod>(INITIAL_PAYOUT_METHOD)

    /**
     * Defaults to true both when the key is absent and when there is no arguments bundle.
     */
    private val closeOnNavigateUp
        get() = arguments?.getBoolean(CLOSE_ON_NAVIGATE_UP, true) ?: true

    override fun injectSelf(injector: Injector) = injector.inject(this)

    @Inject
    internal lateinit var contextThemeWrapperHelper: ContextThemeWrapperHelper
    @Inject
    internal lateinit var analytics: PayoutMethodUiAnalytics
    @Inject
    internal lateinit var rxSched: RxSchedulerFactory
    @Inject
    internal lateinit var authController: AuthController

    /**
     * Reports only while the fragment is marked visible to the user; setUserVisibleHint also calls
     * this when visibility changes after resume.
     */
    override fun trackScreenView() {
        if (userVisibleHint) {
            analytics.onPayoutInfoShow(analyticsContext)
        }
    }

    /**
     * The parent fragment must implement Bridge. When the fragment is hosted directly by an
     * activity, parentFragment is null and the exception message reads "null must implement
     * Bridge".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (parentFragment is Bridge) {
            bridge = parentFragment as Bridge
        } else {
            throw IllegalStateException("${parentFragment.toString()} must implement ${Bridge::class.java.simpleName}")
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorLayout {
        // Inflate with a theme-wrapped context
        val wrappedContext = contextThemeWrapperHelper.wrap(requireContext())
        val wrappedInflater = inflater.cloneInContext(wrappedContext)

        binding = SgPayoutMethodInfoViewBinding.inflate(wrappedInflater)

        return binding.root
    }

    override fun onAfterCreateView(fragmentCreationState: FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // Setup up toolbar and menu
        setUpNavigationToolbar(
            binding.appBarLayout.toolbar,
            R.string.sg_payouts_title,
            View.OnClickListener {
                // Chooses between the two Bridge exits; the icon set below follows the same flag,
                // so a close icon always closes and an arrow always goes back.
                if (closeOnNavigateUp) {
                    bridge.onCloseNavigation()
                } else {
                    bridge.onBackNavigation()
                }
            },
            null,
            null,
        )

        binding.appBarLayout.toolbar.navigationIcon = DrawableUtil.wrapAndTintDrawable(
            requireContext(),
            if (closeOnNavigateUp) R.drawable.sg_ic_close_24dp else R.drawable.sg_ic_arrow_back_white_24dp,
            R.color.sg_brand_main_primary,
        )

        binding.dateOfBirthWrap.setOnClickListener { view -> onDateOfBirthClicked(view) }
        // The failure branch does nothing here. onContinueClick runs localValidate again before
        // building the request.
        binding.continueButton.setOnClickListener { view -> localValidate(
            success = { onContinueClick(view) },
            failure = {},
        ) }
        binding.address.showCountry()
        binding.address.countryRequired = true

        // Turn off keyboard input on DOB edittext to force popup
        binding.dateOfBirth.apply {
            // With no key listener the keyboard cannot edit the text, so a date can only be
            // entered through the picker dialog.
            keyListener = null
            isLongClickable = false
            setOnFocusChangeListener { v, hasFocus ->
                if (v == binding.dateOfBirth && hasFocus) {
                    showDateOfBirthPopup()
                }
            }
            setOnClickListener {
                showDateOfBirthPopup()
            }
        }

        // Must run after the binding is inflated and before the queued error is flushed below,
        // since showError needs the controller to exist.
        initErrorController()
        setupAnalyticsListeners()

        // Auto-populate form data
        if (fragmentCreationState == FragmentCreationState.INITIAL) {
            val initialPayoutMethod = initialPayoutMethod

            when {
                initialPayoutMethod != null -> setGivenData(initialPayoutMethod)
                else -> inferData()
            }
        }

        // Show queued error
        queuedError?.let {
            showError(it)
            queuedError = null
        }
    }

    private fun initErrorController() {
        // Every address-related IDENTITY parameter below goes to the single address view. Name,
        // email and date of birth errors go to their wrapper and edit-text pair.
        binding.address.registerForCheckoutErrors(ApiErrorCategory.IDENTITY)

        errorController = ApiErrorController("PayoutMethods", logger).apply {
            this.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.ADDRESS1, binding.address)
            this.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.ADDRESS2, binding.address)
            this.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.CITY, binding.address)
            this.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.STATE, binding.address)
            this.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.POSTAL_CODE, binding.address)
            this.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.COUNTRY, binding.address)
            this.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.DATE_OF_BIRTH, binding.dateOfBirthWrap, binding.dateOfBirth)
            this.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.FIRST_NAME, binding.firstNameWrap, binding.firstName)
            this.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.LAST_NAME, binding.lastNameWrap, binding.lastName)
            this.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.EMAIL, binding.emailWrap, binding.email)

            // Receives errors that match none of the parameterized receivers and shows them in the
            // general error label.
            this.setGeneralReceiver(object : ApiErrorReceiver {
                override fun showError(apiError: ApiError?) {
                    // setTextOrGoneIfEmpty hides the label when the error or its message is null
                    // or empty. Focus is then moved to the label.
                    binding.error.setTextOrGoneIfEmpty(apiError?.verboseMessageOrMessageIfEmpty)
                    binding.error.requestFocus()
                }

                override fun resetError() {
                    binding.error.isGone = true
                }
            })
        }
    }

    private fun setupAnalyticsListeners() {
        // Each field gets an analytics focus listener keyed by its own constant.
        binding.firstName.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_FIRST_NAME)
        binding.lastName.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_LAST_NAME)
        binding.email.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_EMAIL)
        binding.dateOfBirth.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_DOB)
        binding.address.address1.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_ADDRESS)
        binding.address.address2.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_ADDRESS2)
        binding.address.city.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_CITY)
        binding.address.state.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_STATE)
        binding.address.postalCode.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_ZIP)
        binding.address.country.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_COUNTRY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the controller makes later showError calls queue instead of touching views that
        // no longer exist.
        errorController = null
    }

    override fun showError(error: ApiError) {
        // When the controller is null, the elvis branch runs and the error is kept until the next
        // view creation.
        errorController?.showError(error) ?: run {
            queuedError = error
        }
    }

    override fun resetError() {
        errorController?.resetError()
        // Also clears any queued error, so a reset before the view exists prevents a stale error
        // from appearing later.
        queuedError = null
    }

    /**
     * The view parameter is unused. On success the builder is filled from the current fields, the
     * keyboard is hidden, and the result goes to the parent; on failure nothing is sent.
     */
    internal fun onContinueClick(view: View) = localValidate(
        success = {
            val payoutMethodRequestBuilder = PayoutMethodRequestBuilder().apply {
                populate(this)
            }

            KeyboardUtils.hideFromCurrentFocus(this)
            bridge.onContinueClick(payoutMethodRequestBuilder)
        },
        failure = {}
    )

    private fun onDateOfBirthClicked(view: View) {
        showDateOfBirthPopup()
    }

    private fun showDateOfBirthPopup() {
        // Both the focus listener and the click listener can open the picker. The tag lookup keeps
        // a second dialog from stacking on top of one already showing.
        if (childFragmentManager.findFragmentByTag(FRAG_TAG_DATE_PICKER) != null) {
            return
        }

        val maxDob = DateHelper.getMaxDateOfBirth()
        val minDob = DateHelper.getMinDateOfBirth()
        // The picker opens on the date already typed in the field. If the field is empty or cannot
        // be parsed, it opens on the maximum allowed birth date.
        val initialDateOfBirth = getDateOfBirthFromText()?.let {
            DateHelper.getCalendarInstance(it)
        } ?: DateHelper.getCalendarInstance(maxDob)

        val options = SublimeOptions().apply {
            setDateParams(
                initialDateOfBirth[Calendar.YEAR],
                initialDateOfBirth[Calendar.MONTH],
                initialDateOfBirth[Calendar.DAY_OF_MONTH]
            )

            setDateRange(
                minDob.time,
                maxDob.time
            )
            setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER)
            setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
        }

        val wrap = binding.dateOfBirthWrap
        val editText = binding.dateOfBirth
        val sublimePicker = SublimePickerFragment.create(options)

        sublimePicker.setCallback(object: SublimePickerFragment.Callback {
            override fun onCanceled() = sublimePicker.dismiss()

            override fun onDateTimeRecurrenceSet(
                selectedDate: SelectedDate,
                hourOfDay: Int,
                minute: Int,
                recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                recurrenceRule: String?) {
                val timeInMillis = selectedDate.firstDate

                // Both bounds are exclusive, compared against the values DateHelper derives from
                // maxDob and minDob. A date outside them leaves the field text unchanged and sets
                // an error on the wrapper instead.
                if (timeInMillis.time < DateHelper.getTomorrowStart(maxDob) && timeInMillis.time > DateHelper.getYesterdayStart(minDob)) {
                    wrap.error = null
                    // The stored text is rebuilt from only the year, month and day of the
                    // selection, in the same format that getDateOfBirthFromText later parses back.
                    editText.setText(
                        DateHelper.getDateOfBirth(
                            sublimePicker.context,
                            DateHelper.dateFromYearMonthDay(
                                timeInMillis.get(Calendar.YEAR),
                                timeInMillis.get(Calendar.MONTH),
                                timeInMillis.get(Calendar.DAY_OF_MONTH)
                            )
                        )
                    )
                } else {
                    val minString = DateHelper.getDateOfBirth(sublimePicker.context, minDob)
                    val maxString = DateHelper.getDateOfBirth(sublimePicker.context, maxDob)

                    // The localized message is filled with the formatted minimum and maximum
                    // dates, in that order.
                    wrap.error = String.format(
                        sublimePicker.requireContext().getString(R.string.sg_error_dob_range_invalid),
                        minString, maxString)
                }
            }
        })

        sublimePicker.show(childFragmentManager, FRAG_TAG_DATE_PICKER)
    }

    internal fun localValidate(success: () -> Unit, failure: () -> Unit) {
        // Fields are checked in order: first name, last name, email, date of birth, then address.
        // The first invalid one throws InvalidInputException and stops the checks. The address
        // getter is evaluated only for that throw. Because success runs inside the try, an
        // InvalidInputException thrown by success also lands in failure.
        try {
            InputUtils.getAndValidateNotEmpty(binding.firstNameWrap, binding.firstName)
            InputUtils.getAndValidateNotEmpty(binding.lastNameWrap, binding.lastName)
            InputUtils.getAndValidateNotEmpty(binding.emailWrap, binding.email)
            InputUtils.getAndValidateNotEmpty(binding.dateOfBirthWrap, binding.dateOfBirth)
            binding.address.address

            success()
        } catch (e: InvalidInputException) {
            failure()
        }
    }

    private fun inferData() {
        // Fetches the signed-in user on the API scheduler and applies the result on the main
        // scheduler. Any error from the stream is ignored.
        authController.authUser().toNullableV1().subscribeOn(rxSched.api())
            .observeOn(rxSched.main())
            .subscribe(Action1 {
                // Fills fields only when first name is still empty, so text the user typed there
                // before the result arrived is not overwritten. The country is set to "US" even
                // when no user is returned.
                if (binding.firstName.text.isNullOrEmpty()) {
                    it?.let {
                        binding.firstName.setText(it.firstName)
                        binding.lastName.setText(it.lastName)
                        binding.email.setText(it.email)
                    }
                    binding.address.country.setText(Locale.US.country)
                }
            }, Action1 { t -> })
    }

    /**
     * Lets the parent write request values back into the form. It needs the view to exist, because
     * it writes through binding. A null date of birth clears the date field.
     */
    fun setUpdatedFields(requestBuilder: PayoutMethodRequestBuilder) {
        binding.firstName.setText(requestBuilder.firstName)
        binding.lastName.setText(requestBuilder.lastName)
        binding.email.setText(requestBuilder.email)
        binding.dateOfBirth.setText(requestBuilder.dateOfBirth?.let { DateHelper.getDateOfBirth(context, it) })

        binding.address.setAddress(
            requestBuilder.address1,
            requestBuilder.address2,
            requestBuilder.city,
            requestBuilder.state,
            requestBuilder.postalCode,
            requestBuilder.country,
        )
    }

    // Prefill the form from an existing payout method
    private fun setGivenData(method: PayoutMethod) {
        // Name, email and date of birth are always overwritten, even with null. The address is
        // written only when the method has one, so otherwise the address fields keep their current
        // content.
        binding.firstName.setText(method.firstName)
        binding.lastName.setText(method.lastName)
        binding.email.setText(method.email)
        binding.dateOfBirth.setText(method.dateOfBirth?.let { DateHelper.getDateOfBirth(context, it) })

        method.address?.let {
            binding.address.setAddress(
                it.address1,
                it.address2,
                it.city,
                it.state,
                it.postalCode,
                it.country,
            )
        }
    }

    private fun getDateOfBirthFromText(): Date? {
        // Reverses the format written by DateHelper.getDateOfBirth. It returns null when the
        // sanitized input is null.
        return InputUtils.getSanitizedInputValue(binding.dateOfBirth)?.let {
            DateHelper.getBirthDate(context, it)
        }
    }

    private fun populate(builder: PayoutMethodRequestBuilder) {
        // An invalid address does not stop the request from being built. It only leaves the
        // builder's address fields unset.
        val address = try {
            binding.address.address
        } catch (e: InvalidInputException) {
            null
        }

        // Names, email and date of birth are always set on the builder, possibly to null.
        builder.firstName(InputUtils.getSanitizedInputValue(binding.firstName))
            .lastName(InputUtils.getSanitizedInputValue(binding.lastName))
            .email(InputUtils.getSanitizedInputValue(binding.email))
            .dateOfBirth(getDateOfBirthFromText())

        address?.let {
            builder.address1(it.address1)
                .address2(it.address2)
                .city(it.city)
                .state(it.state)
                .postalCode(it.postalCode)
                .country(it.country)
        }
    }

    interface Injector {
        fun inject(fragment: PayoutMethodInfoEntryFragment)
    }

    /**
     * Must be implemented by the parent fragment; onAttach enforces this. It receives the finished
     * request and both navigation exits.
     */
    interface Bridge {
        fun onContinueClick(validatedFields: PayoutMethodRequestBuilder)

        fun onBackNavigation()

        fun onCloseNavigation()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Requiring isResumed keeps a visibility change before resume from logging a screen view.
        if (isVisibleToUser && isResumed) {
            trackScreenView()
        }
    }

    companion object {
        const val PAYOUT_METHODS_ANALYTICS_CONTEXT = "PAYOUT_METHODS_ANALYTICS_CONTEXT"
        const val INITIAL_PAYOUT_METHOD = "INITIAL_PAYOUT_METHOD"
        const val CLOSE_ON_NAVIGATE_UP = "CLOSE_ON_NAVIGATE_UP"
        /**
         * Child fragment tag used both to show the date picker and to detect that it is already
         * showing.
         */
        const val FRAG_TAG_DATE_PICKER = "Datepickerdialog"
        const val TAG = "PayoutMethodInfoEntryFragment"

        /**
         * Passing a null initialPayoutMethod stores null, so initialPayoutMethod reads back null
         * and the form is prefilled from the signed-in user instead.
         */
        fun newInstance(
            payoutMethodsAnalyticsContext: PayoutMethodsAnalyticsContext,
            initialPayoutMethod: PayoutMethod?,
            closeOnNavigateUp: Boolean = true,
        ) =
            PayoutMethodInfoEntryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT, payoutMethodsAnalyticsContext)
                    putParcelable(INITIAL_PAYOUT_METHOD, initialPayoutMethod)
                    putBoolean(CLOSE_ON_NAVIGATE_UP, closeOnNavigateUp)
                }
            }
    }

}
