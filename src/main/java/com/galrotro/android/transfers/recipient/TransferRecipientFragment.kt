/*
 * Lets the user search for someone to transfer tickets to. Typed text is posted to the view model
 * as a query. MvRx then calls invalidate with each new state, which hands the suggestions to the
 * controller and shows either the list or an empty layout. Picking a recipient leads to
 * showSummary, which builds a summary fragment from the state's event id and ticket ids and stacks
 * it over this one. Header elevation follows the list's scroll offset and is recomputed both on
 * scroll and on every render. Instances should come from create, so that the view model receives
 * Args.
 */
package com.galrotro.android.transfers.recipient

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.summary.TransferSummaryFragment
import com.galrotro.android.ui.utilities.BottomSheetDialogFragmentUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.scrollToTopOnNewItems
import com.galrotro.android.ui.utilities.PermissionsHelper
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.lerp
import com.galrotro.android.ui.utilities.setElevationCompat
import kotlinx.android.parcel.Parcelize

class TransferRecipientFragment : BaseMvRxFragment() {
    private val headerLayout: ViewGroup by findViewLazy(R.id.header_layout)
    private val queryEditText: EditText by findViewLazy(R.id.query_edit_text)
    private val recyclerView: RecyclerView by findViewLazy(R.id.recycler_view)
    private val emptyLayout: View by findViewLazy(R.id.empty_layout)
    private val permissionRequestButton:Button by findViewLazy(R.id.permission_request_button)


    /**
     * Lazy because requireContext throws before the fragment is attached; 4dp converted to pixels
     * is the elevation reached at full scroll.
     */
    private val endElevation by lazy { 4f.dpToPx(requireContext()) }

    private val viewModel: TransferRecipientViewModel by fragmentViewModel()
    /**
     * The controller is given showSummary as the callback it invokes with a Recipient.
     */
    private val controller = TransferRecipientController(this::showSummary)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sg_transfer_recipient_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        queryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Posts the whole current text on every edit, not just the change; a null Editable
                // is skipped.
                s?.let { viewModel.postQuery(it.toString()) }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
        })
        // Focusing the query expands the bottom sheet to make room for results; losing focus hides
        // the keyboard.
        queryEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                BottomSheetDialogFragmentUtils.setStateExpanded(this)
            } else {
                KeyboardUtils.hideKeyboard(view, false)
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = controller.adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateHeaderShadow(recyclerView)
            }
        })

        permissionRequestButton.setOnClickListener { requestContactsPermissions() }
    }

    override fun onResume() {
        super.onResume()
        // Permission is read inside invalidate rather than kept in state, so re-rendering on
        // resume picks up a grant made while paused, such as through the permission dialog.
        postInvalidate()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(this)
    }

    override fun invalidate() = withState(viewModel) { state ->
        val hasAllPermissions = PermissionsHelper.hasAllPermissions(requireContext(),  Manifest.permission.READ_CONTACTS)
        // The empty layout appears only when there are no query results and contacts permission is
        // missing; with permission granted, the list stays visible even with no results.
        val showEmpty = !state.suggestions.hasQueryResults && !hasAllPermissions
        controller.suggestions = state.suggestions
        recyclerView.scrollToTopOnNewItems(this)
        recyclerView.isVisible = !showEmpty
        emptyLayout.isVisible = showEmpty
        // Recomputed here because toggling list visibility changes the scroll ratio, for example
        // to 0 once the list is hidden.
        updateHeaderShadow(recyclerView)
    }

    private fun showSummary(recipient: Recipient) {
        withState(viewModel) { s ->
            val fragment = TransferSummaryFragment.create(
                s.eventId,
                s.ticketIds,
                recipient
            )
            // Hiding instead of replacing keeps this fragment and its typed query alive; popping
            // the back stack entry named by TAG brings it back.
            parentFragmentManager
                .beginTransaction()
                .hide(this)
                .add(R.id.sg_fragment_container, fragment, TransferSummaryFragment.TAG)
                .addToBackStack(TAG)
                .commit()
        }
    }

    private fun updateHeaderShadow(recyclerView: RecyclerView) {
        // Scroll progress across the header height, used to fade in the header elevation
        val scrollRatio = ((if (recyclerView.isVisible) {
            recyclerView.computeVerticalScrollOffset().toFloat()
        } else {
            0f
        }) / headerLayout.height).coerceIn(0f, 1f)

        if (scrollRatio <= 1) {
            headerLayout.setElevationCompat(lerp(scrollRatio, 0f, endElevation))
        }
    }

    private fun requestContactsPermissions() {
        // The result is delivered to the host activity, and this fragment sees the new permission
        // through the onResume re-render.
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.READ_CONTACTS),
            REQUEST_READ_CONTACTS_PERMISSION,
        )
    }

    /**
     * Stored under MvRx.KEY_ARG, from where MvRx passes it to the view model's initial state.
     */
    @Parcelize
    data class Args(val eventId: Long, val ticketIds: Set<String>) : Parcelable

    companion object {
        val TAG: String = TransferRecipientFragment::class.java.name
        const val REQUEST_READ_CONTACTS_PERMISSION = 0
        fun create(eventId: Long, ticketIds: Set<String>): TransferRecipientFragment {
            val fragment = TransferRecipientFragment()
            fragment.arguments = bundleOf(MvRx.KEY_ARG to Args(eventId, ticketIds))
            return fragment
        }
    }
}
