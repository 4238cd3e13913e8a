/*
 * Shows a bottom sheet that asks the user to confirm a listing and sends the taps on its buttons
 * to the view model as intents. The view model's state is drawn in invalidate. While the listing
 * request is loading, both buttons are locked and the negative one fades. Success or the dismissed
 * flag closes the sheet, and failure unlocks the buttons and shows an error snackbar. create puts
 * the request in the arguments under MvRx.KEY_ARG, where MvRx looks for initial state.
 */
package com.galrotro.android.dayofevent.ticketsale.listonseatgeek

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.ticketsale.R
import com.galrotro.android.mvrx.SgMvRxBottomSheetDialogFragment
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.ProgressButton
import com.galrotro.android.ui.widgets.GalroTroButton

public class ListOnGalroTroBottomSheetDialogFragment : SgMvRxBottomSheetDialogFragment() {
    private val viewModel: ListOnGalroTroViewModel by fragmentViewModel()

    /**
     * This is built on first use, so the view must already exist at that point, and the same
     * instance is kept afterwards.
     */
    private val errorSnackbar: Snackbar by lazy {
        ViewUtils.makeErrorSnackbar(
            view!!.findViewById<CoordinatorLayout>(R.id.list_on_galrotro_bottom_sheet),
            R.string.sg_listing_error_unknown,
            Snackbar.LENGTH_LONG
        )
    }

    /**
     * One animator serves both ways: start fades alpha from 1 to 0.36 over 500 ms, and reverse
     * plays it back to 1.
     */
    private val negativeButtonAlphaAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            view!!.findViewById<GalroTroButton>(R.id.button_negative),
            "alpha",
            1f,
            0.36f
        ).apply {
            duration = 500L
        }
    }

    /**
     * MvRx calls this on every state change, so each branch must be safe to run again with the
     * same state.
     */
    override fun invalidate(): Unit = withState(viewModel) { state ->
        if (state.dismissed) {
            dismiss()
        }

        when (state.listedOnGalroTro) {
            // No request has been made yet, so the view stays as it was inflated.
            Uninitialized -> {}
            is Loading -> updateViewForLoading()
            is Success -> dismiss()
            is Fail -> {
                updateViewForLoadingFinished()

                // The Fail state can be drawn many times, and this check keeps a snackbar that is
                // already showing or queued from being shown again.
                if (errorSnackbar.isShownOrQueued.not()) {
                    errorSnackbar.show()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        RoundedCornerBottomSheetDialog(requireContext())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sg_ticket_sale_list_on_galrotro_bottom_sheet, container)
    }

    /**
     * The listeners are set again on each start, and each new one replaces the one set before.
     */
    override fun onStart() {
        super.onStart()

        view!!.findViewById<ProgressButton>(R.id.button_positive)
            .setOnClickListener {
                viewModel.onListIntent()
            }

        view!!.findViewById<GalroTroButton>(R.id.button_negative)
            .setOnClickListener {
                viewModel.onDismissIntent()
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        (targetFragment as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    private fun updateViewForLoadingFinished() {
        view!!.findViewById<ProgressButton>(R.id.button_positive).also {
            it.resetProgress()
            it.isClickable = true
            it.isFocusable = true
        }

        view!!.findViewById<GalroTroButton>(R.id.button_negative).also {
            it.isEnabled = true
            it.isClickable = true
            it.isFocusable = true
        }

        animateNegativeButtonAlpha(visible = true)
    }

    /**
     * Both buttons stop taking clicks and focus, so no second list or dismiss intent can be sent
     * while the request is in flight.
     */
    private fun updateViewForLoading() {
        view!!.findViewById<ProgressButton>(R.id.button_positive).also {
            it.startProgress()
            it.isClickable = false
            it.isFocusable = false
        }

        view!!.findViewById<GalroTroButton>(R.id.button_negative).also {
            it.isEnabled = false
            it.isClickable = false
            it.isFocusable = false
        }

        animateNegativeButtonAlpha(visible = false)
    }

    private fun animateNegativeButtonAlpha(visible: Boolean) {
        // Calling reverse after start turns the fade back from its current point, so the negative
        // button returns to full alpha.
        if (visible) negativeButtonAlphaAnimator.reverse() else negativeButtonAlphaAnimator.start()
    }

    public companion object {
        public const val TAG: String = "ListOnGalroTroBottomSheetDialogFragment"

        /**
         * The request travels in the fragment arguments, so it is still there when the fragment is
         * recreated.
         */
        public fun create(request: ListOnGalroTroRequest): ListOnGalroTroBottomSheetDialogFragment {
            return ListOnGalroTroBottomSheetDialogFragment().apply {
                arguments = bundleOf(MvRx.KEY_ARG to request)
            }
        }
    }
}
