/*
 * Collects a bank routing number and account number, checks that neither is empty, shows a
 * confirmation dialog that echoes both, and on confirmation hands them to the parent fragment
 * through Bridge. The pending numbers sit in the Parcelable State so the confirmation dialog can
 * still show and submit them after recreation, when it is found again by tag and rewired. API
 * errors that arrive before the view exists wait in queuedError and are replayed once the error
 * controller is built in onAfterCreateView.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payoutmethods.databinding.SgBankAccountEntryBinding
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.api.gson.ProtectedString
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import javax.inject.Inject

/**
 * The fragment that allows users to add a bank account to their account for payments
 */
class PayoutMethodBankEntryFragment :
    BaseGalroTroFragment<PayoutMethodBankEntryFragment.State, PayoutMethodBankEntryFragment.Injector>(),
    ApiErrorReceiver {

    companion object {
        const val TAG = "PayoutMethodBankEntryFragment"
        const val PAYOUT_METHODS_ANALYTICS_CONTEXT = "PAYOUT_METHODS_ANALYTICS_CONTEXT"
        const val bankConfirmationTag = "bankConfirmationTag"
        const val routingHelpTag = "routingHelpTag"

        /**
         * The analytics context travels in the arguments bundle, so it survives recreation.
         * analyticsContext reads it back from there on every access.
         */
        fun newInstance(analyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext): PayoutMethodBankEntryFragment = PayoutMethodBankEntryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT, analyticsContext)
            }
        }
    }

    @Inject
    lateinit var contextThemeWrapperHelper: ContextThemeWrapperHelper

    @Inject
    lateinit var analytics: PayoutMethodUiAnalytics

    private val analyticsContext get() = arguments?.getSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT) as PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext

    private lateinit var bridge: Bridge
    private lateinit var binding: SgBankAccountEntryBinding

    /**
     * Holds at most one error, so a later error replaces an earlier unshown one.
     */
    private var queuedError: ApiError? = null
    /**
     * Null before the view is set up and again after onDestroyView. showError uses that null to
     * choose between queuing and delivering.
     */
    private var errorController: ApiErrorController? = null

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun createInitialState(): State = State(null, null)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parent = parentFragment
        // The parent fragment must implement Bridge, not the activity. Any other host makes attach
        // fail with IllegalStateException.
        bridge = if (parent is PayoutMethodBankEntryFragment.Bridge) {
            parent
        } else {
            throw IllegalStateException("$parent must implement Bridge")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A recreated dialog fragment is a new object without the lambda listeners. Passing null
        // makes both attach methods look the dialogs up by tag and set the listeners again.
        attachBankDialogListeners(null)
        attachRoutingDialogListeners(null)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Inflating through the wrapped context makes the layout use the theme supplied by
        // contextThemeWrapperHelper.
        val inflaterThemed = inflater.cloneInContext(contextThemeWrapperHelper.wrap(context))
        binding = SgBankAccountEntryBinding.inflate(inflaterThemed)
        return binding.root
    }

    override fun onAfterCreateView(fragmentCreationState: FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        setUpNavigationToolbar(
            binding.appBarLayout.toolbar,
            R.string.sg_payouts_title,
            View.OnClickListener { bridge.onBackNavigation() },
            null,
            null
        )

        // Runs after setUpNavigationToolbar, so this tinted arrow replaces whatever icon that call
        // set.
        binding.appBarLayout.toolbar.navigationIcon = DrawableUtil.wrapAndTintDrawable(
            requireContext(),
            R.drawable.sg_ic_arrow_back_white_24dp,
            R.color.sg_brand_main_primary
        )

        binding.bankConnect.setOnClickListener { submitBank(it) }

        binding.bankWhereDoIFind.setOnClickListener { showWhereDoIFind() }

        // Built only here because the receivers reference the bound input views.
        this.setUpErrorController()

        // Replays the error queued while there was no controller, then clears it so it is not
        // shown twice.
        queuedError?.let {
            showError(it)
            queuedError = null
        }
    }

    private fun setUpErrorController() {
        // BANK errors carrying a routing or account parameter go to the matching field. Other
        // errors reach the general receiver, which passes only the message on.
        errorController = ApiErrorController("PayoutMethods", logger).also {
            it.setParameterizedReceiver(ApiErrorCategory.BANK, ApiErrorParameter.BANK_ROUTING_NUMBER, binding.routingNumberWrap, binding.routingNumber)
            it.setParameterizedReceiver(ApiErrorCategory.BANK, ApiErrorParameter.BANK_ACCOUNT_NUMBER, binding.accountNumberWrap, binding.accountNumber)
            it.setGeneralReceiver(object : ApiErrorReceiver {
                override fun showError(apiError: ApiError?) {
                    showError(apiError?.message)
                }

                // Nothing to clear, because the general receiver keeps no error display of its
                // own.
                override fun resetError() {
                }
            })
        }
        setupAnalyticsListeners()
    }

    /**
     * Clears both the shown errors and any queued one, so a stale error is not replayed on the
     * next view.
     */
    override fun resetError() {
        errorController?.resetError()
        queuedError = null
    }

    override fun showError(apiError: ApiError) {
        if (errorController == null) {
            queuedError = apiError
        } else {
            errorController?.showError(apiError)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            trackScreenView()
        }
    }

    override fun trackScreenView() {
    }

    override fun onDestroyView() {
        // Dropping the controller releases its references to the destroyed views. Errors arriving
        // before the next view are queued instead.
        super.onDestroyView()
        errorController = null
    }

    private fun setupAnalyticsListeners() {
        // Each field gets its own listener, told apart by the FOCUS_LISTENER constant.
        binding.routingNumber.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_ROUTING)
        binding.accountNumber.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, PayoutMethodUiAnalytics.FOCUS_LISTENER_ACCOUNT)
    }

    fun submitBank(view: View) {
        analytics.onPayoutBankSave(analyticsContext)

        // Hides the keyboard before validation so the dialog or field error is not covered.
        KeyboardUtils.hideKeyboard(binding.accountNumber)
        // Failure needs no action here, because the confirmation simply does not open.
        localValidateBank({ routing, account ->
            showConfirm(routing, account)
        }, {
            // Nothing needs to happen
        })
    }

    private fun showConfirm(routing: ProtectedString, account: ProtectedString) {
        // Stored before the dialog is shown so its created listener can fill in the numbers.
        // Stored in State so they survive recreation.
        state.pendingRoutingNumber = routing
        state.pendingAccountNumber = account

        val context = requireContext()
        val dialog = GalroTroDialogBuilder(context, childFragmentManager, bankConfirmationTag)
            .setPositiveButton(R.string.sg_confirm)
            .setNegativeButton(R.string.sg_back)
            .setTitle(R.string.sg_bank_confirmation_title)
            .setContentLayoutId(R.layout.sg_dialog_bank_confirmation_content)
            .show(parentFragmentManager)

        // Wires the new dialog straight away; the by-tag lookup covers only recreated dialogs.
        attachBankDialogListeners(dialog)
    }

    private fun showWhereDoIFind() {
        val context = requireContext()
        val dialog = GalroTroDialogBuilder(context, childFragmentManager, routingHelpTag)
            .setPositiveButton(R.string.sg_close)
            .setContentLayoutId(R.layout.sg_dialog_where_do_i_find)
            .setHideTitle(true)
            .show(parentFragmentManager)

        attachRoutingDialogListeners(dialog)
    }

    private fun attachBankDialogListeners(bankConfirmationIn: GalroTroDialogBuilder.GalroTroDialog?) {
        // Without a dialog passed in, this searches childFragmentManager by tag. The positive
        // handler uses !! on both pending values, which showConfirm sets and State restores before
        // this dialog can exist.
        val bankConfirmation = bankConfirmationIn ?: childFragmentManager.findFragmentByTag(bankConfirmationTag) as GalroTroDialogBuilder.GalroTroDialog?

        bankConfirmation?.let { dialog ->
            dialog.setOnPositiveClickListener { dialog, _, _ ->
                bridge.addBank(state.pendingRoutingNumber!!, state.pendingAccountNumber!!)
                dialog.dismissAllowingStateLoss()
            }

            dialog.setOnNegativeClickListener { dialog, _, _ ->
                dialog.dismissAllowingStateLoss()
            }

            // The content is filled when the dialog view is created, so a recreated dialog shows
            // the restored numbers.
            dialog.setOnDialogCreatedListener { dialogView ->
                setRoutingNumber(dialogView)
                setAccountNumber(dialogView)
            }
        }
    }

    private fun setAccountNumber(dialogView: View) {
        // Shows an empty string when no account number is pending.
        dialogView.findViewById<TextView>(R.id.account)?.text = state.pendingAccountNumber?.value ?: ""
    }

    private fun setRoutingNumber(dialogView: View) {
        dialogView.findViewById<TextView>(R.id.routing)?.text = state.pendingRoutingNumber?.value ?: ""
    }

    private fun attachRoutingDialogListeners(routingHelpIn: GalroTroDialogBuilder.GalroTroDialog?) {
        // The help dialog has only a close button, so this lookup just rewires dismissal.
        val routingHelp = routingHelpIn ?: childFragmentManager.findFragmentByTag(routingHelpTag) as GalroTroDialogBuilder.GalroTroDialog?

        routingHelp?.setOnPositiveClickListener { dialog, _, _ ->
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Preforms local validation on the data provided by user
     *
     * @param success Function that receives cleansed inputs on success
     * @param failure Function that is called on input validation failure
     */
    private fun localValidateBank(success: (routing: ProtectedString, account: ProtectedString) -> Unit, failure: () -> Unit) {
        try {
            // The routing number is validated first. If it is empty the exception skips the
            // account check; for example, routing "" with account "123" goes straight to failure.
            val routing = ProtectedString(InputUtils.getAndValidateNotEmpty(binding.routingNumberWrap, binding.routingNumber))
            val account = ProtectedString(InputUtils.getAndValidateNotEmpty(binding.accountNumberWrap, binding.accountNumber))
            // Reached only when both fields passed, with each value wrapped in ProtectedString.
            success(routing, account)
        } catch (e: InvalidInputException) {
            failure()
        }
    }

    /**
     * The fields are var because showConfirm fills them after the initial State(null, null).
     */
    data class State(
        var pendingRoutingNumber: ProtectedString?,
        var pendingAccountNumber: ProtectedString?
    ) : Parcelable {
        /**
         * The write order, routing then account, must match the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(pendingRoutingNumber, flags)
            parcel.writeParcelable(pendingAccountNumber, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                // Reads back null for values that were null when written, which restores the
                // initial empty state.
                override fun createFromParcel(parcel: Parcel) = State(
                    pendingRoutingNumber = parcel.readParcelable<ProtectedString>(State::class.java.classLoader),
                    pendingAccountNumber = parcel.readParcelable<ProtectedString>(State::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Implemented by the parent fragment. addBank receives the confirmed, non-empty numbers, and
     * onBackNavigation handles the toolbar's back icon.
     */
    interface Bridge {
        fun addBank(routing: ProtectedString, account: ProtectedString)
        fun onBackNavigation()
    }

    interface Injector {
        fun inject(fragment: PayoutMethodBankEntryFragment)
    }
}
