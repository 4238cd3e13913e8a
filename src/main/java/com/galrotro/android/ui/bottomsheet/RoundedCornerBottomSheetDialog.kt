/*
 * Bottom sheet dialog that, after each setContentView overload, finds the design_bottom_sheet
 * container and passes its BottomSheetBehavior to onBottomSheetBehaviorCreated. The callback runs
 * only then, so it must be assigned before content is set, and it runs again on each later call.
 * Back presses go first to onBackPressListener, which can consume them.
 */
package com.galrotro.android.ui.bottomsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrotro.android.ui.R

/**
 * A [BottomSheetDialog] which uses our [R.style.SgBottomSheetDialogTheme] theme
 * and gives easy access to the [BottomSheetBehavior] (https://github.com/material-components/material-components-android/blob/master/docs/components/Sheet.md)
 *
 * ```
 * val dialog = RoundedCornerBottomSheetDialog(context).apply {
 *      onBottomSheetBehaviorCreated = {
 *          it.state = BottomSheetBehavior.STATE_COLLAPSED
 *      }
 *  }
 * ```
 */
public open class RoundedCornerBottomSheetDialog(
    context: Context,
    @StyleRes theme: Int = R.style.SgBottomSheetDialogTheme,
) : BottomSheetDialog(context, theme) {

    /**
     * The default does nothing with the behavior.
     */
    public var onBottomSheetBehaviorCreated: (BottomSheetBehavior<FrameLayout>) -> Unit = {}

    override fun setContentView(@LayoutRes layoutResId: Int) {
        super.setContentView(layoutResId)
        this.ensureBehavior()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        this.ensureBehavior()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        this.ensureBehavior()
    }

    /**
     * Relies on super.setContentView having run first; the !! throws if the container is absent.
     */
    private fun ensureBehavior() {
        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        onBottomSheetBehaviorCreated.invoke(behavior)
    }

    /**
     * Return true to consume the press; the default false falls through to the normal back
     * handling.
     */
    public var onBackPressListener: () -> Boolean = { false }

    override fun onBackPressed() {
        if (this.onBackPressListener.invoke()) return
        super.onBackPressed()
    }
}
