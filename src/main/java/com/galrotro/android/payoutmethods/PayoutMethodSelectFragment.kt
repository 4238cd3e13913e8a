/*
 * Shows a picker of payout methods inside a parent fragment that implements Bridge, and hands the
 * user's choice back to that parent. Arguments from newInstance seed State in createInitialState.
 * onAfterCreateView then picks an initial method, builds the list and wires the buttons. Row
 * clicks go to selectPayout or selectPayoutFunding, which update State and the personal info
 * panel, then call refreshList. refreshList rebuilds every Epoxy model from State and re-enables
 * the use button. The parent writes edited data back through setUpdatedPersonalInfo and
 * setUpdatedBankInfo. Errors that arrive before the view exists are held in errorQueue and shown
 * once the error controller is built.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.payoutmethods.databinding.SgPayoutMethodSelectBinding
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.sdk.payout.utilities.SdkPayoutMethodUtil
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.gson.isNotNullOrEmpty
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.domain.common.model.error.ApiError
import com.sebchlan.picassocompat.PicassoCompat
import kotlinx.android.parcel.Parcelize
import javax.inject.Inject

/**
 * As an ApiErrorReceiver the fragment can be handed errors at any time; they are routed to the
 * inline error view, or kept until that view exists.
 */
public class PayoutMethodSelectFragment : BaseGalroTroFragment<PayoutMethodSelectFragment.State, PayoutMethodSelectFragment.Injector>(), ApiErrorReceiver {

    @Inject internal lateinit var analytics: PayoutMethodUiAnalytics
    @Inject internal lateinit var picasso: PicassoCompat

    private lateinit var bridge: Bridge

    private lateinit var binding: SgPayoutMethodSelectBinding

    /**
     * Stays uninitialized until initPayoutsList runs, but selectInitialPayout reaches refreshList
     * before that, which is why refreshList checks isInitialized first.
     */
    lateinit var payoutsController: PayoutsEpoxyController

    /**
     * Non-null only between onAfterCreateView and onDestroyView; showError uses this null check to
     * decide whether to queue.
     */
    private var errorController: ApiErrorController? = null

    /**
     * Holds just one error, so a second error arriving before the view is built replaces the
     * first.
     */
    private var errorQueue: ApiError? = null

    /**
     * Needs the argument that newInstance stores; if arguments or the entry are missing, casting
     * null to this non-null type throws.
     */
    private val analyticsContext get() : PayoutMethodsAnalyticsContext = arguments?.getSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT) as PayoutMethodsAnalyticsContext

    /**
     * Falls back to true when there are no arguments or no entry, so the toolbar shows a close
     * icon by default.
     */
    private val closeOnNavigateUp: Boolean get() = arguments?.getBoolean(CLOSE_ON_NAVIGATE_UP, true) ?: true

    /**
     * Mutable screen state. selectedPayoutKey holds either an existing method's id or an eligible
     * row's key. pendingRequestBuilder gathers data for a new method. Within this class,
     * editRequestBuilder is only set by editBank, for an existing bank method.
     */
    @Parcelize
    data class State(
        var selectedPayoutMethod: PayoutMethod? = null,
        var eligiblePayoutMethods: List<EligiblePayoutMethod>?,
        var existingPayoutMethods: List<PayoutMethod>?,
        var payoutMethodStatus: ListingPayoutMethodStatus?,
        var selectedPayoutKey: String?,
        var pendingRequestBuilder: PayoutMethodRequestBuilder = PayoutMethodRequestBuilder(),
        var editRequestBuilder: PayoutMethodRequestBuilder? = null
    ) : Parcelable

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * The host must be a parent fragment implementing Bridge; an activity host or any other parent
     * makes attach fail with IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parentFragment = this.parentFragment // embedded in host fragment
        if (parentFragment is Bridge) {
            bridge = parentFragment
        } else {
            throw IllegalStateException("$parentFragment must implement Bridge")
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SgPayoutMethodSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * selectedPayoutKey starts null even when a selected method is passed in; selectInitialPayout
     * fills it in afterwards, through selectPayout.
     */
    override fun createInitialState(): State {
        return State(
            arguments?.getParcelable(SELECTED_PAYOUT_METHOD),
            arguments?.getParcelableArrayList(ELIGIBLE_PAYOUT_METHODS),
            arguments?.getParcelableArrayList(PAYOUT_METHODS),
            arguments?.getParcelable(PAYOUT_METHOD_STATUS),
            null
        )
    }

    override fun onAfterCreateView(fragmentCreationState: FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // The up action and its icon follow the same flag: when true it closes through
        // onCloseNavigation with a close icon, otherwise it goes back through onBackNavigation
        // with an arrow.
        setUpNavigationToolbar(
            binding.appBarLayout.toolbar,
            R.string.sg_payouts_title,
            View.OnClickListener {
                if (closeOnNavigateUp) {
                    bridge.onCloseNavigation()
                } else {
                    bridge.onBackNavigation()
                }
            },
            null,
            null
        )
        binding.appBarLayout.toolbar.navigationIcon = DrawableUtil.wrapAndTintDrawable(
            requireContext(),
            if (closeOnNavigateUp) {
                R.drawable.sg_ic_close_24dp
            } else {
                R.drawable.sg_ic_arrow_back_white_24dp
            },
            R.color.sg_brand_main_primary
        )

        // Select the initial payout method
        selectInitialPayout()

        // List payouts methods and edit button if bank
        initPayoutsList()

        // Use payout button
        binding.usePayoutButton.setOnClickListener {
            // There are three outcomes: use an existing method as it is, edit an existing method
            // with newly entered bank numbers, or submit a new method built from
            // pendingRequestBuilder.
            val payoutMethod = state.selectedPayoutMethod
            // If selected existing
            if (payoutMethod != null) {
                val editRequestBuilder = state.editRequestBuilder
                // If new bank account numbers were entered for this method
                if (editRequestBuilder != null && editRequestBuilder.bankAccountNumber.isNotNullOrEmpty() &&
                    editRequestBuilder.payoutMethodFundingType == payoutMethod.funding.type) {
                    bridge.editPayout(payoutMethod, editRequestBuilder)
                } else {
                    bridge.usePayout(payoutMethod)
                }
            } else {
                // Clear the bank account data if not necessary and submit
                if (state.pendingRequestBuilder.payoutMethodFundingType != PayoutMethodFundingType.BANK) {
                    state.pendingRequestBuilder.bankAccountNumber = null
                    state.pendingRequestBuilder.bankRoutingNumber = null
                }
                bridge.submitPayout(state.pendingRequestBuilder)
            }
        }

        // Edit personal info
        binding.editInfoMenu.setOnClickListener {
            // Every item in the menu leads to the same action: the parent gets the pending builder
            // to edit.
            val popup = PopupMenu(requireContext(), binding.editInfoMenu)
            popup.gravity = Gravity.START or Gravity.BOTTOM
            popup.inflate(R.menu.sg_edit_info)

            popup.setOnMenuItemClickListener {
                bridge.editPersonalInfo(state.pendingRequestBuilder)
                true
            }
            popup.show()
        }

        // Update personal info view
        val payoutMethod = state.selectedPayoutMethod
        // An existing method's details are shown read-only; without one, the pending builder's
        // details are shown with the edit menu visible.
        if (payoutMethod != null) {
            setUpdatedPersonalInfoView(payoutMethod)
        } else {
            setUpdatedPersonalInfo(state.pendingRequestBuilder)
        }

        // Error
        setUpErrorController()

        // Runs after setUpErrorController so the queued error has a controller to show it, then
        // the queue is cleared.
        errorQueue?.let {
            showError(it)
            errorQueue = null
        }
    }

    /**
     * The general receiver writes the error text into the inline view and focuses it; resetError
     * only hides that view.
     */
    private fun setUpErrorController() {
        errorController = ApiErrorController(TAG, logger).also {
            it.setGeneralReceiver(object : ApiErrorReceiver {
                override fun showError(apiError: ApiError) {
                    binding.error.text = apiError.verboseMessageOrMessageIfEmpty
                    binding.error.visibility = View.VISIBLE
                    binding.error.requestFocus()
                }

                override fun resetError() {
                    binding.error.visibility = View.GONE
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        errorController = null
    }

    /**
     * A prior selection wins. Otherwise the first existing method whose funding type is in the
     * list returned by correctedEligibleTypes is chosen. With no match, nothing is selected and
     * the use button stays disabled.
     */
    private fun selectInitialPayout() {
        val payoutMethod =
            state.selectedPayoutMethod
                ?: // No prior selection
                state.eligiblePayoutMethods?.mapNotNull { it.type }.orEmpty()
                    .let { SdkPayoutMethodUtil.correctedEligibleTypes(it) }
                    .let { eligibleTypes ->
                        // Select first eligible
                        state.existingPayoutMethods?.firstOrNull { eligibleTypes.contains(it.funding.type) }
                    }

        // Select if any
        if (payoutMethod != null) {
            selectPayout(payoutMethod)
            // Fills the pending builder with the chosen method's personal details, so submitting a
            // new method starts from them.
            inferPendingData(payoutMethod)
        }
    }

    private fun initPayoutsList() {
        payoutsController = PayoutsEpoxyController()
        binding.payoutsList.adapter = payoutsController.adapter
        binding.payoutsList.layoutManager = LinearLayoutManager(context)

        refreshList()
    }

    /**
     * Rebuilds the whole list from State on every call: one row per eligible method, then the
     * existing methods that no eligible type covers.
     */
    private fun refreshList() {
        if (!this::payoutsController.isInitialized) {
            return
        }

        val models = mutableListOf<EpoxyModel<*>>()
        // Eligible
        state.eligiblePayoutMethods?.forEach { eligiblePayoutMethod ->
            val fundingTypes =
                if (eligiblePayoutMethod.type == PayoutMethodFundingType.VENMO) {
                    listOf(
                        eligiblePayoutMethod.type,
                        PayoutMethodFundingType.EMAIL,
                        PayoutMethodFundingType.PHONE
                    )
                } else {
                    listOf(eligiblePayoutMethod.type)
                }

            val payoutMethod =
                state.existingPayoutMethods?.find { fundingTypes.contains(it.funding.type) }
            val isBank = eligiblePayoutMethod.type == PayoutMethodFundingType.BANK

            // Body
            var body = payoutMethod?.description
            // Bank details are shown when the matched method has no description and the pending
            // builder holds an account number, or else when the edit builder holds one.
            val showBankInfo =
                if (body.isNullOrEmpty() && state.pendingRequestBuilder.bankAccountNumber.isNotNullOrEmpty()) {
                    true
                } else {
                    state.editRequestBuilder?.bankAccountNumber.isNotNullOrEmpty()
                }
            // Editing Bank account: show the last four digits
            if (isBank && showBankInfo) {
                // Shows only the last four characters of the account number. For example,
                // 123456789 is shown as 6789, and the edit builder's number takes precedence over
                // the pending one.
                body =
                    (state.editRequestBuilder?.bankAccountNumber ?: state.pendingRequestBuilder.bankAccountNumber)
                        ?.value?.let { it.substring(it.length - 4) }
            }

            // Id
            val payoutMethodKey = payoutMethod?.id ?: eligiblePayoutMethod.displayName ?: ""

            val model = PayoutMethodViewModel_()
            model.id(payoutMethodKey)
            model.key(payoutMethodKey)
            model.title(eligiblePayoutMethod.displayName)
            model.body(body ?: eligiblePayoutMethod.description)
            model.imageUrl(eligiblePayoutMethod.imageUrl)
            model.picasso(picasso)
            model.payoutMethod(payoutMethod)
            model.payoutMethodFundingType(eligiblePayoutMethod.type)
            model.selectedPayout(state.selectedPayoutKey == payoutMethodKey)
            // A row backed by an existing method selects that method; otherwise it selects the
            // funding type by its key.
            model.clickListener { type, payoutKey, payoutMethod ->
                if (payoutMethod != null) {
                    selectPayout(payoutMethod)
                } else {
                    selectPayoutFunding(type, payoutKey)
                }
            }
            // If bank, already added and edit clicked
            if (isBank && payoutMethod != null) {
                model.editable(true)
                model.editListener { _, _, payoutMethod ->
                    selectPayout(payoutMethod!!)
                    editBank(payoutMethod)
                }
            } else {
                model.editable(false)
                model.editListener(null)
            }
            model.selectionEnabled(true)
            models.add(model)
        }

        // Existing unused
        val serviceTypes = (state.eligiblePayoutMethods?.mapNotNull { it.type }.orEmpty())
            .let {
                SdkPayoutMethodUtil.correctedEligibleTypes(it)
            }
        state.existingPayoutMethods?.filterNot {
            // Only those not covered by an eligible type
            serviceTypes.contains(it.funding.type)
        }?.forEach {
            // These rows are shown for reference only: selection is turned off and they are never
            // marked as selected.
            val model = PayoutMethodViewModel_()
            model.id(it.id)
            model.key(it.id)
            model.title(it.displayName)
            model.body(it.description)
            model.imageUrl(it.imageUrl)
            model.picasso(picasso)
            model.payoutMethod(it)
            model.payoutMethodFundingType(it.funding.type)
            model.clickListener { type, key, payoutMethod ->
                if (payoutMethod != null) {
                    selectPayout(payoutMethod)
                } else {
                    selectPayoutFunding(type, key)
                }
            }
            model.editable(false)
            model.selectedPayout(false)
            model.selectionEnabled(false)
            models.add(model)
        }

        // The models are set before the button state is updated, so the button reflects the same
        // selection that was just drawn.
        payoutsController.setModels(models)
        updateUseButtonState()
    }

    /**
     * Creates an edit builder from the saved bank method, which the parent's bank screen then
     * fills through setUpdatedBankInfo.
     */
    private fun editBank(bankPayout: PayoutMethod) {
        state.editRequestBuilder = SdkPayoutMethodUtil.edit(bankPayout)
        bridge.editBankInfo()
    }

    private fun updateUseButtonState() {
        // Any selection, whether an existing method or a bare funding type, enables the button.
        binding.usePayoutButton.isEnabled = state.selectedPayoutKey != null
    }

    /**
     * Leaves editRequestBuilder as it is; the use button compares its funding type before it is
     * used for an edit.
     */
    private fun selectPayout(payoutMethod: PayoutMethod) {
        state.selectedPayoutKey = payoutMethod.id
        state.selectedPayoutMethod = payoutMethod
        setUpdatedPersonalInfoView(payoutMethod)
        refreshList()
    }

    /**
     * Clears the selected method so the use button takes the submit path. The BANK type opens bank
     * entry right away, since that path needs the numbers.
     */
    private fun selectPayoutFunding(fundingType: PayoutMethodFundingType, key: String) {
        state.selectedPayoutKey = key
        state.selectedPayoutMethod = null
        state.pendingRequestBuilder.payoutMethodFundingType = fundingType
        setUpdatedPersonalInfo(state.pendingRequestBuilder)
        refreshList()
        if (fundingType == PayoutMethodFundingType.BANK) {
            bridge.editBankInfo()
        }
    }

    /**
     * Hides the keyboard and logs analytics each time the page becomes visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            KeyboardUtils.hideKeyboard(view)
            trackScreenView()
        }
    }

    /**
     * If there is no controller, because the view is not built yet or has been destroyed, the
     * error is kept in errorQueue and shown in onAfterCreateView.
     */
    override fun showError(error: ApiError) {
        errorController?.showError(error)
            ?: run {
                errorQueue = error
            }
    }

    /**
     * Also drops any queued error, so a reset before the view exists stops a stale error from
     * showing later.
     */
    override fun resetError() {
        errorController?.resetError()
        errorQueue = null
    }

    override fun trackScreenView() {
        // Sends two analytics events, and only while the page is visible to the user.
        if (userVisibleHint) {
            analytics.onPayoutSelectScreen(context = analyticsContext)
            analytics.onPayoutSelectShow(context = analyticsContext)
        }
    }

    // Copies the personal info of the payout method into the pending request
    private fun inferPendingData(payoutMethod: PayoutMethod) {
        // Each field is overwritten, with null as well when the method has no value for it.
        state.pendingRequestBuilder.firstName = payoutMethod.firstName
        state.pendingRequestBuilder.lastName = payoutMethod.lastName
        state.pendingRequestBuilder.dateOfBirth = payoutMethod.dateOfBirth
        state.pendingRequestBuilder.address1 = payoutMethod.address?.address1
        state.pendingRequestBuilder.address2 = payoutMethod.address?.address2
        state.pendingRequestBuilder.city = payoutMethod.address?.city
        state.pendingRequestBuilder.state = payoutMethod.address?.state
        state.pendingRequestBuilder.postalCode = payoutMethod.address?.postalCode
        state.pendingRequestBuilder.country = payoutMethod.address?.country
        state.pendingRequestBuilder.email = payoutMethod.email
    }

    /**
     * Called by the parent with the edited personal details. They are copied into the pending
     * builder and shown with the edit menu. Country is stored but is not part of the displayed
     * address.
     */
    fun setUpdatedPersonalInfo(validatedFields: PayoutMethodRequestBuilder) {
        state.pendingRequestBuilder.firstName = validatedFields.firstName
        state.pendingRequestBuilder.lastName = validatedFields.lastName
        state.pendingRequestBuilder.dateOfBirth = validatedFields.dateOfBirth
        state.pendingRequestBuilder.address1 = validatedFields.address1
        state.pendingRequestBuilder.address2 = validatedFields.address2
        state.pendingRequestBuilder.city = validatedFields.city
        state.pendingRequestBuilder.state = validatedFields.state
        state.pendingRequestBuilder.postalCode = validatedFields.postalCode
        state.pendingRequestBuilder.country = validatedFields.country
        state.pendingRequestBuilder.email = validatedFields.email

        // Null name parts are skipped, so a first name of Ana with no last name gives Ana.
        setUpdatedPersonalInfoView(
            name = listOfNotNull(validatedFields.firstName, validatedFields.lastName).joinToString(" "),
            dateOfBirth = validatedFields.dateOfBirth?.let { DateHelper.getDateOfBirth(context, it) }
                .orEmpty(),
            email = validatedFields.email ?: "",
            address = addressFromParts(
                validatedFields.address1,
                validatedFields.address2,
                validatedFields.city,
                validatedFields.state,
                validatedFields.postalCode
            ),
            editable = true
        )
    }

    /**
     * Shows an existing method's details read-only; a missing address or date of birth becomes an
     * empty string.
     */
    fun setUpdatedPersonalInfoView(payoutMethod: PayoutMethod) {
        setUpdatedPersonalInfoView(
            name = listOfNotNull(payoutMethod.firstName, payoutMethod.lastName).joinToString(" "),
            dateOfBirth = payoutMethod.dateOfBirth?.let { DateHelper.getDateOfBirth(context, it) }.orEmpty(),
            email = payoutMethod.email ?: "",
            address = payoutMethod.address?.let { address ->
                addressFromParts(
                    address.address1,
                    address.address2,
                    address.city,
                    address.state,
                    address.postalCode
                )
            }.orEmpty(),
            editable = false
        )
    }

    /**
     * Country is not taken as a part, and an empty address2 is dropped the same way as a null one.
     */
    fun addressFromParts(address1: String?, address2: String?, city: String?, state: String?, postal: String?) : String {
        // Missing parts are left out; for "1 Main St", "Apt 2", "Springfield", "IL", "62701" this
        // gives "1 Main St Apt 2, Springfield, IL 62701", and with no parts it gives "".
        return listOf(
            listOfNotNull(address1, address2.takeIf { it.isNotNullOrEmpty() }).joinToString(" "),
            city.orEmpty(),
            listOfNotNull(state, postal).joinToString(" ")
        ).filter { it.isNotEmpty() }.joinToString(", ")
    }

    /**
     * The editable flag only decides whether the edit menu is shown.
     */
    fun setUpdatedPersonalInfoView(name: String, dateOfBirth: String, email: String, address: String, editable: Boolean) {
        binding.textName.text = name
        binding.textDateOfBirth.text = dateOfBirth
        binding.textEmail.text = email
        binding.textAddress.text = address
        binding.editInfoMenu.visibility = if (editable) View.VISIBLE else View.GONE
    }

    /**
     * The numbers go into both builders so that both the submit path and the edit path see them.
     * The list is redrawn only while a view exists, since refreshList needs the binding.
     */
    fun setUpdatedBankInfo(
        routing: ProtectedString,
        account: ProtectedString
    ) {
        state.pendingRequestBuilder.bankRoutingNumber = routing
        state.pendingRequestBuilder.bankAccountNumber = account

        state.editRequestBuilder?.bankRoutingNumber = routing
        state.editRequestBuilder?.bankAccountNumber = account

        view?.let {
            refreshList()
        }
    }

    /**
     * Callbacks the parent fragment handles: navigation, opening the edit screens, and carrying
     * out the final choice.
     */
    public interface Bridge {
        public fun editPersonalInfo(pendingRequestBuilder: PayoutMethodRequestBuilder)
        public fun editBankInfo()
        public fun submitPayout(requestBuilder: PayoutMethodRequestBuilder)
        public fun usePayout(payoutMethod: PayoutMethod)
        public fun editPayout(payoutMethod: PayoutMethod, editRequestBuilder: PayoutMethodRequestBuilder)
        public fun onCloseNavigation()
        public fun onBackNavigation()
    }

    public interface Injector {
        public fun inject(fragment: PayoutMethodSelectFragment)
    }

    /**
     * Keeps Epoxy models in a controller whose base class is named for rejecting duplicate
     * entries.
     */
    class PayoutsEpoxyController : NoDuplicateSimpleEpoxyController()

    public companion object {
        public const val TAG: String = "PayoutMethodSelectFragment"
        public const val SELECTED_PAYOUT_METHOD: String = "SELECTED_PAYOUT_METHOD"
        public const val PAYOUT_METHODS_ANALYTICS_CONTEXT: String = "PAYOUT_METHODS_ANALYTICS_CONTEXT"
        public const val ELIGIBLE_PAYOUT_METHODS: String = "ELIGIBLE_PAYOUT_METHODS"
        public const val PAYOUT_METHODS: String = "PAYOUT_METHODS"
        public const val PAYOUT_METHOD_STATUS: String = "PAYOUT_METHOD_STATUS"
        public const val CLOSE_ON_NAVIGATE_UP: String = "CLOSE_ON_NAVIGATE_UP"

        /**
         * Null lists are stored as empty lists, so fragments built here start with non-null method
         * lists in State.
         */
        public fun newInstance(
            payoutMethodsAnalyticsContext: PayoutMethodsAnalyticsContext,
            eligiblePayoutMethods: List<EligiblePayoutMethod>?,
            existingPayoutMethods: List<PayoutMethod>?,
            selectedPayoutMethod: PayoutMethod?,
            payoutMethodStatus: ListingPayoutMethodStatus?,
            closeOnNavigateUp: Boolean = true,
        ): PayoutMethodSelectFragment {
            return PayoutMethodSelectFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(PAYOUT_METHODS, ArrayList(existingPayoutMethods.orEmpty()))
                    putParcelableArrayList(ELIGIBLE_PAYOUT_METHODS, ArrayList(eligiblePayoutMethods.orEmpty()))
                    putParcelable(PAYOUT_METHOD_STATUS, payoutMethodStatus)
                    putParcelable(SELECTED_PAYOUT_METHOD, selectedPayoutMethod)
                    putSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT, payoutMethodsAnalyticsContext)
                    putBoolean(CLOSE_ON_NAVIGATE_UP, closeOnNavigateUp)
                }
            }
        }
    }
}
