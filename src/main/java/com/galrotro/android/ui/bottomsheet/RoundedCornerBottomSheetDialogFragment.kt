/*
 * Fragment whose dialog is a RoundedCornerBottomSheetDialog, with getTheme fixed to
 * SgBottomSheetDialogTheme.
 */
package com.galrotro.android.ui.bottomsheet

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrotro.android.ui.R

/**
 * A [BottomSheetDialogFragment] which uses our [R.style.SgBottomSheetDialogTheme] theme
 */
public open class RoundedCornerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    final override fun getTheme(): Int = R.style.SgBottomSheetDialogTheme

    /**
     * Passing only the context gives the dialog its default theme, the same style getTheme
     * returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): RoundedCornerBottomSheetDialog {
        return RoundedCornerBottomSheetDialog(requireContext())
    }
}
