package com.galrotro.android.ui.utilities

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Helpful utils for manipulating [BottomSheetDialogFragment] from anywhere in the hierarchy
 */
object BottomSheetDialogFragmentUtils {

    /**
     * Call anywhere under a [BottomSheetDialogFragment] to expand it
     */
    fun setStateExpanded(fragment: Fragment): Boolean = setState(fragment, BottomSheetBehavior.STATE_EXPANDED)

    /**
     * Call anywhere under a [BottomSheetDialogFragment] to set its state
     */
    fun setState(fragment: Fragment, state: Int): Boolean {
        // Walks up the parent chain, so this works from nested child fragments too.
        val parentBottomSheet = findBottomSheetParent(fragment)

        // Returns false when no bottom sheet ancestor exists, its dialog is null, or the sheet
        // view is missing; the state is then left untouched.
        return parentBottomSheet
            ?.dialog
            ?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let {
                val behavior = BottomSheetBehavior.from(it)
                // The state must be one of the BottomSheetBehavior STATE_ constants; other values
                // make the behavior throw.
                behavior.state = state
                return true
            }
            ?: return false
    }

    /**
     * Get the [R.id.design_bottom_sheet] view from a [BottomSheetDialogFragment]
     */
    fun getBottomSheet(dialogFragment: BottomSheetDialogFragment): View {
        // requireDialog throws if the dialog has not been created yet or was already dismissed.
        return dialogFragment.requireDialog().findViewById(R.id.design_bottom_sheet)
    }

    /**
     * Gets the [BottomSheetBehavior] from a [BottomSheetDialogFragment]. Usage example:
     * ```
     * getBehavior(dialogFragment).addBottomSheetCallback(callback)
     * ```
     */
    fun getBehavior(dialogFragment: BottomSheetDialogFragment): BottomSheetBehavior<View> =
        BottomSheetBehavior.from(getBottomSheet(dialogFragment))

    /**
     * Tail recursive, so deep nesting does not grow the stack; a null fragment ends the search
     * with null.
     */
    private tailrec fun findBottomSheetParent(fragment: Fragment?): BottomSheetDialogFragment? {
        return when {
            fragment == null -> null
            fragment is BottomSheetDialogFragment -> fragment
            else -> findBottomSheetParent(fragment.parentFragment)
        }
    }
}
